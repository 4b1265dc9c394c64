/*
 * Holds one index entry: an identifier, code, name, value, upper and lower bounds, unit, tip,
 * explanation and URL, plus source and creation-time text. Every field is a string with a plain
 * getter and setter, and there is no parsing or range check. It is Serializable, so it can be
 * written to a stream along with the rest of its fields.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxHealthIndexResponse implements Serializable {
    /**
     * IND_CTIME and IND_SOURCE keep their upper-case spelling in the accessor names getIND_CTIME
     * and getIND_SOURCE, while the other fields use an m prefix.
     */
    private String IND_CTIME;
    private String IND_SOURCE;

    private String mIndexCode;
    private String mIndexExp;
    private String mIndexId;
    /**
     * mIndexMax and mIndexMin are text. Nothing keeps min at or below max, or compares mIndexValue
     * against them, so a caller must parse all three and handle null or non-numeric input before
     * comparing.
     */
    private String mIndexMax;
    private String mIndexMin;
    private String mIndexName;
    private String mIndexTip;
    private String mIndexUint;
    private String mIndexUrl;
    private String mIndexValue;
    public String getIND_SOURCE() {
        return IND_SOURCE;
    }
    public void setIND_SOURCE(String value) {
        this.IND_SOURCE = value;
    }
    public String getIND_CTIME() {
        return IND_CTIME;
    }
    public void setIND_CTIME(String value) {
        this.IND_CTIME = value;
    }
    /**
     * The accessors keep the m prefix, as in getmIndexId, so any code that finds these values by
     * method name must use that exact spelling.
     */
    public String getmIndexId() {
        return mIndexId;
    }
    public void setmIndexId(String mIndexId) {
        this.mIndexId = mIndexId;
    }
    public String getmIndexName() {
        return mIndexName;
    }
    public void setmIndexName(String mIndexName) {
        this.mIndexName = mIndexName;
    }
    public String getmIndexValue() {
        return mIndexValue;
    }
    public void setmIndexValue(String mIndexValue) {
        this.mIndexValue = mIndexValue;
    }
    public String getmIndexMax() {
        return mIndexMax;
    }
    public void setmIndexMax(String mIndexMax) {
        this.mIndexMax = mIndexMax;
    }
    public String getmIndexMin() {
        return mIndexMin;
    }
    public void setmIndexMin(String mIndexMin) {
        this.mIndexMin = mIndexMin;
    }
    public String getmIndexUint() {
        return mIndexUint;
    }
    public void setmIndexUint(String mIndexUint) {
        this.mIndexUint = mIndexUint;
    }

    public String getmIndexCode() {
        return mIndexCode;
    }
    public void setmIndexCode(String mIndexCode) {
        this.mIndexCode = mIndexCode;
    }
    public String getmIndexTip() {
        return mIndexTip;
    }
    public void setmIndexTip(String mIndexTip) {
        this.mIndexTip = mIndexTip;
    }
    public String getmIndexExp() {
        return mIndexExp;
    }
    public void setmIndexExp(String mIndexExp) {
        this.mIndexExp = mIndexExp;
    }
    public String getmIndexUrl() {
        return mIndexUrl;
    }
    public void setmIndexUrl(String mIndexUrl) {
        this.mIndexUrl = mIndexUrl;
    }

}
