/*
 * Holds one province record as string fields plus a list of JkxSelectCityResponse children. Plain
 * fields keep whatever is set. The city list is built one city at a time through setCityList,
 * which appends instead of replacing, so it stays null until a non-null city is added. Some fields
 * carry an m prefix and some do not, and each accessor follows its field's name.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSelectProvinceResponse {

    private String AREA_FULLNAME;
    private String IS_DRUG_CIRCULATION;
    private String PROVINCE_ID;
    private String PROVINCE_NAME;
    private String IS_RECORD;

    public String getIS_DRUG_CIRCULATION() {
        return IS_DRUG_CIRCULATION;
    }

    public void setIS_DRUG_CIRCULATION(String IS_DRUG_CIRCULATION) {
        this.IS_DRUG_CIRCULATION = IS_DRUG_CIRCULATION;
    }

    private String mAREA_LEVEL;
    private String mAREA_TYPE;
    private String mIS_SHOW;
    private String mIS_XNH;
    private String mIS_REGISTRATION;

    public String getAREA_FULLNAME() {
        return AREA_FULLNAME;
    }

    public void setAREA_FULLNAME(String aREA_FULLNAME) {
        AREA_FULLNAME = aREA_FULLNAME;
    }

    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(String pROVINCE_ID) {
        PROVINCE_ID = pROVINCE_ID;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String pROVINCE_NAME) {
        PROVINCE_NAME = pROVINCE_NAME;
    }

    public String getmAREA_LEVEL() {
        return mAREA_LEVEL;
    }

    public void setmAREA_LEVEL(String mAREA_LEVEL) {
        this.mAREA_LEVEL = mAREA_LEVEL;
    }

    /**
     * This list is the only field whose setter adds to the value instead of overwriting it.
     */
    private ArrayList<JkxSelectCityResponse> mCityList;

    public ArrayList<JkxSelectCityResponse> getCityList() {
        return mCityList;
    }

    /**
     * Despite its name, this method takes a single city. A null argument is ignored, and the first
     * non-null one creates the list. Each further call adds one more entry with no duplicate
     * check, so passing the same city twice leaves two entries.
     */
    public void setCityList(JkxSelectCityResponse mCityList) {
        if(mCityList!=null){
            // this. is needed because the parameter shadows the field of the same name, and
            // without it the check would test the argument instead.
            if(this.mCityList==null){
                this.mCityList=new ArrayList<>();
            }
            this.mCityList.add(mCityList);
        }
    }

    public String getmAREA_TYPE() {
        return mAREA_TYPE;
    }

    public void setmAREA_TYPE(String mAREA_TYPE) {
        this.mAREA_TYPE = mAREA_TYPE;
    }

    public String getmIS_SHOW() {
        return mIS_SHOW;
    }

    public void setmIS_SHOW(String mIS_SHOW) {
        this.mIS_SHOW = mIS_SHOW;
    }

    public String getmIS_XNH() {
        return mIS_XNH;
    }

    public void setmIS_XNH(String mIS_XNH) {
        this.mIS_XNH = mIS_XNH;
    }

    public String getmIS_REGISTRATION() {
        return mIS_REGISTRATION;
    }

    public void setmIS_REGISTRATION(String mIS_REGISTRATION) {
        this.mIS_REGISTRATION = mIS_REGISTRATION;
    }

    public String getIS_RECORD() {
        return IS_RECORD;
    }

    public void setIS_RECORD(String IS_RECORD) {
        this.IS_RECORD = IS_RECORD;
    }
}
