/*
 * Pairs two nested objects, a HOSPITALIZEDRes and a SICKBEDRes, each stored by reference and null
 * until set, so callers must check each one before reading its fields.
 */
package com.talsadex.client.rsp.obj;

public class HOSPITALIZEDCASERes
{
    private HOSPITALIZEDRes HOSPITALIZED;
    private SICKBEDRes SICKBED;
	
    public HOSPITALIZEDRes getHOSPITALIZED()
    {
        return this.HOSPITALIZED;
    }
    public void setHOSPITALIZED(HOSPITALIZEDRes ln){
        this.HOSPITALIZED = ln;
    }

    public SICKBEDRes getSICKBED()
    {
        return this.SICKBED;
    }
    public void setSICKBED(SICKBEDRes ln){
        this.SICKBED = ln;
    }

}
