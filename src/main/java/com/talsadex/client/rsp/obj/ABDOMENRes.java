/*
 * Holds five String findings, BAGPIECE, HEPATOMEGALY, SPLENOMEGALY, DULLNESS and TENDERNESS, each
 * with a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

public class ABDOMENRes {
    /**
     * Values stay Strings exactly as set, so whether a finding is free text or a code is decided
     * by whoever fills and reads it, and an unset one reads as null.
     */
    private String BAGPIECE;
    private String HEPATOMEGALY;
    private String SPLENOMEGALY;
    private String DULLNESS;
    private String TENDERNESS;

    public String getBAGPIECE() {
        return BAGPIECE;
    }

    public void setBAGPIECE(String BAGPIECE) {
        this.BAGPIECE = BAGPIECE;
    }

    public String getHEPATOMEGALY() {
        return HEPATOMEGALY;
    }

    public void setHEPATOMEGALY(String HEPATOMEGALY) {
        this.HEPATOMEGALY = HEPATOMEGALY;
    }

    public String getSPLENOMEGALY() {
        return SPLENOMEGALY;
    }

    public void setSPLENOMEGALY(String SPLENOMEGALY) {
        this.SPLENOMEGALY = SPLENOMEGALY;
    }

    public String getDULLNESS() {
        return DULLNESS;
    }

    public void setDULLNESS(String DULLNESS) {
        this.DULLNESS = DULLNESS;
    }

    public String getTENDERNESS() {
        return TENDERNESS;
    }

    public void setTENDERNESS(String TENDERNESS) {
        this.TENDERNESS = TENDERNESS;
    }
}
