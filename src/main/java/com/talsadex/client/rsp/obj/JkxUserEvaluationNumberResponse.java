/*
 * Holds evaluation totals as strings: overall, signed, good, middle and bad counts, plus a
 * recommendation value. Nothing here computes the counts or checks them against the score bands
 * listed below. Each getter returns exactly what its setter stored.
 */
package com.talsadex.client.rsp.obj;

public class JkxUserEvaluationNumberResponse extends JkxResponseBase {

    /*
    "TOTAL_ITME":"总评论数"
    "DIAGNOSIS_ITEM":"签约评论数"
    "GOOD_COMMENT_ITEMS":"非常好:好评（65~100分）"
    "MIDDLE_COMMENT_ITEM":"良好:中评（50~64分）"
    "BAD_COMMENT_ITEM":"有待提高:差评(0~49分）"
    "RECOMMENDATION":"推荐值"
     */

    private String TOTAL_ITME;
    private String DIAGNOSIS_ITEM;
    /**
     * The counts are strings, so adding good, middle and bad values of "3", "1" and "0" to get 4
     * needs each one parsed first; joining them as strings would give "310".
     */
    private String GOOD_COMMENT_ITEMS;
    private String MIDDLE_COMMENT_ITEM;
    private String BAD_COMMENT_ITEM;
    /**
     * RECOMMENDATION is also text, with no range enforced here.
     */
    private String RECOMMENDATION;

    public String getRECOMMENDATION() {
        return RECOMMENDATION;
    }

    public void setRECOMMENDATION(String RECOMMENDATION) {
        this.RECOMMENDATION = RECOMMENDATION;
    }

    public String getTOTAL_ITME() {
        return TOTAL_ITME;
    }

    public void setTOTAL_ITME(String TOTAL_ITME) {
        this.TOTAL_ITME = TOTAL_ITME;
    }

    public String getDIAGNOSIS_ITEM() {
        return DIAGNOSIS_ITEM;
    }

    public void setDIAGNOSIS_ITEM(String DIAGNOSIS_ITEM) {
        this.DIAGNOSIS_ITEM = DIAGNOSIS_ITEM;
    }

    public String getGOOD_COMMENT_ITEMS() {
        return GOOD_COMMENT_ITEMS;
    }

    public void setGOOD_COMMENT_ITEMS(String GOOD_COMMENT_ITEMS) {
        this.GOOD_COMMENT_ITEMS = GOOD_COMMENT_ITEMS;
    }

    public String getMIDDLE_COMMENT_ITEM() {
        return MIDDLE_COMMENT_ITEM;
    }

    public void setMIDDLE_COMMENT_ITEM(String MIDDLE_COMMENT_ITEM) {
        this.MIDDLE_COMMENT_ITEM = MIDDLE_COMMENT_ITEM;
    }

    public String getBAD_COMMENT_ITEM() {
        return BAD_COMMENT_ITEM;
    }

    public void setBAD_COMMENT_ITEM(String BAD_COMMENT_ITEM) {
        this.BAD_COMMENT_ITEM = BAD_COMMENT_ITEM;
    }
}
