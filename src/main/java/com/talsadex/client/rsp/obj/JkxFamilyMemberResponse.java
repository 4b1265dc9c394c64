/*
 * Carries one family member's details as string properties, each read and written through a
 * matching getter and setter that store and return the value unchanged, with no checks or
 * conversion. Because it extends JkxResponseBase and implements Serializable, instances can go
 * through Java serialization and carry whatever JkxResponseBase holds.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxFamilyMemberResponse extends JkxResponseBase implements Serializable{

    /**
     * The serial version is fixed, so data serialized earlier stays readable after compatible
     * field edits; changing this number makes such data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4313503547473829146L;
    /**
     * These fields have package access rather than private access, so other classes in this
     * package can read or assign them directly without going through the setters.
     */
    String SALUATION_NAME;
    String MEMBER_NAME;
    String SFCODE;
    /**
     * AGE and BIRTHDAY are stored independently as strings, and nothing here derives one from the
     * other or checks that they agree.
     */
    String AGE;
    String SEX;
    String TYPE;
    String ID;
    String MOBILE;
    String SALUATION_ID;
    String BIRTHDAY;
    String MEMBER_TYPE;
    String ADDRESS;
    String H_RECORD_SWITCH;
    /**
     * M_SFCODE is a separate field from SFCODE, so setting one never changes the other.
     */
    String M_SFCODE;

    public String getM_SFCODE() {
        return M_SFCODE;
    }

    public void setM_SFCODE(String value) {
        this.M_SFCODE = value;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String value) {
        this.BIRTHDAY = value;
    }

    public String getMEMBER_TYPE() {
        return MEMBER_TYPE;
    }

    public void setMEMBER_TYPE(String value) {
        this.MEMBER_TYPE = value;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String value) {
        this.ADDRESS = value;
    }

    public String getH_RECORD_SWITCH() {
        return H_RECORD_SWITCH;
    }

    public void setH_RECORD_SWITCH(String value) {
        this.H_RECORD_SWITCH = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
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

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String value) {
        this.MEMBER_NAME = value;
    }

    public String getSFCODE() {
        return SFCODE;
    }

    public void setSFCODE(String value) {
        this.SFCODE = value;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String value) {
        this.AGE = value;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String value) {
        this.SEX = value;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String value) {
        this.TYPE = value;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String value) {
        this.MOBILE = value;
    }

}
