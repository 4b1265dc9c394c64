/*
 * Groups five independent text values from a response, each behind a getter and setter that pass
 * the reference through unchanged.
 */
package com.talsadex.client.rsp.obj;

public class HEALTHGUIDERes
{
    /**
     * None of the five fields has a default, so each getter returns null until its setter is
     * called, and a later set simply replaces the earlier value.
     */
    private String RISKCONTROL;
    private String FACTORS_OTHER;
    private String VACCINE;
    private String REDUCEWEIGHT;
    private String HEALTHGUIDE;
	
    public String getRISKCONTROL()
    {
        return this.RISKCONTROL;
    }
    public void setRISKCONTROL(String ln){
        this.RISKCONTROL = ln;
    }

    public String getFACTORS_OTHER()
    {
        return this.FACTORS_OTHER;
    }
    public void setFACTORS_OTHER(String ln){
        this.FACTORS_OTHER = ln;
    }

    public String getVACCINE()
    {
        return this.VACCINE;
    }
    public void setVACCINE(String ln){
        this.VACCINE = ln;
    }

    public String getREDUCEWEIGHT()
    {
        return this.REDUCEWEIGHT;
    }
    public void setREDUCEWEIGHT(String ln){
        this.REDUCEWEIGHT = ln;
    }

    public String getHEALTHGUIDE()
    {
        return this.HEALTHGUIDE;
    }
    public void setHEALTHGUIDE(String ln){
        this.HEALTHGUIDE = ln;
    }

}
