/*
 * Holds the same String values as ADVICEResponse plus its own ID, and its fields are private, so
 * other classes must use the accessors.
 */
package com.talsadex.client.rsp.obj;

public class ADVICESRes {
    /**
     * ID is separate from D_ID: the two are set independently, and nothing here ties one to the
     * other.
     */
    private String ID;
    private String D_ID;
    private String D_NAME;
    private String D_IMG;
    private String ADVICE;
    private String E_STATUS;

    public String getD_IMG() {
        return D_IMG;
    }

    public void setD_IMG(String d_IMG) {
        this.D_IMG = d_IMG;
    }

    public String getD_ID() {
        return D_ID;
    }

    public void setD_ID(String d_ID) {
        this.D_ID = d_ID;
    }

    public String getADVICE() {
        return ADVICE;
    }

    public void setADVICE(String ADVICE) {
        this.ADVICE = ADVICE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getE_STATUS() {
        return E_STATUS;
    }

    public void setE_STATUS(String e_STATUS) {
        this.E_STATUS = e_STATUS;
    }

    public String getD_NAME() {
        return D_NAME;
    }

    public void setD_NAME(String d_NAME) {
        this.D_NAME = d_NAME;
    }
}
