package com.talsadex.client.rsp.obj;

/**
 * Java class for SKIN complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="SKIN">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="SKIN_OTHER" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SKIN" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class SKINRes {

    /**
     * SKIN and SKIN_OTHER are independent optional attributes and either can be null. SKIN repeats
     * the name of the element that holds this object.
     */
    private String SKIN_OTHER;
    private String SKIN;


    public String getSKIN_OTHER() {
        return SKIN_OTHER;
    }


    public void setSKIN_OTHER(String value) {
        this.SKIN_OTHER = value;
    }


    public String getSKIN() {
        return SKIN;
    }


    public void setSKIN(String value) {
        this.SKIN = value;
    }

}
