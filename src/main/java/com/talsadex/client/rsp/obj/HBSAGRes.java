/*
 * Carries one text value, HBSAG, through a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

public class HBSAGRes
{
    private String HBSAG;
	
    public String getHBSAG()
    {
        return this.HBSAG;
    }
    public void setHBSAG(String ln){
        this.HBSAG = ln;
    }

}
