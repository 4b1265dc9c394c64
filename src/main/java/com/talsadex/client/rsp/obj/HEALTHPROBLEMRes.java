/*
 * Aggregates seven nested result objects rather than flat strings, so reading a value takes two
 * steps: fetch the nested object here, then call its own getter. The setters store the given
 * reference itself, so changes made to a nested object after it is set are also seen through this
 * holder.
 */
package com.talsadex.client.rsp.obj;

public class HEALTHPROBLEMRes
{
    /**
     * Any of these references is null when its setter was never called, so callers should check
     * before chaining into the nested getter, as in getHEARTDISEASE().getHEARTDISEASE().
     */
    private CEREBROVASCULARRes CEREBROVASCULAR;
    private KIDNEYDISEASERes KIDNEYDISEASE;
    private VASCULARDISEASERes VASCULARDISEASE;
    private EYEDISEASERes EYEDISEASE;
    private HEARTDISEASERes HEARTDISEASE;
    private NERVESYSTEMRes NERVESYSTEM;
    private OTHERDISEASERes OTHERDISEASE;
	
    public CEREBROVASCULARRes getCEREBROVASCULAR()
    {
        return this.CEREBROVASCULAR;
    }
    public void setCEREBROVASCULAR(CEREBROVASCULARRes ln){
        this.CEREBROVASCULAR = ln;
    }

    public KIDNEYDISEASERes getKIDNEYDISEASE()
    {
        return this.KIDNEYDISEASE;
    }
    public void setKIDNEYDISEASE(KIDNEYDISEASERes ln){
        this.KIDNEYDISEASE = ln;
    }

    public VASCULARDISEASERes getVASCULARDISEASE()
    {
        return this.VASCULARDISEASE;
    }
    public void setVASCULARDISEASE(VASCULARDISEASERes ln){
        this.VASCULARDISEASE = ln;
    }

    public EYEDISEASERes getEYEDISEASE()
    {
        return this.EYEDISEASE;
    }
    public void setEYEDISEASE(EYEDISEASERes ln){
        this.EYEDISEASE = ln;
    }

    public HEARTDISEASERes getHEARTDISEASE()
    {
        return this.HEARTDISEASE;
    }
    public void setHEARTDISEASE(HEARTDISEASERes ln){
        this.HEARTDISEASE = ln;
    }

    public NERVESYSTEMRes getNERVESYSTEM()
    {
        return this.NERVESYSTEM;
    }
    public void setNERVESYSTEM(NERVESYSTEMRes ln){
        this.NERVESYSTEM = ln;
    }

    public OTHERDISEASERes getOTHERDISEASE()
    {
        return this.OTHERDISEASE;
    }
    public void setOTHERDISEASE(OTHERDISEASERes ln){
        this.OTHERDISEASE = ln;
    }

}
