/*
 * Holds ten text values from a response, each read and written through a getter and setter pair
 * that stores or returns the reference unchanged, with no checks, parsing or defaults. The fields
 * come in pairs, a plain name and the same name with an _A suffix. The two halves of each pair are
 * independent, so setting one never touches the other.
 */
package com.talsadex.client.rsp.obj;

public class GYNAECOLOGYRes
{
    /**
     * Every field starts null and stays null until its setter runs, so callers must handle null
     * from any getter; an empty string passed to a setter is stored as given rather than treated
     * as absent.
     */
    private String VULVA_A;
    private String VULVA;
    private String CERVICAL;
    private String PALACE;
    private String VAGINA;
    private String VAGINA_A;
    private String PALACE_A;
    private String ENCLOSURE;
    private String ENCLOSURE_A;
    private String CERVICAL_A;
	
    public String getVULVA_A()
    {
        return this.VULVA_A;
    }
    public void setVULVA_A(String ln){
        this.VULVA_A = ln;
    }

    public String getVULVA()
    {
        return this.VULVA;
    }
    public void setVULVA(String ln){
        this.VULVA = ln;
    }

    public String getCERVICAL()
    {
        return this.CERVICAL;
    }
    public void setCERVICAL(String ln){
        this.CERVICAL = ln;
    }

    public String getPALACE()
    {
        return this.PALACE;
    }
    public void setPALACE(String ln){
        this.PALACE = ln;
    }

    public String getVAGINA()
    {
        return this.VAGINA;
    }
    public void setVAGINA(String ln){
        this.VAGINA = ln;
    }

    public String getVAGINA_A()
    {
        return this.VAGINA_A;
    }
    public void setVAGINA_A(String ln){
        this.VAGINA_A = ln;
    }

    public String getPALACE_A()
    {
        return this.PALACE_A;
    }
    public void setPALACE_A(String ln){
        this.PALACE_A = ln;
    }

    public String getENCLOSURE()
    {
        return this.ENCLOSURE;
    }
    public void setENCLOSURE(String ln){
        this.ENCLOSURE = ln;
    }

    public String getENCLOSURE_A()
    {
        return this.ENCLOSURE_A;
    }
    public void setENCLOSURE_A(String ln){
        this.ENCLOSURE_A = ln;
    }

    public String getCERVICAL_A()
    {
        return this.CERVICAL_A;
    }
    public void setCERVICAL_A(String ln){
        this.CERVICAL_A = ln;
    }

}
