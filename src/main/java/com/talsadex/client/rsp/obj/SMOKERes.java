/*
 * Holds four independent strings, QSAGE, STATUS, SAMOUNT and SAGE. Each is null until set, is
 * returned as stored, and is never parsed, so numeric-looking values stay text.
 */
package com.talsadex.client.rsp.obj;

/**
 * smoke.
 */
public class SMOKERes {

    private String QSAGE;
    private String STATUS;
    private String SAMOUNT;
    private String SAGE;


    public String getQSAGE() {
        return QSAGE;
    }


    public void setQSAGE(String value) {
        this.QSAGE = value;
    }


    public String getSTATUS() {
        return STATUS;
    }


    public void setSTATUS(String value) {
        this.STATUS = value;
    }


    public String getSAMOUNT() {
        return SAMOUNT;
    }


    public void setSAMOUNT(String value) {
        this.SAMOUNT = value;
    }


    public String getSAGE() {
        return SAGE;
    }


    public void setSAGE(String value) {
        this.SAGE = value;
    }

}
