package com.talsadex.client.rsp.obj;

/**
 * <p>Java class for PHYSICAL complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 * 
 * <pre>
 * &lt;complexType name="PHYSICAL">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LYMPH" type="{}LYMPH"/>
 *         &lt;element name="LUNG" type="{}LUNG"/>
 *         &lt;element name="SCLERA" type="{}SCLERA"/>
 *         &lt;element name="BREAST" type="{}BREAST"/>
 *         &lt;element name="HEART" type="{}HEART"/>
 *         &lt;element name="OTHER" type="{}OTHER"/>
 *         &lt;element name="ABDOMEN" type="{}ABDOMEN"/>
 *         &lt;element name="EYEBOTTOM" type="{}EYEBOTTOM"/>
 *         &lt;element name="ANUS" type="{}ANUS"/>
 *         &lt;element name="EDEMA" type="{}EDEMA"/>
 *         &lt;element name="PULSE" type="{}PULSE"/>
 *         &lt;element name="GYNAECOLOGY" type="{}GYNAECOLOGY"/>
 *         &lt;element name="SKIN" type="{}SKIN"/>
 *         &lt;element name="VULVA" type="{}VULVA"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class PHYSICALRes {

    /**
     * Fields follow the schema sequence order, LYMPH through VULVA. Each child element has the
     * default schema occurrence of exactly one, but every field starts null, so readers should
     * check each part before use.
     */
    private LYMPHRes LYMPH;
    private LUNGRes LUNG;
    private SCLERARes SCLERA;
    private BREASTRes BREAST;
    private HEARTRes HEART;
    /**
     * OTHER holds an OTHERRes wrapping ASSIST_OTHER, not a plain string.
     */
    private OTHERRes OTHER;
    private ABDOMENRes ABDOMEN;
    private EYEBOTTOMRes EYEBOTTOM;
    private ANUSRes ANUS;
    private EDEMARes EDEMA;
    /**
     * PULSE holds a PULSERes whose own value is also named PULSE, so reading it takes
     * getPULSE().getPULSE().
     */
    private PULSERes PULSE;
    private GYNAECOLOGYRes GYNAECOLOGY;
    private SKINRes SKIN;
    private VULVARes VULVA;


    /**
     * Getters hand back the held child object itself, not a copy. Changing it through the getter
     * changes this record too.
     */
    public LYMPHRes getLYMPH() {
        return LYMPH;
    }


    /**
     * Setters replace the child reference, and passing null removes that part.
     */
    public void setLYMPH(LYMPHRes value) {
        this.LYMPH = value;
    }


    public LUNGRes getLUNG() {
        return LUNG;
    }


    public void setLUNG(LUNGRes value) {
        this.LUNG = value;
    }


    public SCLERARes getSCLERA() {
        return SCLERA;
    }


    public void setSCLERA(SCLERARes value) {
        this.SCLERA = value;
    }


    public BREASTRes getBREAST() {
        return BREAST;
    }


    public void setBREAST(BREASTRes value) {
        this.BREAST = value;
    }


    public HEARTRes getHEART() {
        return HEART;
    }


    public void setHEART(HEARTRes value) {
        this.HEART = value;
    }


    public OTHERRes getOTHER() {
        return OTHER;
    }


    public void setOTHER(OTHERRes value) {
        this.OTHER = value;
    }


    public ABDOMENRes getABDOMEN() {
        return ABDOMEN;
    }


    public void setABDOMEN(ABDOMENRes value) {
        this.ABDOMEN = value;
    }


    public EYEBOTTOMRes getEYEBOTTOM() {
        return EYEBOTTOM;
    }


    public void setEYEBOTTOM(EYEBOTTOMRes value) {
        this.EYEBOTTOM = value;
    }


    public ANUSRes getANUS() {
        return ANUS;
    }


    public void setANUS(ANUSRes value) {
        this.ANUS = value;
    }


    public EDEMARes getEDEMA() {
        return EDEMA;
    }


    public void setEDEMA(EDEMARes value) {
        this.EDEMA = value;
    }


    public PULSERes getPULSE() {
        return PULSE;
    }


    public void setPULSE(PULSERes value) {
        this.PULSE = value;
    }


    public GYNAECOLOGYRes getGYNAECOLOGY() {
        return GYNAECOLOGY;
    }


    public void setGYNAECOLOGY(GYNAECOLOGYRes value) {
        this.GYNAECOLOGY = value;
    }


    public SKINRes getSKIN() {
        return SKIN;
    }


    public void setSKIN(SKINRes value) {
        this.SKIN = value;
    }


    public VULVARes getVULVA() {
        return VULVA;
    }


    public void setVULVA(VULVARes value) {
        this.VULVA = value;
    }

}
