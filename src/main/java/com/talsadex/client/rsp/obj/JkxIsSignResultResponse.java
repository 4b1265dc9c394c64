/*
 * Adds a single STATUS text to JkxResponseBase, with a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

public class JkxIsSignResultResponse extends JkxResponseBase{
    private String STATUS;
    public String getSTATUS() {
        return STATUS;
    }
    public void setSTATUS(String value) {
        this.STATUS = value;
    }

}
