package com.talsadex.client.rsp.obj;

/**
 * Java class for RENALFUNCTION complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="RENALFUNCTION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="HEMATURESIS" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="POTASSIUM" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SERUMSODIUM" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SERUMC" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class RENALFUNCTIONRes {

    /**
     * Four optional xs:string attributes, stored as text. Values such as POTASSIUM and SERUMSODIUM
     * are not parsed, so units, ranges and number format are left to whoever reads them. Any field
     * may be null.
     */
    private String HEMATURESIS;
    private String POTASSIUM;
    private String SERUMSODIUM;
    private String SERUMC;


    /**
     * Each getter returns the setter's last value unchanged.
     */
    public String getHEMATURESIS() {
        return HEMATURESIS;
    }


    public void setHEMATURESIS(String value) {
        this.HEMATURESIS = value;
    }


    public String getPOTASSIUM() {
        return POTASSIUM;
    }


    public void setPOTASSIUM(String value) {
        this.POTASSIUM = value;
    }


    public String getSERUMSODIUM() {
        return SERUMSODIUM;
    }


    public void setSERUMSODIUM(String value) {
        this.SERUMSODIUM = value;
    }


    public String getSERUMC() {
        return SERUMC;
    }


    public void setSERUMC(String value) {
        this.SERUMC = value;
    }

}
