/*
 * Holds one county record as upper-case string fields plus two boolean flags, isAllCity and
 * isSelected. Each field has a plain getter and setter that stores and returns the value
 * unchanged. Every string field starts as null and the booleans start as false until set.
 */
package com.talsadex.client.rsp.obj;

public class JkxSelectCountyResponse {

    private String AREA_FULLNAME;

    /**
     * These accessors sit above the IS_DRUG_CIRCULATION declaration. The order of members in the
     * class does not affect them.
     */
    public String getIS_DRUG_CIRCULATION() {
        return IS_DRUG_CIRCULATION;
    }

    public void setIS_DRUG_CIRCULATION(String IS_DRUG_CIRCULATION) {
        this.IS_DRUG_CIRCULATION = IS_DRUG_CIRCULATION;
    }

    private String IS_DRUG_CIRCULATION;
    private String AREA_LEVEL;
    private String AREA_TYPE;
    private String COUNTY_ID;
    private String COUNTY_NAME;
    private String IS_SHOW;
    private String IS_XNH;
    private String IS_REGISTRATION;
    private String IS_RECORD;
    /**
     * These are primitives, so a value that was never set reads as false rather than null.
     */
    private boolean isAllCity;
    private boolean isSelected;

    public String getAREA_FULLNAME() {
        return AREA_FULLNAME;
    }

    /**
     * The parameter starts with a lowercase letter (aREA_FULLNAME), so the bare name AREA_FULLNAME
     * still refers to the field and the assignment needs no this.
     */
    public void setAREA_FULLNAME(String aREA_FULLNAME) {
        AREA_FULLNAME = aREA_FULLNAME;
    }

    public String getAREA_LEVEL() {
        return AREA_LEVEL;
    }

    public void setAREA_LEVEL(String aREA_LEVEL) {
        AREA_LEVEL = aREA_LEVEL;
    }

    public String getAREA_TYPE() {
        return AREA_TYPE;
    }

    public void setAREA_TYPE(String aREA_TYPE) {
        AREA_TYPE = aREA_TYPE;
    }

    public String getCOUNTY_ID() {
        return COUNTY_ID;
    }

    public void setCOUNTY_ID(String cOUNTY_ID) {
        COUNTY_ID = cOUNTY_ID;
    }

    public String getCOUNTY_NAME() {
        return COUNTY_NAME;
    }

    public void setCOUNTY_NAME(String cOUNTY_NAME) {
        COUNTY_NAME = cOUNTY_NAME;
    }

    public String getIS_SHOW() {
        return IS_SHOW;
    }

    public void setIS_SHOW(String iS_SHOW) {
        IS_SHOW = iS_SHOW;
    }

    public String getIS_XNH() {
        return IS_XNH;
    }

    public void setIS_XNH(String iS_XNH) {
        IS_XNH = iS_XNH;
    }

    public String getIS_REGISTRATION() {
        return IS_REGISTRATION;
    }

    public void setIS_REGISTRATION(String iS_REGISTRATION) {
        IS_REGISTRATION = iS_REGISTRATION;
    }

    public String getIS_RECORD() {
        return IS_RECORD;
    }

    public void setIS_RECORD(String iS_RECORD) {
        IS_RECORD = iS_RECORD;
    }

    /**
     * The boolean pair uses the is/set naming form (isAllCity, setAllCity) instead of the get/set
     * form used for the strings.
     */
    public boolean isAllCity() {
        return isAllCity;
    }

    public void setAllCity(boolean isAllCity) {
        this.isAllCity = isAllCity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
