/*
 * Wraps one String, ASSIST_OTHER; AUXILIARYRes holds an instance of it under the same name.
 */
package com.talsadex.client.rsp.obj;

public class ASSIST_OTHERRes {
    private String ASSIST_OTHER;

    public String getASSIST_OTHER() {
        return ASSIST_OTHER;
    }

    public void setASSIST_OTHER(String ASSIST_OTHER) {
        this.ASSIST_OTHER = ASSIST_OTHER;
    }
}
