/*
 * Holds one RESULT string exactly as received; nothing here parses or checks it.
 */
package com.talsadex.client.rsp.obj;

public class JkxSignResultResponse extends JkxResponseBase{
    private String RESULT;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }
}
