/*
 * Holds the details of one hospital as plain strings: identity, image, summary and introduction,
 * contact data, level and type, three process texts, and score and shop values. Each getter
 * returns what was last set, or null, and nothing is computed or checked.
 */
package com.talsadex.client.rsp.obj;

public class JkxHospitalDetailResponse{

    private String ID;
    private String NAME;
    private String IMAGE;
    private String SUMMARY;
    private String INTRODUCE;
    /**
     * TEL is kept as text, so leading zeros and separators in a number stay as given.
     */
    private String TEL;
    private String ADDRESS;
    private String WEBSITE;
    private String LEVEL;
    private String TYPE;
    /**
     * MT_PROCESS, A_PROCESS and W_PROCESS are three separate fields, and this class never links or
     * combines them.
     */
    private String MT_PROCESS;
    private String A_PROCESS;
    private String W_PROCESS;
    private String HN;
    /**
     * AR_TOTAL is text, so any count it carries must be parsed by the caller.
     */
    private String AR_TOTAL;
    /**
     * SHOP_DISTANCE is text with no unit or format enforced here, so sorting by distance requires
     * the caller to parse it and cope with null.
     */
    private String SHOP_DISTANCE;
    /**
     * The spelling FILED is part of getSHOP_PROFESSIONAL_FILED and setSHOP_PROFESSIONAL_FILED, so
     * renaming the field changes those method names too.
     */
    private String SHOP_PROFESSIONAL_FILED;
    /**
     * SCORE is text; any ranking or averaging must parse it and handle null or non-numeric values.
     */
    private String SCORE;
    public String getSCORE() {
        return SCORE;
    }
    public void setSCORE(String value) {
        this.SCORE = value;
    }

    public String getID() {
        return ID;
    }
    public void setID(String value) {
        this.ID = value;
    }
    public String getNAME() {
        return NAME;
    }
    public void setNAME(String value) {
        this.NAME = value;
    }
    public String getIMAGE() {
        return IMAGE;
    }
    public void setIMAGE(String value) {
        this.IMAGE = value;
    }
    public String getSUMMARY() {
        return SUMMARY;
    }
    public void setSUMMARY(String value) {
        this.SUMMARY = value;
    }
    public String getINTRODUCE() {
        return INTRODUCE;
    }
    public void setINTRODUCE(String value) {
        this.INTRODUCE = value;
    }
    public String getTEL() {
        return TEL;
    }
    public void setTEL(String value) {
        this.TEL = value;
    }
    public String getADDRESS() {
        return ADDRESS;
    }
    public void setADDRESS(String value) {
        this.ADDRESS = value;
    }
    public String getWEBSITE() {
        return WEBSITE;
    }
    public void setWEBSITE(String value) {
        this.WEBSITE = value;
    }
    public String getLEVEL() {
        return LEVEL;
    }
    public void setLEVEL(String value) {
        this.LEVEL = value;
    }
    public String getTYPE() {
        return TYPE;
    }
    public void setTYPE(String value) {
        this.TYPE = value;
    }
    public String getMT_PROCESS() {
        return MT_PROCESS;
    }
    public void setMT_PROCESS(String value) {
        this.MT_PROCESS = value;
    }
    public String getA_PROCESS() {
        return A_PROCESS;
    }
    public void setA_PROCESS(String value) {
        this.A_PROCESS = value;
    }
    public String getW_PROCESS() {
        return W_PROCESS;
    }
    public void setW_PROCESS(String value) {
        this.W_PROCESS = value;
    }
    public String getHN() {
        return HN;
    }
    public void setHN(String value) {
        this.HN = value;
    }
    public String getAR_TOTAL() {
        return AR_TOTAL;
    }
    public void setAR_TOTAL(String value) {
        this.AR_TOTAL = value;
    }
    public String getSHOP_DISTANCE() {
        return SHOP_DISTANCE;
    }
    public void setSHOP_DISTANCE(String value) {
        this.SHOP_DISTANCE = value;
    }
    public String getSHOP_PROFESSIONAL_FILED() {
        return SHOP_PROFESSIONAL_FILED;
    }
    public void setSHOP_PROFESSIONAL_FILED(String value) {
        this.SHOP_PROFESSIONAL_FILED = value;
    }
}
