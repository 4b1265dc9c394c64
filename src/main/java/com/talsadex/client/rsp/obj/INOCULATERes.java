/*
 * Wraps one nested VACCINERes, stored by reference and null until setVACCINE is called.
 */
package com.talsadex.client.rsp.obj;

public class INOCULATERes
{
    private VACCINERes VACCINE;
	
    public VACCINERes getVACCINE()
    {
        return this.VACCINE;
    }
    public void setVACCINE(VACCINERes ln){
        this.VACCINE = ln;
    }

}
