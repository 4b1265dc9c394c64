/*
 * Groups the results of separate checks into one object by holding a reference to a nested result
 * class for each, such as BLOODFATRes, BLOODGLUCOSERes, BLOODRTRes and ASSIST_OTHERRes. Each
 * getter and setter stores or returns the nested object itself, so a change made through a
 * returned object shows up here too. No field is created up front: any check that was never set
 * reads as null, so callers must test each getter before reaching into it.
 */
package com.talsadex.client.rsp.obj;

public class AUXILIARYRes {
    /**
     * Each nested type is its own class, so a check with several readings, like BLOODFAT with
     * four, stays grouped instead of being flattened into this class.
     */
    private HBSAGRes HBSAG;
    private XRAYFILMRes XRAYFILM;
    /**
     * A haemoglobin value can appear both here and as BLOODRT's own HEMOGLOBIN String; the two are
     * stored apart, and nothing keeps them equal.
     */
    private HEMOGLOBINRes HEMOGLOBIN;
    private URINETRACERes URINETRACE;
    private URINALYSISRes URINALYSIS;
    private RENALFUNCTIONRes RENALFUNCTION;
    private OCCULTBLOODRes OCCULTBLOOD;
    /**
     * ASSIST_OTHERRes holds a single String, so that value is reached as
     * getASSIST_OTHER().getASSIST_OTHER(), after a null check on the first call.
     */
    private ASSIST_OTHERRes ASSIST_OTHER;
    private LIVERFUNCTIONRes LIVERFUNCTION;
    private B_SCANRes B_SCAN;
    private BLOODFATRes BLOODFAT;
    private BLOODGLUCOSERes BLOODGLUCOSE;
    private BLOODRTRes BLOODRT;
    private CERVICALSMEARRes CERVICALSMEAR;
    private ELECTROCARDIOGRAMRes ELECTROCARDIOGRAM;

    public HBSAGRes getHBSAG() {
        return HBSAG;
    }

    public void setHBSAG(HBSAGRes HBSAG) {
        this.HBSAG = HBSAG;
    }

    public HEMOGLOBINRes getHEMOGLOBIN() {
        return HEMOGLOBIN;
    }

    public void setHEMOGLOBIN(HEMOGLOBINRes HEMOGLOBIN) {
        this.HEMOGLOBIN = HEMOGLOBIN;
    }

    public OCCULTBLOODRes getOCCULTBLOOD() {
        return OCCULTBLOOD;
    }

    public void setOCCULTBLOOD(OCCULTBLOODRes OCCULTBLOOD) {
        this.OCCULTBLOOD = OCCULTBLOOD;
    }

    public ASSIST_OTHERRes getASSIST_OTHER() {
        return ASSIST_OTHER;
    }

    public void setASSIST_OTHER(ASSIST_OTHERRes ASSIST_OTHER) {
        this.ASSIST_OTHER = ASSIST_OTHER;
    }

    public RENALFUNCTIONRes getRENALFUNCTION() {
        return RENALFUNCTION;
    }

    public void setRENALFUNCTION(RENALFUNCTIONRes RENALFUNCTION) {
        this.RENALFUNCTION = RENALFUNCTION;
    }

    public URINETRACERes getURINETRACE() {
        return URINETRACE;
    }

    public void setURINETRACE(URINETRACERes URINETRACE) {
        this.URINETRACE = URINETRACE;
    }

    public XRAYFILMRes getXRAYFILM() {
        return XRAYFILM;
    }

    public void setXRAYFILM(XRAYFILMRes XRAYFILM) {
        this.XRAYFILM = XRAYFILM;
    }

    public LIVERFUNCTIONRes getLIVERFUNCTION() {
        return LIVERFUNCTION;
    }

    public void setLIVERFUNCTION(LIVERFUNCTIONRes LIVERFUNCTION) {
        this.LIVERFUNCTION = LIVERFUNCTION;
    }

    public BLOODFATRes getBLOODFAT() {
        return BLOODFAT;
    }

    public void setBLOODFAT(BLOODFATRes BLOODFAT) {
        this.BLOODFAT = BLOODFAT;
    }

    public ELECTROCARDIOGRAMRes getELECTROCARDIOGRAM() {
        return ELECTROCARDIOGRAM;
    }

    public void setELECTROCARDIOGRAM(ELECTROCARDIOGRAMRes ELECTROCARDIOGRAM) {
        this.ELECTROCARDIOGRAM = ELECTROCARDIOGRAM;
    }

    public BLOODRTRes getBLOODRT() {
        return BLOODRT;
    }

    public void setBLOODRT(BLOODRTRes BLOODRT) {
        this.BLOODRT = BLOODRT;
    }

    public BLOODGLUCOSERes getBLOODGLUCOSE() {
        return BLOODGLUCOSE;
    }

    public void setBLOODGLUCOSE(BLOODGLUCOSERes BLOODGLUCOSE) {
        this.BLOODGLUCOSE = BLOODGLUCOSE;
    }

    public CERVICALSMEARRes getCERVICALSMEAR() {
        return CERVICALSMEAR;
    }

    public void setCERVICALSMEAR(CERVICALSMEARRes CERVICALSMEAR) {
        this.CERVICALSMEAR = CERVICALSMEAR;
    }

    public B_SCANRes getB_SCAN() {
        return B_SCAN;
    }

    public void setB_SCAN(B_SCANRes b_SCAN) {
        this.B_SCAN = b_SCAN;
    }

    public URINALYSISRes getURINALYSIS() {
        return URINALYSIS;
    }

    public void setURINALYSIS(URINALYSISRes URINALYSIS) {
        this.URINALYSIS = URINALYSIS;
    }
}
