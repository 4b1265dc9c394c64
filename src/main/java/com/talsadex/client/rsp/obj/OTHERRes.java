/*
 * Carries one ASSIST_OTHER string; the setter stores any value, null included, without checking
 * it.
 */
package com.talsadex.client.rsp.obj;

/**
 * other.
 *其他 
 */
public class OTHERRes {

    private String ASSIST_OTHER;


    public String getASSIST_OTHER() {
        return ASSIST_OTHER;
    }


    public void setASSIST_OTHER(String value) {
        this.ASSIST_OTHER = value;
    }

}
