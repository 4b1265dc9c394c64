/*
 * Holds one doctor's detail fields as strings with pass-through accessors. It is not Serializable.
 * Unlike JkxFindDoctorResponse, it has DOCTOR_PHOTO, DOCTOR_DESC, DOCTOR_ORDER_TOTAL and DAYNUM
 * but no paging fields.
 */
package com.talsadex.client.rsp.obj;

public class JkxGetDoctorDetailResponse {

    private String DOCTOR_ID;
    private String DOCTOR_NAME;
    private String DOCTOR_PHOTO;
    private String DOCTOR_TITLE;
    private String DOCTOR_DOMAIN;
    private String DOCTOR_DESC;
    private String HOS_NAME;
    /**
     * DOCTOR_ORDER_TOTAL and DOCTOR_SCORE are strings, so numeric use needs parsing by the caller,
     * which must also handle null and non-numeric text.
     */
    private String DOCTOR_ORDER_TOTAL;
    private String DOCTOR_SCORE;
    private String DEPT_ID;//(String) 科室
    /**
     * Kept as text, so a value such as "7" must go through Integer.parseInt before it can bound a
     * date range, and null or blank values need handling first.
     */
    private String DAYNUM;//(String) 可以预约的天数

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String value) {
        this.DOCTOR_ID = value;
    }

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String value) {
        this.DOCTOR_NAME = value;
    }

    public String getDOCTOR_PHOTO() {
        return DOCTOR_PHOTO;
    }

    public void setDOCTOR_PHOTO(String value) {
        this.DOCTOR_PHOTO = value;
    }

    public String getDOCTOR_TITLE() {
        return DOCTOR_TITLE;
    }

    public void setDOCTOR_TITLE(String value) {
        this.DOCTOR_TITLE = value;
    }

    public String getDOCTOR_DOMAIN() {
        return DOCTOR_DOMAIN;
    }

    public void setDOCTOR_DOMAIN(String value) {
        this.DOCTOR_DOMAIN = value;
    }

    public String getDOCTOR_DESC() {
        return DOCTOR_DESC;
    }

    public void setDOCTOR_DESC(String value) {
        this.DOCTOR_DESC = value;
    }

    public String getHOS_NAME() {
        return HOS_NAME;
    }

    public void setHOS_NAME(String value) {
        this.HOS_NAME = value;
    }

    public String getDOCTOR_ORDER_TOTAL() {
        return DOCTOR_ORDER_TOTAL;
    }

    public void setDOCTOR_ORDER_TOTAL(String value) {
        this.DOCTOR_ORDER_TOTAL = value;
    }

    public String getDOCTOR_SCORE() {
        return DOCTOR_SCORE;
    }

    public void setDOCTOR_SCORE(String value) {
        this.DOCTOR_SCORE = value;
    }

	public String getDEPT_ID() {
		return DEPT_ID;
	}

	/**
	 * This setter and setDAYNUM assign without this., which works because their parameters are
	 * named dEPT_ID and dAYNUM and so do not shadow the fields.
	 */
	public void setDEPT_ID(String dEPT_ID) {
		DEPT_ID = dEPT_ID;
	}

	public String getDAYNUM() {
		return DAYNUM;
	}

	public void setDAYNUM(String dAYNUM) {
		DAYNUM = dAYNUM;
	}
}
