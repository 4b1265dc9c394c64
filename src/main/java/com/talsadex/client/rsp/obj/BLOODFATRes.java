/*
 * Holds CHOLESTEROL, TRIGLYCERIDES, SERUMHC and SERUMLC as unparsed Strings. Any numeric use needs
 * parsing by the caller, and an unset or non-numeric value fails there, not here.
 */
package com.talsadex.client.rsp.obj;

public class BLOODFATRes {
    private String CHOLESTEROL;
    private String TRIGLYCERIDES;
    private String SERUMHC;
    private String SERUMLC;

    public String getSERUMLC() {
        return SERUMLC;
    }

    public void setSERUMLC(String SERUMLC) {
        this.SERUMLC = SERUMLC;
    }

    public String getCHOLESTEROL() {
        return CHOLESTEROL;
    }

    public void setCHOLESTEROL(String CHOLESTEROL) {
        this.CHOLESTEROL = CHOLESTEROL;
    }

    public String getTRIGLYCERIDES() {
        return TRIGLYCERIDES;
    }

    public void setTRIGLYCERIDES(String TRIGLYCERIDES) {
        this.TRIGLYCERIDES = TRIGLYCERIDES;
    }

    public String getSERUMHC() {
        return SERUMHC;
    }

    public void setSERUMHC(String SERUMHC) {
        this.SERUMHC = SERUMHC;
    }
}
