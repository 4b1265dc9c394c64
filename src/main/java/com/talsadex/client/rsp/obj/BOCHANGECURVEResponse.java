/*
 * Serializable wrapper for one String, BO_CHANGEOXYGENLIST, kept unparsed, so any splitting is the
 * caller's job.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BOCHANGECURVEResponse implements Serializable {
    private String BO_CHANGEOXYGENLIST;

    public String getBO_CHANGEOXYGENLIST() {
        return BO_CHANGEOXYGENLIST;
    }

    public void setBO_CHANGEOXYGENLIST(String BO_CHANGEOXYGENLIST) {
        this.BO_CHANGEOXYGENLIST = BO_CHANGEOXYGENLIST;
    }
}
