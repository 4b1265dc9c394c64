/*
 * Holds five text values sharing the ZY_ prefix, each behind a getter and setter that store and
 * return the reference unchanged.
 */
package com.talsadex.client.rsp.obj;

public class HOSPITALIZEDRes
{
    /**
     * ZY_CDATE and ZY_DATE are plain Strings, so no date format is checked or enforced here; any
     * parsing or comparison is left to the caller.
     */
    private String ZY_CDATE;
    private String ZY_MEDICA;
    private String ZY_DATE;
    private String ZY_REASON;
    private String ZY_AGENCY;
	
    public String getZY_CDATE()
    {
        return this.ZY_CDATE;
    }
    public void setZY_CDATE(String ln){
        this.ZY_CDATE = ln;
    }

    public String getZY_MEDICA()
    {
        return this.ZY_MEDICA;
    }
    public void setZY_MEDICA(String ln){
        this.ZY_MEDICA = ln;
    }

    public String getZY_DATE()
    {
        return this.ZY_DATE;
    }
    public void setZY_DATE(String ln){
        this.ZY_DATE = ln;
    }

    public String getZY_REASON()
    {
        return this.ZY_REASON;
    }
    public void setZY_REASON(String ln){
        this.ZY_REASON = ln;
    }

    public String getZY_AGENCY()
    {
        return this.ZY_AGENCY;
    }
    public void setZY_AGENCY(String ln){
        this.ZY_AGENCY = ln;
    }

}
