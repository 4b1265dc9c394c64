/*
 * Serializable wrapper for a single unparsed String, BO_OXYGENLIST, the same field name
 * BOANALYSISResponse carries.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BOCURVEResponse implements Serializable {
    private String BO_OXYGENLIST;

    public String getBO_OXYGENLIST() {
        return BO_OXYGENLIST;
    }

    public void setBO_OXYGENLIST(String BO_OXYGENLIST) {
        this.BO_OXYGENLIST = BO_OXYGENLIST;
    }
}
