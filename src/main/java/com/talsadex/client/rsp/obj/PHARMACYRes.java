package com.talsadex.client.rsp.obj;

/**
 * <p>Java class for PHARMACY complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="PHARMACY">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DRUG" type="{}DRUG"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class PHARMACYRes {

    /**
     * The schema lists one DRUG element, but this field starts null until set. getDRUG returns the
     * held instance itself, so changes made through it show up here.
     */
    private DRUGRes DRUG;


    public DRUGRes getDRUG() {
        return DRUG;
    }


    public void setDRUG(DRUGRes value) {
        this.DRUG = value;
    }

}
