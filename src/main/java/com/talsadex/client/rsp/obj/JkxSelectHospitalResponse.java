/*
 * Holds one hospital search entry as string fields. Three setters normalise their input before
 * storing it, and the rest store values unchanged. The level and feature setters map null, "" or
 * the literal text "null" to the placeholder "无", and the feature getter repeats that check. The
 * distance setter turns a numeric metre value into display text with a unit, and
 * getmHospitalDistance returns that text as is.
 */
package com.talsadex.client.rsp.obj;

import java.text.DecimalFormat;

public class JkxSelectHospitalResponse {
    private String mHospitalId;
    private String mHospitalName;
    private String mHospitalProvince;
    private String mHospitalScore;
    private String mHospitalDesc;
    private String mHospitalPic;
    private String mHospitalLong;
    private String mHospitalLat;
    private String mHospitalDistance;
    private String mHospitalFeature;
    private String mHospitalLevel;
    private String mHospitalType;
    private String mIs_Collection;
    public String getmHospitalType() {
        return mHospitalType;
    }

    public void setmHospitalType(String mHospitalType) {
        this.mHospitalType = mHospitalType;
    }

    /**
     * There is no read-time default here. A level that was never set reads as null, because the
     * "无" substitution happens only in the setter.
     */
    public String getmHospitalLevel() {
        return mHospitalLevel;
    }

    public void setmHospitalLevel(String mHospitalLevel) {
        // The four-letter text "null" is treated the same as a Java null or an empty string.
        if(mHospitalLevel==null||mHospitalLevel.equals("null")||mHospitalLevel.length()==0){
            mHospitalLevel="无";
        }
        this.mHospitalLevel = mHospitalLevel;
    }

    public String getmHospitalDistance() {
        return mHospitalDistance;
    }

    /**
     * Takes a distance string in metres and stores a formatted label. null, "null" or "" become
     * "0", which yields "0m". Values over 1000 are divided by 1000 and formatted with two
     * decimals, so "1500" gives 1.5 and then "1.50km", and "2500" gives "2.50km". Values up to and
     * including 1000 keep their original text, so "1000" gives "1000m" and "850.5" gives "850.5m".
     * A non-numeric string makes Double.parseDouble throw NumberFormatException, and the field
     * keeps its previous value.
     */
    public void setmHospitalDistance(String value) {

        if (value == null || value.equals("null") || value.length() == 0) {
            value = "0";
        }
        // distances above 1000 m are shown in km
        if (Double.parseDouble(value) > 1000) {

            // The string is parsed a second time here, and the division turns metres into
            // kilometres before formatting.
            Double result = Double.parseDouble(value) / 1000;
            // The pattern "0.00" always prints two decimals and at least one integer digit,
            // rounding half-even by DecimalFormat's default, so 1.5 becomes "1.50".
            value = new DecimalFormat("0.00").format(result) + "km";
        } else {
            // The unit is appended to the input text itself rather than to a reformatted number,
            // so "0850" becomes "0850m".
            value += "m";
        }

        this.mHospitalDistance = value;
    }

    /**
     * Repeats the setter's check on read, so a feature that was never set also reads as "无". The
     * substitute is written back to the field.
     */
    public String getmHospitalFeature() {
        if(mHospitalFeature==null||mHospitalFeature.equals("null")||mHospitalFeature.length()==0){
            mHospitalFeature="无";
        }
        return mHospitalFeature;
    }

    public void setmHospitalFeature(String mHospitalFeature) {
        if(mHospitalFeature==null||mHospitalFeature.equals("null")||mHospitalFeature.length()==0){
            mHospitalFeature="无";
        }
        this.mHospitalFeature = mHospitalFeature;
    }

    public String getmHospitalId() {
        return mHospitalId;
    }

    public void setmHospitalId(String mHospitalId) {
        this.mHospitalId = mHospitalId;
    }

    public String getmHospitalName() {
        return mHospitalName;
    }

    public void setmHospitalName(String mHospitalName) {
        this.mHospitalName = mHospitalName;
    }

    public String getmHospitalProvince() {
        return mHospitalProvince;
    }

    public void setmHospitalProvince(String mHospitalProvince) {
        this.mHospitalProvince = mHospitalProvince;
    }

    public String getmHospitalScore() {
        return mHospitalScore;
    }

    public void setmHospitalScore(String mHospitalScore) {
        this.mHospitalScore = mHospitalScore;
    }

    public String getmHospitalDesc() {
        return mHospitalDesc;
    }

    public void setmHospitalDesc(String mHospitalDesc) {
        this.mHospitalDesc = mHospitalDesc;
    }

    public String getmHospitalPic() {
        return mHospitalPic;
    }

    public void setmHospitalPic(String mHospitalPic) {
        this.mHospitalPic = mHospitalPic;
    }

    public String getmHospitalLong() {
        return mHospitalLong;
    }

    public void setmHospitalLong(String mHospitalLong) {
        this.mHospitalLong = mHospitalLong;
    }

    public String getmHospitalLat() {
        return mHospitalLat;
    }

    public void setmHospitalLat(String mHospitalLat) {
        this.mHospitalLat = mHospitalLat;
    }

    public String getmIs_Collection() {
        return mIs_Collection;
    }

    public void setmIs_Collection(String mIs_Collection) {
        this.mIs_Collection = mIs_Collection;
    }

    /**
     * Its field is declared at the end of the class. This pair stores and returns the value with
     * no default, unlike mHospitalFeature.
     */
    public String getmProfessional_filed() {
        return mProfessional_filed;
    }

    public void setmProfessional_filed(String mProfessional_filed) {
        this.mProfessional_filed = mProfessional_filed;
    }

    private String mProfessional_filed;
}
