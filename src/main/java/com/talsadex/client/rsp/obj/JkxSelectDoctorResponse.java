/*
 * Holds one doctor entry as thirteen string fields, each with a getter that returns it and a
 * setter that stores it unchanged. Nothing is validated, trimmed or defaulted, so unset fields
 * read as null.
 */
package com.talsadex.client.rsp.obj;

public class JkxSelectDoctorResponse {
    private String mDoctorName;
    private String mDoctorKeyWords;
    private String mDoctorContent;
    /**
     * Category and mDoctorCateId are stored separately, and setting one does not update the other.
     */
    private String mDoctorCategory;
    private String mDoctorSiteId;
    private String mDoctorSummary;
    private String mDoctorSubtitle;
    private String mDoctorCateId;
    private String mDoctorArticleId;
    private String mDoctorAuthor;
    private String mDoctorImage;
    /**
     * The score is kept as a String, so any numeric use needs parsing by the caller, and null
     * means it was never set.
     */
    private String mDoctorScore;
    /**
     * This field breaks the mDoctor prefix used by the others, and its accessors keep the name as
     * it stands (getmHOS_ID, setmHOS_ID).
     */
    private String mHOS_ID;



    /**
     * Accessor names keep the field's m prefix (getmDoctorName), so tools that derive property
     * names from get/set methods see names beginning with m.
     */
    public String getmDoctorName() {
        return mDoctorName;
    }

    public void setmDoctorName(String mDoctorName) {
        this.mDoctorName = mDoctorName;
    }

    public String getmDoctorKeyWords() {
        return mDoctorKeyWords;
    }

    public void setmDoctorKeyWords(String mDoctorKeyWords) {
        this.mDoctorKeyWords = mDoctorKeyWords;
    }

    public String getmDoctorContent() {
        return mDoctorContent;
    }

    public void setmDoctorContent(String mDoctorContent) {
        this.mDoctorContent = mDoctorContent;
    }

    public String getmDoctorCategory() {
        return mDoctorCategory;
    }

    public void setmDoctorCategory(String mDoctorCategory) {
        this.mDoctorCategory = mDoctorCategory;
    }

    public String getmDoctorSiteId() {
        return mDoctorSiteId;
    }

    public void setmDoctorSiteId(String mDoctorSiteId) {
        this.mDoctorSiteId = mDoctorSiteId;
    }

    public String getmDoctorSummary() {
        return mDoctorSummary;
    }

    public void setmDoctorSummary(String mDoctorSummary) {
        this.mDoctorSummary = mDoctorSummary;
    }

    public String getmDoctorSubtitle() {
        return mDoctorSubtitle;
    }

    public void setmDoctorSubtitle(String mDoctorSubtitle) {
        this.mDoctorSubtitle = mDoctorSubtitle;
    }

    public String getmDoctorCateId() {
        return mDoctorCateId;
    }

    public void setmDoctorCateId(String mDoctorCateId) {
        this.mDoctorCateId = mDoctorCateId;
    }

    public String getmDoctorArticleId() {
        return mDoctorArticleId;
    }

    public void setmDoctorArticleId(String mDoctorArticleId) {
        this.mDoctorArticleId = mDoctorArticleId;
    }

    public String getmDoctorAuthor() {
        return mDoctorAuthor;
    }

    public void setmDoctorAuthor(String mDoctorAuthor) {
        this.mDoctorAuthor = mDoctorAuthor;
    }

    public String getmDoctorImage() {
        return mDoctorImage;
    }

    public void setmDoctorImage(String mDoctorImage) {
        this.mDoctorImage = mDoctorImage;
    }

    public String getmDoctorScore() {
        return mDoctorScore;
    }

    public void setmDoctorScore(String mDoctorScore) {
        this.mDoctorScore = mDoctorScore;
    }

    public String getmHOS_ID() {
        return mHOS_ID;
    }

    public void setmHOS_ID(String mHOS_ID) {
        this.mHOS_ID = mHOS_ID;
    }
}
