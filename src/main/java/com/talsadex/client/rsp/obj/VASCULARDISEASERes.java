package com.talsadex.client.rsp.obj;

/**
 * Java class for VASCULARDISEASE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="VASCULARDISEASE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="VASCULARDISEASE" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class VASCULARDISEASERes {

    /**
     * Holds the one optional VASCULARDISEASE attribute as text. It is null until the setter runs
     * and can be reset to null.
     */
    private String VASCULARDISEASE;


    public String getVASCULARDISEASE() {
        return VASCULARDISEASE;
    }


    public void setVASCULARDISEASE(String value) {
        this.VASCULARDISEASE = value;
    }

}
