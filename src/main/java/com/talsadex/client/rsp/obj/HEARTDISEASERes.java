/*
 * Wraps one text value; HEALTHPROBLEMRes holds an instance of this class in its HEARTDISEASE
 * field.
 */
package com.talsadex.client.rsp.obj;

public class HEARTDISEASERes
{
    private String HEARTDISEASE;
	
    public String getHEARTDISEASE()
    {
        return this.HEARTDISEASE;
    }
    public void setHEARTDISEASE(String ln){
        this.HEARTDISEASE = ln;
    }

}
