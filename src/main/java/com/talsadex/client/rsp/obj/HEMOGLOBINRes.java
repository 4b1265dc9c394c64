/*
 * Wraps one text value, HEMOGLOBIN, stored and returned as a String with no parsing or range
 * check.
 */
package com.talsadex.client.rsp.obj;

public class HEMOGLOBINRes
{
    private String HEMOGLOBIN;
	
    public String getHEMOGLOBIN()
    {
        return this.HEMOGLOBIN;
    }
    public void setHEMOGLOBIN(String ln){
        this.HEMOGLOBIN = ln;
    }

}
