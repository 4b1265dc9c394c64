package com.talsadex.client.rsp.obj;

/**
 * Evaluation record for a doctor. All codes are strings, and IMG is marked optional, so it may be
 * null.
 */
public class JkxHealthCertificatePjResponse  extends JkxResponseBase{
	/**
	 * IMG	N	String	医生头像	
	 * COUPON_NAME	Y	STRING	优惠券名称	
	 * DOCTOR_NAME	Y	STRING	医生姓名	
	 * GENDER	Y	STRING	性别	1：男  2：女
	 * JOBTITLE	Y	STRING	职称	0:主管中医师 1:主治中医师 2:主任中医师 3:主管医师 4:主治医师 5:主任医师 6:中药师
	 * IS_EVALUATE	Y	STRING	是否评价	1：已评价  0：未评价
	 * REPLY_CONTENT	Y	STRING	医生评语	
	 * DOCTOR_ID	Y	STRING	医生id	
	 * ID	Y	STRING	主键	
	 * BASEAGENCY_NAME	Y	STRING	单位名称
	 */
	private String IMG;
	private String COUPON_NAME;
	private String DOCTOR_NAME;
	private String GENDER;
	/**
	 * Codes "0" to "6" as listed above. Compare them as strings.
	 */
	private String JOBTITLE;
	/**
	 * "1" means evaluated and "0" means not. This is the opposite polarity to PRODUCT_ISEXPERT in
	 * JkxGetOrderDetailResponse.
	 */
	private String IS_EVALUATE;
	private String REPLY_CONTENT;
	private String DOCTOR_ID;
	private String ID;
	private String BASEAGENCY_NAME;
	
	public String getIMG() {
		return IMG;
	}

	public void setIMG(String iMG) {
		IMG = iMG;
	}

	/**
	 * SCORE	Y	STRING	分数	
	 */
	private String SCORE;
	/**
	 * SCORE is a numeric value held as a string. Parse it before averaging or comparing.
	 */
	public String getSCORE() {
		return SCORE;
	}
	public void setSCORE(String sCORE) {
		SCORE = sCORE;
	}
	public String getCOUPON_NAME() {
		return COUPON_NAME;
	}
	public void setCOUPON_NAME(String cOUPON_NAME) {
		COUPON_NAME = cOUPON_NAME;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	/**
	 * Gender here uses single-digit codes "1" and "2", unlike the "01" and "02" codes of
	 * RECEIVE_GENDER.
	 */
	public String getGENDER() {
		return GENDER;
	}
	public void setGENDER(String gENDER) {
		GENDER = gENDER;
	}
	public String getIS_EVALUATE() {
		return IS_EVALUATE;
	}
	public void setIS_EVALUATE(String iS_EVALUATE) {
		IS_EVALUATE = iS_EVALUATE;
	}
	public String getREPLY_CONTENT() {
		return REPLY_CONTENT;
	}
	public void setREPLY_CONTENT(String rEPLY_CONTENT) {
		REPLY_CONTENT = rEPLY_CONTENT;
	}
	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}
	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}

	public String getJOBTITLE() {
		return JOBTITLE;
	}

	public void setJOBTITLE(String jOBTITLE) {
		JOBTITLE = jOBTITLE;
	}

	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}

	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}

	
}
