/*
 * Holds one hospital entry as plain string fields, each with a getter and a setter, and the
 * setters store values as given with no checks. Two getters, for the professional field and the
 * level, replace a null or empty value with the placeholder "无". They also write that placeholder
 * back into the field, so after the first read the stored value is no longer null or empty.
 */
package com.talsadex.client.rsp.obj;

public class JkxSelectCollectHospitalResponse {
    private String mShop_ID;//医院id
    private String mShop_Longitude;//经度
    private String mShop_Latitude;//纬度
    private String mShop_Pic;//图片
    private String mShop_Desc;//医院描述
    private String mShop_Score;//医院星级
    private String mShop_Province;
    private String mTargetName;//医院名
    private String mShop_Professional_Filed;//专业领域
    private String mShop_Level;//医院等级
    private String mShop_Distance;
    private String mC_ID;
    public String getmC_ID() {
        return mC_ID;
    }

    public String getmShop_Province() {
        return mShop_Province;
    }

    public void setmShop_Province(String mShop_Province) {
        this.mShop_Province = mShop_Province;
    }

    public String getmShop_Score() {
        return mShop_Score;
    }

    public void setmShop_Score(String mShop_Score) {
        this.mShop_Score = mShop_Score;
    }

    public String getmShop_Desc() {
        return mShop_Desc;
    }

    public void setmShop_Desc(String mShop_Desc) {
        this.mShop_Desc = mShop_Desc;
    }

    public String getmShop_Pic() {
        return mShop_Pic;
    }

    public void setmShop_Pic(String mShop_Pic) {
        this.mShop_Pic = mShop_Pic;
    }

    public String getmShop_Longitude() {
        return mShop_Longitude;
    }

    public void setmShop_Longitude(String mShop_Longitude) {
        this.mShop_Longitude = mShop_Longitude;
    }

    public String getmShop_Latitude() {
        return mShop_Latitude;
    }

    public void setmShop_Latitude(String mShop_Latitude) {
        this.mShop_Latitude = mShop_Latitude;
    }

    public String getmShop_ID() {
        return mShop_ID;
    }

    public void setmShop_ID(String mShop_ID) {
        this.mShop_ID = mShop_ID;
    }

    public void setmC_ID(String mC_ID) {
        this.mC_ID = mC_ID;
    }

    public String getmTargetName() {
        return mTargetName;
    }

    public void setmTargetName(String mTargetName) {
        this.mTargetName = mTargetName;
    }

    /**
     * Reading has a side effect. A null or "" value is replaced by "无" in the field itself, so
     * later reads also return "无". Whitespace-only text such as " " is not empty and passes
     * through unchanged.
     */
    public String getmShop_Professional_Filed() {
        if(mShop_Professional_Filed==null||mShop_Professional_Filed.equals("")){
            mShop_Professional_Filed="无";
        }
        return mShop_Professional_Filed;
    }

    /**
     * Stores the value unchanged, so a null or "" set here only turns into "无" on the next get.
     */
    public void setmShop_Professional_Filed(String mShop_Professional_Filed) {
        this.mShop_Professional_Filed = mShop_Professional_Filed;
    }

    /**
     * Uses the same read-time default as the professional field: null or "" becomes "无" and is
     * stored. Unlike the setters in JkxSelectHospitalResponse, the text "null" is not treated as
     * missing here.
     */
    public String getmShop_Level() {
        if(mShop_Level==null||mShop_Level.equals("")){
            mShop_Level="无";
        }
        return mShop_Level;
    }

    public void setmShop_Level(String mShop_Level) {
        this.mShop_Level = mShop_Level;
    }

    /**
     * Returned exactly as set. Unlike the hospital search entry, no unit suffix or km conversion
     * is applied.
     */
    public String getmShop_Distance() {
        return mShop_Distance;
    }

    public void setmShop_Distance(String mShop_Distance) {
        this.mShop_Distance = mShop_Distance;
    }
}
