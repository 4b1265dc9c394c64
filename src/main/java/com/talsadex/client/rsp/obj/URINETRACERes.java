/*
 * Wraps one URINETRACE string, which is null until set and returned exactly as last stored.
 */
package com.talsadex.client.rsp.obj;

/**
 * URINE_TRACES.
 */
public class URINETRACERes {

    private String URINETRACE;


    public String getURINETRACE() {
        return URINETRACE;
    }


    public void setURINETRACE(String value) {
        this.URINETRACE = value;
    }

}
