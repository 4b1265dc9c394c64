package com.talsadex.client.rsp.obj;

/**
 * Java class for SCLERA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="SCLERA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="SCLERA_OTHER" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SCLERA" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class SCLERARes {

    /**
     * SCLERA_OTHER is a separate field from SCLERA and nothing links them, so either may be set
     * while the other stays null. SCLERA repeats the name of the element holding it.
     */
    private String SCLERA_OTHER;
    private String SCLERA;


    public String getSCLERA_OTHER() {
        return SCLERA_OTHER;
    }


    public void setSCLERA_OTHER(String value) {
        this.SCLERA_OTHER = value;
    }


    public String getSCLERA() {
        return SCLERA;
    }


    public void setSCLERA(String value) {
        this.SCLERA = value;
    }

}
