/*
 * Holds four independent text values, each behind a plain getter and setter with no conversion.
 */
package com.talsadex.client.rsp.obj;

public class HEARTRes
{
    private String NOISE_H;
    private String RHYTHM;
    private String NOISE;
    /**
     * HEARTRATE is kept as a String, so any numeric use needs the caller to parse it and to cope
     * with null or non-numeric text.
     */
    private String HEARTRATE;
	
    public String getNOISE_H()
    {
        return this.NOISE_H;
    }
    public void setNOISE_H(String ln){
        this.NOISE_H = ln;
    }

    public String getRHYTHM()
    {
        return this.RHYTHM;
    }
    public void setRHYTHM(String ln){
        this.RHYTHM = ln;
    }

    public String getNOISE()
    {
        return this.NOISE;
    }
    public void setNOISE(String ln){
        this.NOISE = ln;
    }

    public String getHEARTRATE()
    {
        return this.HEARTRATE;
    }
    public void setHEARTRATE(String ln){
        this.HEARTRATE = ln;
    }

}
