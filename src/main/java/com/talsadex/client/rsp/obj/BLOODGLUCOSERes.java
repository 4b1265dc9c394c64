/*
 * Wraps a single String, BLOODSUGAR, stored and returned unparsed with no unit attached.
 */
package com.talsadex.client.rsp.obj;

public class BLOODGLUCOSERes {
    private String BLOODSUGAR;

    public String getBLOODSUGAR() {
        return BLOODSUGAR;
    }

    public void setBLOODSUGAR(String BLOODSUGAR) {
        this.BLOODSUGAR = BLOODSUGAR;
    }
}
