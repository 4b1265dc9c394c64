/*
 * Carries the detail of one purchase application as seventeen independent String values, on top of
 * whatever JkxResponseBase provides. Each getter and setter only reads or writes its own field, so
 * the setters may run in any order. None of them validates, trims or converts its argument.
 * Patient and resident names and mobiles are held in separate fields, and nothing here ties one
 * set to the other.
 */
package com.talsadex.client.rsp.obj;

public class JkxApplyPurchaseDetailResponse extends JkxResponseBase {
    /**
     * Field and accessor names keep the upper-case, underscore-separated form, for example
     * getPATIENT_NAME, so renaming a field also changes its public method names. No field has an
     * initializer, so unset values read back as null.
     */
    private String BASEAGENCY_NAME;
    private String DOCTOR_NAME;
    private String COMMENT;
    /**
     * The identifier is text rather than a number, so leading zeros or non-digit characters
     * survive unchanged.
     */
    private String ID;
    private String HISTORY_DRUG_USE;
    /**
     * Age is held as a String like the other values; comparing or computing with it needs a parse,
     * which fails on blank or non-numeric text.
     */
    private String PATIENT_AGE;
    private String PATIENT_ADDRESS;
    private String PATIENT_NAME;
    private String PATIENT_GENDER;
    private String RESIDENT_MOBILE;
    private String RESIDENT_NAME;
    private String DRUGSTORE_NAME;
    private String PREVIOUS_HISTORY;
    private String PATIENT_MOBILE;
    /**
     * The creation time is stored exactly as received, with no parsing into a date, so its format
     * is whatever the sender supplied.
     */
    private String CTIME;
    private String PATIENT_SFCODE;
    private String PATIENT_TYPE;
    public String getRESIDENT_NAME() {
        return RESIDENT_NAME;
    }

    public void setRESIDENT_NAME(String RESIDENT_NAME) {
        this.RESIDENT_NAME = RESIDENT_NAME;
    }
    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }
    public String getDRUGSTORE_NAME() {
        return DRUGSTORE_NAME;
    }

    public void setDRUGSTORE_NAME(String DRUGSTORE_NAME) {
        this.DRUGSTORE_NAME = DRUGSTORE_NAME;
    }
    public String getCTIME() {
        return CTIME;
    }

    public void setCTIME(String CTIME) {
        this.CTIME = CTIME;
    }
    public String getPATIENT_ADDRESS() {
        return PATIENT_ADDRESS;
    }

    public void setPATIENT_ADDRESS(String PATIENT_ADDRESS) {
        this.PATIENT_ADDRESS = PATIENT_ADDRESS;
    }
    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }
    public String getPATIENT_GENDER() {
        return PATIENT_GENDER;
    }

    public void setPATIENT_GENDER(String PATIENT_GENDER) {
        this.PATIENT_GENDER = PATIENT_GENDER;
    }
    public String getPATIENT_AGE() {
        return PATIENT_AGE;
    }

    public void setPATIENT_AGE(String PATIENT_AGE) {
        this.PATIENT_AGE = PATIENT_AGE;
    }
    public String getPATIENT_MOBILE() {
        return PATIENT_MOBILE;
    }

    public void setPATIENT_MOBILE(String PATIENT_MOBILE) {
        this.PATIENT_MOBILE = PATIENT_MOBILE;
    }
    public String getPATIENT_SFCODE() {
        return PATIENT_SFCODE;
    }

    public void setPATIENT_SFCODE(String PATIENT_SFCODE) {
        this.PATIENT_SFCODE = PATIENT_SFCODE;
    }
    public String getPATIENT_TYPE() {
        return PATIENT_TYPE;
    }

    public void setPATIENT_TYPE(String PATIENT_TYPE) {
        this.PATIENT_TYPE = PATIENT_TYPE;
    }
    public String getCOMMENT() {
        return COMMENT;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }
    public String getHISTORY_DRUG_USE() {
        return HISTORY_DRUG_USE;
    }

    public void setHISTORY_DRUG_USE(String HISTORY_DRUG_USE) {
        this.HISTORY_DRUG_USE = HISTORY_DRUG_USE;
    }
    public String getPREVIOUS_HISTORY() {
        return PREVIOUS_HISTORY;
    }

    public void setPREVIOUS_HISTORY(String PREVIOUS_HISTORY) {
        this.PREVIOUS_HISTORY = PREVIOUS_HISTORY;
    }
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRESIDENT_MOBILE() {
        return RESIDENT_MOBILE;
    }

    public void setRESIDENT_MOBILE(String RESIDENT_MOBILE) {
        this.RESIDENT_MOBILE = RESIDENT_MOBILE;
    }
    public String getBASEAGENCY_NAME() {
        return BASEAGENCY_NAME;
    }

    public void setBASEAGENCY_NAME(String BASEAGENCY_NAME) {
        this.BASEAGENCY_NAME = BASEAGENCY_NAME;
    }

}
