/*
 * Wraps a single OTHERDISEASE string that stays null until set and is returned exactly as stored.
 */
package com.talsadex.client.rsp.obj;

/**
 * otherdisease.
 * 其他疾病 
 */
public class OTHERDISEASERes {

    private String OTHERDISEASE;


    public String getOTHERDISEASE() {
        return OTHERDISEASE;
    }


    public void setOTHERDISEASE(String value) {
        this.OTHERDISEASE = value;
    }

}
