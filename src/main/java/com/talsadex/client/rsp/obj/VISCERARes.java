package com.talsadex.client.rsp.obj;

/**
 * VISCERAs.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="VISCERA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MOTION" type="{}MOTION"/>
 *         &lt;element name="VISION" type="{}VISION"/>
 *         &lt;element name="ORALCAVITY" type="{}ORALCAVITY"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class VISCERARes {

    /**
     * Fields keep the schema sequence order MOTION, VISION, ORALCAVITY. Each starts null, and
     * getters return the held child itself, so changes made through them show in this record.
     */
    private MOTIONRes MOTION;
    private VISIONRes VISION;
    private ORALCAVITYRes ORALCAVITY;


    public MOTIONRes getMOTION() {
        return MOTION;
    }


    public void setMOTION(MOTIONRes value) {
        this.MOTION = value;
    }


    public VISIONRes getVISION() {
        return VISION;
    }


    public void setVISION(VISIONRes value) {
        this.VISION = value;
    }


    public ORALCAVITYRes getORALCAVITY() {
        return ORALCAVITY;
    }


    public void setORALCAVITY(ORALCAVITYRes value) {
        this.ORALCAVITY = value;
    }

}
