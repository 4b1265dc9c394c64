/*
 * Holds one entry with SC_ID, PUSH_TIME, DOCTOR_NAME and MEMBER_NAME strings and a DETAILED list
 * of JkxGetConfirmServiceDetailResponse items. Its fields are declared next to their accessors
 * rather than at the top.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxGetConfirmServiceListResponse implements Serializable{

    /**
     * The fixed serial version keeps the serialized form's identity stable across compatible field
     * edits.
     */
    private static final long serialVersionUID = -1603576505350147677L;
    private String SC_ID;
    private String PUSH_TIME;

    public String getPUSH_TIME() {
        return PUSH_TIME;
    }

    public void setPUSH_TIME(String value) {
        this.PUSH_TIME = value;
    }

    private String DOCTOR_NAME;

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String value) {
        this.DOCTOR_NAME = value;
    }

    public String getSC_ID() {
        return SC_ID;
    }

    public void setSC_ID(String value) {
        this.SC_ID = value;
    }

    /**
     * setDETAILED stores the given list reference, so later changes the caller makes to that list
     * show through getDETAILED; the field stays null until set.
     */
    private ArrayList<JkxGetConfirmServiceDetailResponse> DETAILED;

    public ArrayList<JkxGetConfirmServiceDetailResponse> getDETAILED() {
        return DETAILED;
    }

    public void setDETAILED(ArrayList<JkxGetConfirmServiceDetailResponse> value) {
        this.DETAILED = value;
    }

    private String MEMBER_NAME;

    public String getMEMBER_NAME() {
        return MEMBER_NAME;
    }

    public void setMEMBER_NAME(String value) {
        this.MEMBER_NAME = value;
    }

}
