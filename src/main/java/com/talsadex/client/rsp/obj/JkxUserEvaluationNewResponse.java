/*
 * Holds one evaluation as strings exactly as received: resident mobile, rating, score, time,
 * content, a total count and a diagnosis flag. JkxUserEvaluationDataResponse collects these items,
 * and nothing here converts or validates any field.
 */
package com.talsadex.client.rsp.obj;

public class JkxUserEvaluationNewResponse extends JkxResponseBase {

    /*
    "RESIDENT_MOBILE":"住户手机号"
    "RATE":"医生评价等级（5：优秀；4：很好；3：比较好；2：一般；1：很差）"
    "SYNTHETICAL_SCORE":"综合评分"
    "COMMENT_TIME":"评论时间"
    "COMMENT_COTENT":"评论内容"
    "TOTAL_ITME":"总条数"
    "ISDIAGNOSIS":".签约医生评价需要此字段"1":是,"0":否"
     */

    private String RESIDENT_MOBILE;
    /**
     * RATE stays a string, and nothing here checks that it lies in 1 to 5, so callers that map it
     * to a level must parse it and handle other values.
     */
    private String RATE;
    /**
     * The composite score is also text, with no range or format enforced.
     */
    private String SYNTHETICAL_SCORE;
    private String COMMENT_TIME;
    private String COMMENT_COTENT;
    /**
     * TOTAL_ITME is a string count carried on each item, not on the JkxUserEvaluationDataResponse
     * wrapper.
     */
    private String TOTAL_ITME;
    /**
     * ISDIAGNOSIS is compared as text; testing "1".equals(getISDIAGNOSIS()) treats null and any
     * other value as no.
     */
    private String ISDIAGNOSIS;

    public String getRESIDENT_MOBILE() {
        return RESIDENT_MOBILE;
    }

    public void setRESIDENT_MOBILE(String RESIDENT_MOBILE) {
        this.RESIDENT_MOBILE = RESIDENT_MOBILE;
    }

    public String getISDIAGNOSIS() {
        return ISDIAGNOSIS;
    }

    public void setISDIAGNOSIS(String ISDIAGNOSIS) {
        this.ISDIAGNOSIS = ISDIAGNOSIS;
    }

    public String getRATE() {
        return RATE;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

    public String getSYNTHETICAL_SCORE() {
        return SYNTHETICAL_SCORE;
    }

    public void setSYNTHETICAL_SCORE(String SYNTHETICAL_SCORE) {
        this.SYNTHETICAL_SCORE = SYNTHETICAL_SCORE;
    }

    public String getCOMMENT_TIME() {
        return COMMENT_TIME;
    }

    public void setCOMMENT_TIME(String COMMENT_TIME) {
        this.COMMENT_TIME = COMMENT_TIME;
    }

    public String getCOMMENT_COTENT() {
        return COMMENT_COTENT;
    }

    public void setCOMMENT_COTENT(String COMMENT_COTENT) {
        this.COMMENT_COTENT = COMMENT_COTENT;
    }

    public String getTOTAL_ITME() {
        return TOTAL_ITME;
    }

    public void setTOTAL_ITME(String TOTAL_ITME) {
        this.TOTAL_ITME = TOTAL_ITME;
    }
}
