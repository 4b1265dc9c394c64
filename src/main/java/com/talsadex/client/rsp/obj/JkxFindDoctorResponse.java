/*
 * Describes one doctor entry as private string properties with pass-through accessors. It also
 * carries COUNT, PAGE_NO, PAGE_SIZE and TOTAL_PAGE, so the paging numbers sit in each item and not
 * on the JkxFindDoctorResponseList wrapper, which holds only the PAGE list.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape, and any field change alters it.
 */
public class JkxFindDoctorResponse implements Serializable {
    private String DOCTOR_ID;
    private String DOCTOR_NAME;
    private String DOCTOR_IMG;
    private String DOCTOR_TITLE;
    private String DOCTOR_DOMAIN;
    private String DEPT_ID;
    private String DEPT_NAME;
    private String HOS_ID;
    private String HOS_NAME;
    /**
     * Counts and page numbers are strings. Callers must parse them, for example with
     * Integer.parseInt(getPAGE_NO()), and handle null or non-numeric text themselves.
     */
    private String COUNT;
    private String PAGE_NO;
    private String PAGE_SIZE;
    private String TOTAL_PAGE;
    /**
     * DOCTOR_SCORE is also a string, and no range or format is enforced here.
     */
    private String DOCTOR_SCORE;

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

    public String getDOCTOR_IMG() {
        return DOCTOR_IMG;
    }

    public void setDOCTOR_IMG(String value) {
        this.DOCTOR_IMG = value;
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

    public String getDEPT_ID() {
        return DEPT_ID;
    }

    public void setDEPT_ID(String value) {
        this.DEPT_ID = value;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String value) {
        this.DEPT_NAME = value;
    }

    public String getHOS_ID() {
        return HOS_ID;
    }

    public void setHOS_ID(String value) {
        this.HOS_ID = value;
    }

    public String getHOS_NAME() {
        return HOS_NAME;
    }

    public void setHOS_NAME(String value) {
        this.HOS_NAME = value;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String value) {
        this.COUNT = value;
    }

    public String getPAGE_NO() {
        return PAGE_NO;
    }

    public void setPAGE_NO(String value) {
        this.PAGE_NO = value;
    }

    public String getPAGE_SIZE() {
        return PAGE_SIZE;
    }

    public void setPAGE_SIZE(String value) {
        this.PAGE_SIZE = value;
    }

    public String getTOTAL_PAGE() {
        return TOTAL_PAGE;
    }

    public void setTOTAL_PAGE(String value) {
        this.TOTAL_PAGE = value;
    }

    public String getDOCTOR_SCORE() {
        return DOCTOR_SCORE;
    }

    public void setDOCTOR_SCORE(String value) {
        this.DOCTOR_SCORE = value;
    }
}
