/*
 * Carries one record of DEVICE_ID, STATUS and member fields as private strings, with getters and
 * setters that pass values through unchanged. It extends JkxResponseBase, so it also holds
 * whatever that base class defines. Nothing here checks for null, empty or malformed input; every
 * value is stored exactly as the setter receives it.
 */
package com.talsadex.client.rsp.obj;

public class JkxGetBindDeviceInfoResponse extends JkxResponseBase {
    /**
     * DEVICE_ID, ID, MEMBER_ID and D_ID are four separate ID-suffixed fields; none is derived from
     * another, so callers must pick the one they mean.
     */
    private String DEVICE_ID;
    /**
     * STATUS is an unparsed string, and no set of allowed values is checked here.
     */
    private String STATUS;
    private String ID;
    private String MEMBER_ID;
    private String NAME;
    private String SFCODE;
    private String MOBILE;
    private String D_ID;
    private String D_NAME;
    private String MSG_NAME;
    private String SALUATION_ID;
    private String SALUATION_NAME;
    /**
     * URL is stored as given and is never parsed or checked for URL syntax.
     */
    private String URL;
    /**
     * AGE and SEX are independent strings with no range or value checks.
     */
    private String AGE;
    private String SEX;
    /**
     * TIME is a plain string with no date parsing, so its format is whatever the setter received.
     */
    private String TIME;

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String value) {
        this.SEX = value;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String value) {
        this.AGE = value;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String value) {
        this.URL = value;
    }

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public void setDEVICE_ID(String value) {
        this.DEVICE_ID = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String value) {
        this.MEMBER_ID = value;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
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

    public String getD_ID() {
        return D_ID;
    }

    public void setD_ID(String value) {
        this.D_ID = value;
    }

    public String getD_NAME() {
        return D_NAME;
    }

    public void setD_NAME(String value) {
        this.D_NAME = value;
    }

    public String getMSG_NAME() {
        return MSG_NAME;
    }

    public void setMSG_NAME(String value) {
        this.MSG_NAME = value;
    }

    public String getSALUATION_ID() {
        return SALUATION_ID;
    }

    public void setSALUATION_ID(String value) {
        this.SALUATION_ID = value;
    }

    public String getSALUATION_NAME() {
        return SALUATION_NAME;
    }

    public void setSALUATION_NAME(String value) {
        this.SALUATION_NAME = value;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String value) {
        this.TIME = value;
    }
}
