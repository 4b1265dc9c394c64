/*
 * Serializable holder for three unparsed String readings, BLOODSUGAR_BLOODSUGAR, CHOL_CHOL and
 * UA_UA, each with a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BLOODSUGARResponse implements Serializable {
    /**
     * Each name repeats its prefix, which carries into accessors like getBLOODSUGAR_BLOODSUGAR, so
     * a rename must update the field and both accessors together.
     */
    private String BLOODSUGAR_BLOODSUGAR;
    private String CHOL_CHOL;
    private String UA_UA;

    public String getUA_UA() {
        return UA_UA;
    }

    public void setUA_UA(String UA_UA) {
        this.UA_UA = UA_UA;
    }

    public String getCHOL_CHOL() {//胆固醇
        return CHOL_CHOL;
    }

    public void setCHOL_CHOL(String CHOL_CHOL) {//胆固醇
        this.CHOL_CHOL = CHOL_CHOL;
    }

    public String getBLOODSUGAR_BLOODSUGAR() {
        return BLOODSUGAR_BLOODSUGAR;
    }

    public void setBLOODSUGAR_BLOODSUGAR(String BLOODSUGAR_BLOODSUGAR) {
        this.BLOODSUGAR_BLOODSUGAR = BLOODSUGAR_BLOODSUGAR;
    }
}
