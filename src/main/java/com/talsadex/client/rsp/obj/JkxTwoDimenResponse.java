/*
 * Holds NAME, ADDRESS and CODING strings as received; no field is parsed or checked, and each
 * stays null until its setter runs.
 */
package com.talsadex.client.rsp.obj;

public class JkxTwoDimenResponse extends JkxResponseBase {
    private String NAME;
    private String ADDRESS;
    private String CODING;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCODING() {
        return CODING;
    }

    public void setCODING(String CODING) {
        this.CODING = CODING;
    }
}
