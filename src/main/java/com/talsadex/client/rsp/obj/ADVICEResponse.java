/*
 * Plain holder for one advice entry: D_ID, D_NAME, D_IMG, ADVICE and E_STATUS, all Strings with
 * getters and setters.
 */
package com.talsadex.client.rsp.obj;

public class ADVICEResponse {
    /**
     * These fields have package access, so code in this package can read or change them without
     * going through the setters.
     */
    String D_ID;
    String D_NAME;
    String D_IMG;
    String ADVICE;
    String E_STATUS;

    public String getD_ID() {
        return D_ID;
    }

    public void setD_ID(String d_ID) {
        this.D_ID = d_ID;
    }

    public String getD_NAME() {
        return D_NAME;
    }

    public void setD_NAME(String d_NAME) {
        this.D_NAME = d_NAME;
    }

    public String getD_IMG() {
        return D_IMG;
    }

    public void setD_IMG(String d_IMG) {
        this.D_IMG = d_IMG;
    }

    public String getADVICE() {
        return ADVICE;
    }

    public void setADVICE(String ADVICE) {
        this.ADVICE = ADVICE;
    }

    public String getE_STATUS() {
        return E_STATUS;
    }

    public void setE_STATUS(String e_STATUS) {
        this.E_STATUS = e_STATUS;
    }
}
