/*
 * Holds one RESULT string as received.
 */
package com.talsadex.client.rsp.obj;

public class JkxUnbindResponse extends JkxResponseBase{
    /**
     * RESULT has package access, so classes in this package can read or change it directly,
     * bypassing getRESULT and setRESULT.
     */
    String RESULT;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }
}
