package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Order detail record as sent by the server. Every value is a String, including prices, ages,
 * coordinates and times, so callers must parse before doing arithmetic. Each field stays null
 * until its setter runs. The upper-case getter and setter names give bean properties named exactly
 * ORDER_ID and so on, because JavaBeans keeps a name unchanged when its first two letters are
 * capitals. Renaming one changes the key it maps to.
 */
public class JkxGetOrderDetailResponse implements Serializable{
	/**
	 * ORDER_ID	Y	String	订单ID	
	 */
	private String ORDER_ID;
	/**
	 * ORDER_STATUS	Y	String	订单状态	
	 * 100=>挂号支付，200=>待还号，300=>预约成功，301=>预约不成功，400=>已退单
	 * 	401=>生成就诊码/退款中，500=>就诊完成，600=>已开出报告，601=>已拆包，701=>待零售退款，
	 * 	702=>待零售拆包，703=>待零售调配，704=>调配完成，800=>已完成，801=>已评价
	 */
	private String ORDER_STATUS;
	/**
	 * ORDER_FLOW	Y	String	用户交易流水号	
	 */
	private String ORDER_FLOW;
	/**
	 * HOS_ID	Y	String	医院ID	
	 */
	private String HOS_ID;
	/**
	 * HOS_NAME	Y	String	医院名称	
	 */
	private String HOS_NAME;
	/**
	 * DEPT_NAME	Y	String	科室名称	
	 */
	private String DEPT_NAME;
	/**
	 * PRODUCT_ID	Y	String	产品ID	挂号的NS_ID。
	 */
	private String PRODUCT_ID;
	/**
	 * PRODUCT_NAME	Y	String	产品名称	
	 */
	private String PRODUCT_NAME;
	/**
	 * PRODUCT_TYPE	Y	String	产品类型	取值为order表的ORDER_CODE
	 */
	private String PRODUCT_TYPE;
	/**
	 * AGENT_NAME	Y	String	代理人姓名	
	 */
	private String AGENT_NAME;
	/**
	 * RECEIVE_NAME	Y	String	患者姓名	
	 */
	private String RECEIVE_NAME;
	/**
	 * RECEIVE_SFCODE	Y	String	患者证件号码	
	 */
	private String RECEIVE_SFCODE;
	/**
	 * RECEIVE_MOBILE	Y	String	患者手机号	
	 */
	private String RECEIVE_MOBILE;
	/**
	 * RECEIVE_GENDER	Y	string	患者性别	01:男	02:女
	 */
	private String RECEIVE_GENDER;
	/**
	 * RECEIVE_CARD_NUM	Y	String	健康卡号	
	 */
	private String RECEIVE_CARD_NUM;
	/**
	 * RECEIVE_AGE	Y	String	患者年龄	
	 */
	private String RECEIVE_AGE;
	/**
	 * RECEIVE_ADDR	Y	String	患者住址	
	 */
	private String RECEIVE_ADDR;
	/**
	 * GUARDIAN_NAME	Y	String	家属姓名	
	 */
	private String GUARDIAN_NAME;
	/**
	 * GUARDIAN_MOBILE	Y	String	家属手机号	
	 */
	private String GUARDIAN_MOBILE;
	/**
	 * GUARDIAN_SFCODE	Y	String	家属证件号码	
	 */
	private String GUARDIAN_SFCODE;
	/**
	 * IN_STIME	Y	String	住院开始时间	
	 */
	private String IN_STIME;
	/**
	 * IN_ETIME	Y	String	住院结束时间	
	 */
	private String IN_ETIME;
	/**
	 * PI_NUM	Y	String	住院预交金	
	 */
	private String PI_NUM;
	/**
	 * PRODUCT_PRICE	N	String	产品价格	
	 */
	private String PRODUCT_PRICE;
	/**
	 * ORDER_NUM	Y	String	订单编号	
	 */
	private String ORDER_NUM;
	/**
	 * HOS_LONGITUDE	Y	String	医院经度	
	 */
	private String HOS_LONGITUDE;
	/**
	 * HOS_LATITUDE	Y	String	医院纬度	
	 */
	private String HOS_LATITUDE;
	/**
	 * DOCTOR_NAME	Y	STRING	医生名称	
	 */
	private String DOCTOR_NAME;
	/**
	 * DOCTOR_IMG	Y	STRING	头像	
	 */
	private String DOCTOR_IMG;
	/**
	 * DOCTOR_TITLE	Y	STRING	职称	
	 */
	private String DOCTOR_TITLE;
	/**
	 * PRODUCT_ISEXPERT	Y	STRING	是否为专家号	0是1否
	 */
	private String PRODUCT_ISEXPERT;
	/**
	 * ORDER_CTIME	Y	STRING	订单生成时间	
	 */
	private String ORDER_CTIME;
	/**
	 * VISIT_TIME	Y	STRING	就诊时间	格式"yyyyMMdd HH:mm:ss"
	 */
	private String VISIT_TIME;
	public String getORDER_ID() {
		return ORDER_ID;
	}
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}
	/**
	 * The status is a text code. Compare it with equals on the string, e.g. "300". Parsing it to
	 * an int turns a null status into an exception.
	 */
	public String getORDER_STATUS() {
		return ORDER_STATUS;
	}
	public void setORDER_STATUS(String oRDER_STATUS) {
		ORDER_STATUS = oRDER_STATUS;
	}
	public String getORDER_FLOW() {
		return ORDER_FLOW;
	}
	public void setORDER_FLOW(String oRDER_FLOW) {
		ORDER_FLOW = oRDER_FLOW;
	}
	public String getHOS_ID() {
		return HOS_ID;
	}
	public void setHOS_ID(String hOS_ID) {
		HOS_ID = hOS_ID;
	}
	public String getHOS_NAME() {
		return HOS_NAME;
	}
	public void setHOS_NAME(String hOS_NAME) {
		HOS_NAME = hOS_NAME;
	}
	public String getDEPT_NAME() {
		return DEPT_NAME;
	}
	public void setDEPT_NAME(String dEPT_NAME) {
		DEPT_NAME = dEPT_NAME;
	}
	/**
	 * This holds the same kind of key as the NS_ID fields in JkxHYListResponse and
	 * JkxHYPeriodResponse, so it can be matched against them as a string.
	 */
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}
	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}
	public String getPRODUCT_TYPE() {
		return PRODUCT_TYPE;
	}
	public void setPRODUCT_TYPE(String pRODUCT_TYPE) {
		PRODUCT_TYPE = pRODUCT_TYPE;
	}
	public String getAGENT_NAME() {
		return AGENT_NAME;
	}
	public void setAGENT_NAME(String aGENT_NAME) {
		AGENT_NAME = aGENT_NAME;
	}
	public String getRECEIVE_NAME() {
		return RECEIVE_NAME;
	}
	public void setRECEIVE_NAME(String rECEIVE_NAME) {
		RECEIVE_NAME = rECEIVE_NAME;
	}
	public String getRECEIVE_SFCODE() {
		return RECEIVE_SFCODE;
	}
	public void setRECEIVE_SFCODE(String rECEIVE_SFCODE) {
		RECEIVE_SFCODE = rECEIVE_SFCODE;
	}
	public String getRECEIVE_MOBILE() {
		return RECEIVE_MOBILE;
	}
	public void setRECEIVE_MOBILE(String rECEIVE_MOBILE) {
		RECEIVE_MOBILE = rECEIVE_MOBILE;
	}
	/**
	 * Gender here uses two-digit codes "01" and "02". JkxHealthCertificatePjResponse uses "1" and
	 * "2", so the two values are not interchangeable.
	 */
	public String getRECEIVE_GENDER() {
		return RECEIVE_GENDER;
	}
	public void setRECEIVE_GENDER(String rECEIVE_GENDER) {
		RECEIVE_GENDER = rECEIVE_GENDER;
	}
	public String getRECEIVE_CARD_NUM() {
		return RECEIVE_CARD_NUM;
	}
	public void setRECEIVE_CARD_NUM(String rECEIVE_CARD_NUM) {
		RECEIVE_CARD_NUM = rECEIVE_CARD_NUM;
	}
	public String getRECEIVE_AGE() {
		return RECEIVE_AGE;
	}
	public void setRECEIVE_AGE(String rECEIVE_AGE) {
		RECEIVE_AGE = rECEIVE_AGE;
	}
	public String getRECEIVE_ADDR() {
		return RECEIVE_ADDR;
	}
	public void setRECEIVE_ADDR(String rECEIVE_ADDR) {
		RECEIVE_ADDR = rECEIVE_ADDR;
	}
	public String getGUARDIAN_NAME() {
		return GUARDIAN_NAME;
	}
	public void setGUARDIAN_NAME(String gUARDIAN_NAME) {
		GUARDIAN_NAME = gUARDIAN_NAME;
	}
	public String getGUARDIAN_MOBILE() {
		return GUARDIAN_MOBILE;
	}
	public void setGUARDIAN_MOBILE(String gUARDIAN_MOBILE) {
		GUARDIAN_MOBILE = gUARDIAN_MOBILE;
	}
	public String getGUARDIAN_SFCODE() {
		return GUARDIAN_SFCODE;
	}
	public void setGUARDIAN_SFCODE(String gUARDIAN_SFCODE) {
		GUARDIAN_SFCODE = gUARDIAN_SFCODE;
	}
	/**
	 * Start and end of the hospital stay arrive as raw strings. No format is shown for them, so do
	 * not assume the VISIT_TIME pattern.
	 */
	public String getIN_STIME() {
		return IN_STIME;
	}
	public void setIN_STIME(String iN_STIME) {
		IN_STIME = iN_STIME;
	}
	public String getIN_ETIME() {
		return IN_ETIME;
	}
	public void setIN_ETIME(String iN_ETIME) {
		IN_ETIME = iN_ETIME;
	}
	/**
	 * The deposit amount is text. Parse it before summing, and expect null if the server omitted
	 * it.
	 */
	public String getPI_NUM() {
		return PI_NUM;
	}
	public void setPI_NUM(String pI_NUM) {
		PI_NUM = pI_NUM;
	}
	/**
	 * This is the only field marked N (optional) in the table, so null is an expected value here.
	 */
	public String getPRODUCT_PRICE() {
		return PRODUCT_PRICE;
	}
	public void setPRODUCT_PRICE(String pRODUCT_PRICE) {
		PRODUCT_PRICE = pRODUCT_PRICE;
	}
	public String getORDER_NUM() {
		return ORDER_NUM;
	}
	public void setORDER_NUM(String oRDER_NUM) {
		ORDER_NUM = oRDER_NUM;
	}
	/**
	 * Longitude and latitude are strings. Parse each to a double before use, and check both for
	 * null first.
	 */
	public String getHOS_LONGITUDE() {
		return HOS_LONGITUDE;
	}
	public void setHOS_LONGITUDE(String hOS_LONGITUDE) {
		HOS_LONGITUDE = hOS_LONGITUDE;
	}
	public String getHOS_LATITUDE() {
		return HOS_LATITUDE;
	}
	public void setHOS_LATITUDE(String hOS_LATITUDE) {
		HOS_LATITUDE = hOS_LATITUDE;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	public String getDOCTOR_IMG() {
		return DOCTOR_IMG;
	}
	public void setDOCTOR_IMG(String dOCTOR_IMG) {
		DOCTOR_IMG = dOCTOR_IMG;
	}
	public String getDOCTOR_TITLE() {
		return DOCTOR_TITLE;
	}
	public void setDOCTOR_TITLE(String dOCTOR_TITLE) {
		DOCTOR_TITLE = dOCTOR_TITLE;
	}
	/**
	 * "0" is the expert case and "1" is not. This is the reverse of the usual 1-means-true
	 * reading.
	 */
	public String getPRODUCT_ISEXPERT() {
		return PRODUCT_ISEXPERT;
	}
	public void setPRODUCT_ISEXPERT(String pRODUCT_ISEXPERT) {
		PRODUCT_ISEXPERT = pRODUCT_ISEXPERT;
	}
	public String getORDER_CTIME() {
		return ORDER_CTIME;
	}
	public void setORDER_CTIME(String oRDER_CTIME) {
		ORDER_CTIME = oRDER_CTIME;
	}
	/**
	 * The date part has no separators, per the pattern in the field comment. A dash-separated
	 * pattern such as "yyyy-MM-dd HH:mm:ss" will fail to parse it.
	 */
	public String getVISIT_TIME() {
		return VISIT_TIME;
	}
	public void setVISIT_TIME(String vISIT_TIME) {
		VISIT_TIME = vISIT_TIME;
	}
	
	
}
