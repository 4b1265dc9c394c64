package com.talsadex.client.rsp.obj;

/**
 * Detail of one service item. All codes and counts are strings. NUMBER must be parsed before use
 * as a quantity.
 */
public class JkxHealthCertificateDetailResponse  extends JkxResponseBase{
	/**
	 * ID	Y	String	商品ID	
	 * BAG_NAME	Y	String	服务包名称	
	 * NAME	Y	String	商品名称	
	 * NUMBER	Y	String	商品数量	
	 * CTIME	Y	String	开通时间	
	 * SERVICE_OBJECT	Y	String	服务对象	
	 * SERVICE_CONTENT	Y	String	服务内容	
	 * SERVICE_TYPE	Y	String	服务类型	1，会员特权；
	 * 						2，免费包；
	 * 						3，健康钱包
	 * 						4，优惠券；
	 * 						5，电子病历打包；
	 * 						6，预防接种包；
	 * 						7，在线问诊包
	 */
	private String ID;
	private String BAG_NAME;
	private String NAME;
	private String NUMBER;
	private String CTIME;
	private String SERVICE_OBJECT;
	private String SERVICE_CONTENT;
	private String SERVICE_TYPE;
	/**
	 * PRICE	Y	String	原价	
	 * VALID_TIME	Y	String	有效时间	
	 * STATUS	Y	String	服务状态	是否过期0:未过期;1:已过期)
	 * UTIME	Y	String	使用时间	
	 * IS_INVALIDATION	Y	String	是否失效	0:是;1:否
	 */
	private String IS_INVALIDATION;
	private String STATUS;
	private String UTIME;
	private String VALID_TIME;
	private String PRICE;
	
	/**
	 * The polarity is the reverse of STATUS. Here "0" means the item has lapsed, while for STATUS
	 * "1" means expired. A check that treats "1" as bad in both places gets this field wrong.
	 */
	public String getIS_INVALIDATION() {
		return IS_INVALIDATION;
	}
	public void setIS_INVALIDATION(String iS_INVALIDATION) {
		IS_INVALIDATION = iS_INVALIDATION;
	}
	/**
	 * "0" means not expired and "1" means expired.
	 */
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getUTIME() {
		return UTIME;
	}
	public void setUTIME(String uTIME) {
		UTIME = uTIME;
	}
	public String getVALID_TIME() {
		return VALID_TIME;
	}
	public void setVALID_TIME(String vALID_TIME) {
		VALID_TIME = vALID_TIME;
	}
	public String getPRICE() {
		return PRICE;
	}
	public void setPRICE(String pRICE) {
		PRICE = pRICE;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getBAG_NAME() {
		return BAG_NAME;
	}
	public void setBAG_NAME(String bAG_NAME) {
		BAG_NAME = bAG_NAME;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getNUMBER() {
		return NUMBER;
	}
	public void setNUMBER(String nUMBER) {
		NUMBER = nUMBER;
	}
	public String getCTIME() {
		return CTIME;
	}
	public void setCTIME(String cTIME) {
		CTIME = cTIME;
	}
	public String getSERVICE_OBJECT() {
		return SERVICE_OBJECT;
	}
	public void setSERVICE_OBJECT(String sERVICE_OBJECT) {
		SERVICE_OBJECT = sERVICE_OBJECT;
	}
	public String getSERVICE_CONTENT() {
		return SERVICE_CONTENT;
	}
	public void setSERVICE_CONTENT(String sERVICE_CONTENT) {
		SERVICE_CONTENT = sERVICE_CONTENT;
	}
	/**
	 * Codes "1" to "7" as listed in the comment above the fields. Compare them as strings.
	 */
	public String getSERVICE_TYPE() {
		return SERVICE_TYPE;
	}
	public void setSERVICE_TYPE(String sERVICE_TYPE) {
		SERVICE_TYPE = sERVICE_TYPE;
	}	
	
	
}
