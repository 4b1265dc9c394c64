/*
 * Holds one order record as a flat set of text values, each kept in its own private field and read
 * or written only through its matching getter and setter. The class implements Serializable but
 * does not extend JkxResponseBase, unlike the list wrapper that collects it, so it carries nothing
 * beyond the thirty fields declared here. Every value is a String, including price, coordinates,
 * age and times. No parsing, range check or conversion happens here, so any number or date must be
 * parsed by the caller.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxAllOrderResponse implements Serializable {

    /**
     * Kept fixed so that, under Java serialization rules, a compatible change such as adding a
     * field still lets older serialized instances be read back; changing this value makes them
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No field has an initializer, so every getter returns null for any value that was never set,
     * and callers must handle null for each of the thirty properties.
     */
    private String mOrderId;
    private String mOrderFlow;
    private String mOrderStatus;
    /**
     * Stored separately from mOrderStatus; the two setters are independent, so nothing here keeps
     * the pair consistent.
     */
    private String mOrderStatusFlow;
    private String mHospitalId;
    private String mHospitalName;
    private String mPcateName;
    private String mProductId;
    private String mProductName;
    private String mProductType;
    private String mAgentName;
    private String mReceiveName;
    private String mReceiveSfcode;
    private String mReceiveMobile;
    private String mReceiveGender;
    private String mReceiveCradNum;
    private String mReceiveAge;
    private String mReceiveAddr;
    private String mGuardianName;
    private String mGuardianMobile;
    private String mGuardianSfcode;
    private String mPiNum;
    /**
     * Kept as text, so a value such as 12.50 stays exactly as received, with no rounding; any
     * arithmetic needs an explicit parse, which can fail on blank or malformed input.
     */
    private String mProductPrice;
    /**
     * Both coordinates stay as Strings; a caller building a numeric position must parse each one
     * and handle null when either was never set.
     */
    private String mOrderLng;
    private String mOrderLat;
    /**
     * Start and end values are unrelated fields, and no check here makes sure one comes before the
     * other.
     */
    private String mInStime;
    private String mInEtime;
    private String mInDate;
    private String mProductTime;
    /**
     * The name mixes the m prefix with an upper-case suffix, and its accessors copy it exactly as
     * getmDOCTOR_NAME and setmDOCTOR_NAME.
     */
    private String mDOCTOR_NAME;

    /**
     * Each accessor name is get or set followed by the full field name, including the m prefix,
     * for example getmOrderId; any code that finds properties by method name depends on this exact
     * spelling.
     */
    public String getmDOCTOR_NAME() {
        return mDOCTOR_NAME;
    }

    public void setmDOCTOR_NAME(String mDOCTOR_NAME) {
        this.mDOCTOR_NAME = mDOCTOR_NAME;
    }

    public String getmProductTime() {
        return mProductTime;
    }

    public void setmProductTime(String mProductTime) {
        this.mProductTime = mProductTime;
    }

    public String getmInDate() {
        return mInDate;
    }

    public void setmInDate(String mInDate) {
        this.mInDate = mInDate;
    }

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getmOrderStatus() {
        return mOrderStatus;
    }

    public void setmOrderStatus(String mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public String getmOrderFlow() {
        return mOrderFlow;
    }

    public void setmOrderFlow(String mOrderFlow) {
        this.mOrderFlow = mOrderFlow;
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

    public String getmPcateName() {
        return mPcateName;
    }

    public void setmPcateName(String mPcateName) {
        this.mPcateName = mPcateName;
    }

    public String getmProductId() {
        return mProductId;
    }

    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public String getmProductName() {
        return mProductName;
    }

    public void setmProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public String getmProductType() {
        return mProductType;
    }

    public void setmProductType(String mProductType) {
        this.mProductType = mProductType;
    }

    public String getmAgentName() {
        return mAgentName;
    }

    public void setmAgentName(String mAgentName) {
        this.mAgentName = mAgentName;
    }

    public String getmReceiveName() {
        return mReceiveName;
    }

    public void setmReceiveName(String mReceiveName) {
        this.mReceiveName = mReceiveName;
    }

    public String getmReceiveSfcode() {
        return mReceiveSfcode;
    }

    public void setmReceiveSfcode(String mReceiveSfcode) {
        this.mReceiveSfcode = mReceiveSfcode;
    }

    public String getmReceiveMobile() {
        return mReceiveMobile;
    }

    public void setmReceiveMobile(String mReceiveMobile) {
        this.mReceiveMobile = mReceiveMobile;
    }

    public String getmReceiveGender() {
        return mReceiveGender;
    }

    public void setmReceiveGender(String mReceiveGender) {
        this.mReceiveGender = mReceiveGender;
    }

    public String getmReceiveCradNum() {
        return mReceiveCradNum;
    }

    /**
     * This getter and its setter sit between the two accessors for mReceiveCradNum; the order of
     * members has no effect on behaviour.
     */
    public String getmOrderStatusFlow() {
        return mOrderStatusFlow;
    }

    public void setmOrderStatusFlow(String mOrderStatusFlow) {
        this.mOrderStatusFlow = mOrderStatusFlow;
    }

    public void setmReceiveCradNum(String mReceiveCradNum) {
        this.mReceiveCradNum = mReceiveCradNum;
    }

    public String getmReceiveAge() {
        return mReceiveAge;
    }

    public void setmReceiveAge(String mReceiveAge) {
        this.mReceiveAge = mReceiveAge;
    }

    public String getmReceiveAddr() {
        return mReceiveAddr;
    }

    public void setmReceiveAddr(String mReceiveAddr) {
        this.mReceiveAddr = mReceiveAddr;
    }

    public String getmGuardianName() {
        return mGuardianName;
    }

    public void setmGuardianName(String mGuardianName) {
        this.mGuardianName = mGuardianName;
    }

    public String getmGuardianMobile() {
        return mGuardianMobile;
    }

    public void setmGuardianMobile(String mGuardianMobile) {
        this.mGuardianMobile = mGuardianMobile;
    }

    public String getmGuardianSfcode() {
        return mGuardianSfcode;
    }

    public void setmGuardianSfcode(String mGuardianSfcode) {
        this.mGuardianSfcode = mGuardianSfcode;
    }

    public String getmInStime() {
        return mInStime;
    }

    public void setmInStime(String mInStime) {
        this.mInStime = mInStime;
    }

    public String getmInEtime() {
        return mInEtime;
    }

    public void setmInEtime(String mInEtime) {
        this.mInEtime = mInEtime;
    }

    public String getmPiNum() {
        return mPiNum;
    }

    public void setmPiNum(String mPiNum) {
        this.mPiNum = mPiNum;
    }

    public String getmProductPrice() {
        return mProductPrice;
    }

    public void setmProductPrice(String mProductPrice) {
        this.mProductPrice = mProductPrice;
    }

    public String getmOrderLng() {
        return mOrderLng;
    }

    public void setmOrderLng(String mOrderLng) {
        this.mOrderLng = mOrderLng;
    }

    public String getmOrderLat() {
        return mOrderLat;
    }

    public void setmOrderLat(String mOrderLat) {
        this.mOrderLat = mOrderLat;
    }
}
