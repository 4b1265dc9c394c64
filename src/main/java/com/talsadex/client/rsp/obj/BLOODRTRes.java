/*
 * Holds HEMOGLOBIN, PLATELET, WHITEBLOOD and BLOOD_OTHER as Strings with plain accessors. The
 * field declarations are spread among the methods, which Java allows, so look through the whole
 * class when adding a field.
 */
package com.talsadex.client.rsp.obj;

public class BLOODRTRes {
    private String HEMOGLOBIN;

    public String getHEMOGLOBIN() {
        return HEMOGLOBIN;
    }

    public void setHEMOGLOBIN(String HEMOGLOBIN) {
        this.HEMOGLOBIN = HEMOGLOBIN;
    }

    public String getPLATELET() {
        return PLATELET;
    }

    public void setPLATELET(String PLATELET) {
        this.PLATELET = PLATELET;
    }

    private String PLATELET;
    private String BLOOD_OTHER;

    public String getBLOOD_OTHER() {
        return BLOOD_OTHER;
    }

    public void setBLOOD_OTHER(String BLOOD_OTHER) {
        this.BLOOD_OTHER = BLOOD_OTHER;
    }

    public String getWHITEBLOOD() {
        return WHITEBLOOD;
    }

    public void setWHITEBLOOD(String WHITEBLOOD) {
        this.WHITEBLOOD = WHITEBLOOD;
    }

    private String WHITEBLOOD;//白细胞

}
