/*
 * Carries a single RESULT string alongside whatever JkxResponseBase provides.
 */
package com.talsadex.client.rsp.obj;

public class JkxApplyPurchaseResultReponse extends JkxResponseBase {
    private String RESULT;

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }
}
