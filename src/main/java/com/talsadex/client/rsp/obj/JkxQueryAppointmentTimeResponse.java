/*
 * Holds one entry from an appointment-time query as thirteen string fields, each with a plain
 * getter and setter and no validation. Numeric-looking values such as the price and the surplus
 * count stay as text exactly as supplied. A caller that compares or adds them must parse them
 * first and handle null or non-numeric input.
 */
package com.talsadex.client.rsp.obj;

public class JkxQueryAppointmentTimeResponse {

    /**
     * The m prefix is kept in the accessor names too, so the getter for this field is
     * getmDoctorProductId, and the same pattern holds for every field here.
     */
    private String mDoctorProductId;//产品Id mDoctorProductId
    private String mDoctorShopId;//医院Id
    private String mDoctorPcateId;//产品分类Id
    private String mDoctorProductName;//产品名称
    private String mDoctorInCty;//医院名称 mDoctorInCty
    /**
     * Kept as a string, so checking whether anything remains means parsing this value and guarding
     * against null first.
     */
    private String mDoctorInSurplus;//剩余  mDoctorInSurplus
    private String mDoctorPcateName;//分类名称 mDoctorPcateName
    private String mDoctorProductDesc;//产品描述
    /**
     * No currency or number format is enforced, so text such as an empty string passes through
     * unchanged.
     */
    private String mDoctorProductPrice;//费用 mDoctorProductPrice

    private String mDoctorProductExt;//备注  mDoctorProductExt
    /**
     * This field, mDoctorProductPeriod and mDoctorProductIN_STATUS are set independently, and
     * nothing here keeps the three consistent with each other.
     */
    private String mDoctorProductTime;//出诊时间 mDoctorProductTime
    private String mDoctorProductPeriod;//时段 mDoctorProductPeriod
    /**
     * Declared last among the fields, but its accessors come first in the class; the order has no
     * effect on behaviour.
     */
    private String mDoctorProductIN_STATUS;//剩余的时间段

    public String getmDoctorProductIN_STATUS() {
        return mDoctorProductIN_STATUS;
    }

    public void setmDoctorProductIN_STATUS(String mDoctorProductIN_STATUS) {
        this.mDoctorProductIN_STATUS = mDoctorProductIN_STATUS;
    }

    public String getmDoctorProductId() {
        return mDoctorProductId;
    }

    public void setmDoctorProductId(String mDoctorProductId) {
        this.mDoctorProductId = mDoctorProductId;
    }

    public String getmDoctorShopId() {
        return mDoctorShopId;
    }

    public void setmDoctorShopId(String mDoctorShopId) {
        this.mDoctorShopId = mDoctorShopId;
    }

    public String getmDoctorPcateId() {
        return mDoctorPcateId;
    }

    public void setmDoctorPcateId(String mDoctorPcateId) {
        this.mDoctorPcateId = mDoctorPcateId;
    }

    public String getmDoctorProductName() {
        return mDoctorProductName;
    }

    public void setmDoctorProductName(String mDoctorProductName) {
        this.mDoctorProductName = mDoctorProductName;
    }

    public String getmDoctorInCty() {
        return mDoctorInCty;
    }

    public void setmDoctorInCty(String mDoctorInCty) {
        this.mDoctorInCty = mDoctorInCty;
    }

    public String getmDoctorInSurplus() {
        return mDoctorInSurplus;
    }

    public void setmDoctorInSurplus(String mDoctorInSurplus) {
        this.mDoctorInSurplus = mDoctorInSurplus;
    }

    public String getmDoctorPcateName() {
        return mDoctorPcateName;
    }

    public void setmDoctorPcateName(String mDoctorPcateName) {
        this.mDoctorPcateName = mDoctorPcateName;
    }

    public String getmDoctorProductDesc() {
        return mDoctorProductDesc;
    }

    public void setmDoctorProductDesc(String mDoctorProductDesc) {
        this.mDoctorProductDesc = mDoctorProductDesc;
    }

    public String getmDoctorProductPrice() {
        return mDoctorProductPrice;
    }

    public void setmDoctorProductPrice(String mDoctorProductPrice) {
        this.mDoctorProductPrice = mDoctorProductPrice;
    }

    public String getmDoctorProductExt() {
        return mDoctorProductExt;
    }

    public void setmDoctorProductExt(String mDoctorProductExt) {
        this.mDoctorProductExt = mDoctorProductExt;
    }

    public String getmDoctorProductTime() {
        return mDoctorProductTime;
    }

    public void setmDoctorProductTime(String mDoctorProductTime) {
        this.mDoctorProductTime = mDoctorProductTime;
    }

    public String getmDoctorProductPeriod() {
        return mDoctorProductPeriod;
    }

    public void setmDoctorProductPeriod(String mDoctorProductPeriod) {
        this.mDoctorProductPeriod = mDoctorProductPeriod;
    }
}
