/*
 * Wraps a single String, LIFE, with a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

public class AGEDLIFERes {
    private String LIFE;

    public String getLIFE() {
        return LIFE;
    }

    public void setLIFE(String LIFE) {
        this.LIFE = LIFE;
    }
}
