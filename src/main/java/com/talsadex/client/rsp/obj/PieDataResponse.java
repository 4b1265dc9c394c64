/*
 * Pairs a NAME string with a PERCENT string. PERCENT is kept as text, so nothing here parses it or
 * checks its range.
 */
package com.talsadex.client.rsp.obj;

public class PieDataResponse {
    private String NAME;
    private String PERCENT;


    public String getNAME() {
        return NAME;
    }


    public void setNAME(String value) {
        this.NAME = value;
    }


    public String getPERCENT() {
        return PERCENT;
    }


    public void setPERCENT(String value) {
        this.PERCENT = value;
    }

}
