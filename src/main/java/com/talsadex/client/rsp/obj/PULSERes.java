package com.talsadex.client.rsp.obj;

/**
 * Java class for PULSE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="PULSE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="PULSE" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class PULSERes {

    /**
     * This attribute shares the name PULSE with the element that holds it in PHYSICALRes. It is an
     * optional string and may be null.
     */
    private String PULSE;


    public String getPULSE() {
        return PULSE;
    }


    public void setPULSE(String value) {
        this.PULSE = value;
    }

}
