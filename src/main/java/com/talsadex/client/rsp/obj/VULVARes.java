package com.talsadex.client.rsp.obj;

/**
 * Java class for VULVA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="VULVA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="VULVA" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="VULVA_A" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class VULVARes {

    /**
     * VULVA and VULVA_A are independent optional strings, and nothing requires one when the other
     * is set. VULVA repeats the name of its holding element.
     */
    private String VULVA;
    private String VULVA_A;


    public String getVULVA_A() {
        return VULVA_A;
    }


    public void setVULVA_A(String value) {
        this.VULVA_A = value;
    }


    public String getVULVA() {
        return VULVA;
    }


    public void setVULVA(String value) {
        this.VULVA = value;
    }

}
