/*
 * Holds one STATUS string and does not extend JkxResponseBase. The setter accepts any string, not
 * only the three values noted on the field.
 */
package com.talsadex.client.rsp.obj;

public class JkxUpdateResponse {
    private String STATUS;  // creat, update, lasted

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
