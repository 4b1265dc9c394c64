/*
 * Extends JkxResponseBase with one eVALUATE_ID string. Its lowercase first letter carries into the
 * names geteVALUATE_ID and seteVALUATE_ID.
 */
package com.talsadex.client.rsp.obj;

public class JkxMessagePjResponse extends JkxResponseBase{
    private String eVALUATE_ID;
    public String geteVALUATE_ID() {
        return eVALUATE_ID;
    }
    public void seteVALUATE_ID(String eVALUATE_ID) {
        this.eVALUATE_ID = eVALUATE_ID;
    }


}
