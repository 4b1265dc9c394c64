/*
 * Holds a doctor's profile as plain strings, each returned as stored except the sex code, which
 * the getter turns into display text. Unlike the list wrappers, it does not extend
 * JkxResponseBase. JkxSignedDoctorDetailedResponseList holds it next to that doctor's evaluation
 * list.
 */
package com.talsadex.client.rsp.obj;

public class JkxSignedDoctorDetailedResponse {
    private String DOCTOR_NAME;
    /**
     * SIGNED_NUM and the satisfaction and evaluation counts below are kept as strings, so callers
     * that need numbers must parse them.
     */
    private String SIGNED_NUM;
    private String DOCTOR_ID;
    private String BASEAGENCY_NAME;//机构
    private String DOCTOR_BEGOODAT;//擅长
    private String SATISFACTION;//满意度
    private String EVALUATE_SUM;//总评价数

    private String DOCTOR_SEX;
    private String DOCTOR_AGE;
    private String DOCTOR_IMG;
    private String DOCTOR_BRIEF;

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }

    public String getSIGNED_NUM() {
        return SIGNED_NUM;
    }

    public void setSIGNED_NUM(String SIGNED_NUM) {
        this.SIGNED_NUM = SIGNED_NUM;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getBASEAGENCY_NAME() {
        return BASEAGENCY_NAME;
    }

    public void setBASEAGENCY_NAME(String BASEAGENCY_NAME) {
        this.BASEAGENCY_NAME = BASEAGENCY_NAME;
    }

    public String getDOCTOR_BEGOODAT() {
        return DOCTOR_BEGOODAT;
    }

    public void setDOCTOR_BEGOODAT(String DOCTOR_BEGOODAT) {
        this.DOCTOR_BEGOODAT = DOCTOR_BEGOODAT;
    }

    public String getSATISFACTION() {
        return SATISFACTION;
    }

    public void setSATISFACTION(String SATISFACTION) {
        this.SATISFACTION = SATISFACTION;
    }

    public String getEVALUATE_SUM() {
        return EVALUATE_SUM;
    }

    public void setEVALUATE_SUM(String EVALUATE_SUM) {
        this.EVALUATE_SUM = EVALUATE_SUM;
    }

    // 性别代码转为显示文字，不改动原值
    public String getDOCTOR_SEX() {
        // Only an exact "1" or "2" maps to 男 or 女; null, "" or any other code, such as " 1", falls
        // through to 未知. Because display text comes back, passing getDOCTOR_SEX into another
        // instance's setDOCTOR_SEX stores 男, which that instance then reads back as 未知.
        if("1".equals(DOCTOR_SEX)){
            return "男";
        }else if("2".equals(DOCTOR_SEX)){
            return "女";
        }else {
            return "未知";
        }
    }

    /**
     * This is the only way to set the raw code, and the getter above never returns it as given.
     */
    public void setDOCTOR_SEX(String DOCTOR_SEX) {
        this.DOCTOR_SEX = DOCTOR_SEX;
    }

    public String getDOCTOR_AGE() {
        return DOCTOR_AGE;
    }

    public void setDOCTOR_AGE(String DOCTOR_AGE) {
        this.DOCTOR_AGE = DOCTOR_AGE;
    }

    public String getDOCTOR_IMG() {
        return DOCTOR_IMG;
    }

    public void setDOCTOR_IMG(String DOCTOR_IMG) {
        this.DOCTOR_IMG = DOCTOR_IMG;
    }

    public String getDOCTOR_BRIEF() {
        return DOCTOR_BRIEF;
    }

    public void setDOCTOR_BRIEF(String DOCTOR_BRIEF) {
        this.DOCTOR_BRIEF = DOCTOR_BRIEF;
    }
}
