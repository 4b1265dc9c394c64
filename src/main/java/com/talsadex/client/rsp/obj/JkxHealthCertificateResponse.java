package com.talsadex.client.rsp.obj;

/**
 * Summary row inside JkxHealthCertificateListResponse. It carries a subset of the detail fields,
 * with the same codes.
 */
public class JkxHealthCertificateResponse {
	/**
	 * ID	Y	String	ID	
	 * BAG_NAME	Y	String	服务包名称	
	 * NAME	Y	String	商品名称	
	 * PRICE	Y	String	价格	
	 * STATUS	Y	String	服务状态	是否过期0:未过期;1:已过期)
	 * IS_INVALIDATION	Y	String	是否失效	0:是;1:否
	 * VALID_TIME	Y	String	有效时间	
	 */
	private String ID;
	private String BAG_NAME;
	private String NAME;
	private String PRICE;
	private String STATUS;
	private String IS_INVALIDATION;
	private String VALID_TIME;
	
	
	public String getVALID_TIME() {
		return VALID_TIME;
	}
	public void setVALID_TIME(String vALID_TIME) {
		VALID_TIME = vALID_TIME;
	}
	/**
	 * "0" means lapsed. This is the reverse of STATUS, where "1" is the bad state.
	 */
	public String getIS_INVALIDATION() {
		return IS_INVALIDATION;
	}
	public void setIS_INVALIDATION(String iS_INVALIDATION) {
		IS_INVALIDATION = iS_INVALIDATION;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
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
	
	
}
