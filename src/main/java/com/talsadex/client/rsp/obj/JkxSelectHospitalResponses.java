/*
 * Holds one page of hospital results together with paging values kept as strings exactly as set,
 * and PAGE holds the Hospital entries. Unlike the list holders that append item by item, setPAGE
 * replaces PAGE wholesale and stores the caller's list reference. Hospital is a static nested
 * class, so entries can be created without an outer instance. It implements Serializable, so
 * single entries can be written with Java serialization.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxSelectHospitalResponses extends JkxResponseBase {

    /**
     * Paging values are strings, so callers parse them before doing any arithmetic, and null means
     * the value was never set.
     */
    private String COUNT;
    private String PAGE_NO;
    private String PAGE_SIZE;
    private String TOTAL_PAGE;
    private ArrayList<Hospital> PAGE;

    public String getCOUNT() {
        return COUNT;
    }

    public String getPAGE_NO() {
        return PAGE_NO;
    }

    public String getPAGE_SIZE() {
        return PAGE_SIZE;
    }

    public String getTOTAL_PAGE() {
        return TOTAL_PAGE;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen through this object. It
     * is null until setPAGE is called.
     */
    public ArrayList<Hospital> getPAGE() {
        return PAGE;
    }

    public void setCOUNT(String cOUNT) {
        COUNT = cOUNT;
    }

    public void setPAGE_NO(String pAGE_NO) {
        PAGE_NO = pAGE_NO;
    }

    public void setPAGE_SIZE(String pAGE_SIZE) {
        PAGE_SIZE = pAGE_SIZE;
    }

    public void setTOTAL_PAGE(String tOTAL_PAGE) {
        TOTAL_PAGE = tOTAL_PAGE;
    }

    public void setPAGE(ArrayList<Hospital> pAGE) {
        PAGE = pAGE;
    }

    /**
     * Being static, a Hospital entry carries no reference to the enclosing response object.
     */
    public static class Hospital implements Serializable {

        private String ID;
        private String NAME;
        private String TEL;
        private String ADDRESS;
        private String TOTAL;
        private String LEVEL;
        private String TYPE;
        private String PIC;
        private String SCORE;
        /**
         * Coordinates, like every other field here, are strings stored without parsing or range
         * checks.
         */
        private String  LONGITUDE;
        private String LATITUDE ;

        public String getID() {
            return ID;
        }

        public void setID(String iD) {
            ID = iD;
        }

        public String getNAME() {
            return NAME;
        }

        public String getTEL() {
            return TEL;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getTOTAL() {
            return TOTAL;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getPIC() {
            return PIC;
        }

        public String getSCORE() {
            return SCORE;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setNAME(String nAME) {
            NAME = nAME;
        }

        public void setTEL(String tEL) {
            TEL = tEL;
        }

        public void setADDRESS(String aDDRESS) {
            ADDRESS = aDDRESS;
        }

        public void setTOTAL(String tOTAL) {
            TOTAL = tOTAL;
        }

        public void setLEVEL(String lEVEL) {
            LEVEL = lEVEL;
        }

        public void setTYPE(String tYPE) {
            TYPE = tYPE;
        }

        public void setPIC(String pIC) {
            PIC = pIC;
        }

        public void setSCORE(String sCORE) {
            SCORE = sCORE;
        }

        public void setLONGITUDE(String lONGITUDE) {
            LONGITUDE = lONGITUDE;
        }

        public void setLATITUDE(String lATITUDE) {
            LATITUDE = lATITUDE;
        }

    }

}
