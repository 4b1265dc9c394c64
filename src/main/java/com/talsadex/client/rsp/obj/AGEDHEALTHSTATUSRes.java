/*
 * Wraps a single String, HEALTHY, with a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

public class AGEDHEALTHSTATUSRes {
    private String HEALTHY;

    public String getHEALTHY() {
        return HEALTHY;
    }

    public void setHEALTHY(String HEALTHY) {
        this.HEALTHY = HEALTHY;
    }
}
