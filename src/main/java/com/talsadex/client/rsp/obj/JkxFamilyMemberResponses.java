/*
 * Holds one member entry as string properties, including the G_-prefixed fields, with a getter and
 * setter per field that pass values through unchanged. Unlike JkxFamilyMemberResponse, it neither
 * extends JkxResponseBase nor implements Serializable. Nothing here checks formats or lengths, so
 * any string, including null or empty, is accepted and returned as given.
 */
package com.talsadex.client.rsp.obj;

public class JkxFamilyMemberResponses {

    /**
     * SALUATION_NAME and MEMBER_NAME have package access, unlike the private fields below, so
     * same-package code can read or write them directly.
     */
    String SALUATION_NAME;
    String MEMBER_NAME;
    /**
     * NAME and MEMBER_NAME are separate fields; neither setter copies its value into the other.
     */
    private String NAME;
    private String ID;
    private String SFCODE;
    private String MOBILE;
    /**
     * This class names the field GENDER where JkxFamilyMemberResponse names it SEX.
     */
    private String GENDER;
    private String AGE;
    private String BIRTHDAY;
    private String ADDRESS;
    private String CARD_NUM;
    private String G_NAME;
    private String G_MOBILE;
    private String G_SFCODE;
    /**
     * IS_ADULT is kept as a string alongside AGE and BIRTHDAY, and no method here computes it from
     * them.
     */
    private String IS_ADULT;
    private String TYPE;

    public String getSALUATION_NAME() {
        return SALUATION_NAME;
    }

    public void setSALUATION_NAME(String value) {
        this.SALUATION_NAME = value;
    }

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String value) {
        this.MEMBER_NAME = value;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        // The assignment leaves out this. but still sets the field, because the parameter is named
        // value and does not shadow NAME.
        NAME = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getSFCODE() {
        return SFCODE;
    }

    public void setSFCODE(String value) {
        this.SFCODE = value;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String value) {
        this.MOBILE = value;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String value) {
        this.GENDER = value;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String value) {
        this.AGE = value;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String value) {
        this.BIRTHDAY = value;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String value) {
        this.ADDRESS = value;
    }

    public String getCARD_NUM() {
        return CARD_NUM;
    }

    public void setCARD_NUM(String value) {
        this.CARD_NUM = value;
    }

    public String getG_NAME() {
        return G_NAME;
    }

    public void setG_NAME(String value) {
        this.G_NAME = value;
    }

    public String getG_MOBILE() {
        return G_MOBILE;
    }

    public void setG_MOBILE(String value) {
        this.G_MOBILE = value;
    }

    public String getG_SFCODE() {
        return G_SFCODE;
    }

    public void setG_SFCODE(String value) {
        this.G_SFCODE = value;
    }

    public String getIS_ADULT() {
        return IS_ADULT;
    }

    public void setIS_ADULT(String value) {
        this.IS_ADULT = value;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String value) {
        this.TYPE = value;
    }

}
