/*
 * Holds one record of mFriend- and mGuardian-prefixed string properties plus a boolean selection
 * flag. Each field has a getter and setter that store and return the value unchanged, with no
 * validation, so null, empty or malformed strings are kept as given. It implements Serializable,
 * so every field, including the flag, travels with a serialized instance.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxFriendsInfoResponse implements Serializable {

    /**
     * The serialVersionUID is fixed at 1L, so adding compatible fields keeps older serialized data
     * readable, while changing this value makes it unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String mFriendId;
    private String mFriendName;
    private String mFriendSfCode;
    private String mFriendMobile;
    private String mFriendCardNum;
    /**
     * mFriendAge and mFriendBirthDay are stored separately as strings; nothing recomputes the age
     * from the birthday or checks that they agree.
     */
    private String mFriendAge;
    private String mFriendAddr;
    private String mFriendGender;
    private String mFriendMaritalStatus;
    private String mFriendBirthDay;
    private String mGuardianName;
    private String mGuardianMobile;
    /**
     * The mGuardian fields are independent of the mFriend fields, so setting mFriendMobile, for
     * instance, leaves mGuardianMobile untouched.
     */
    private String mGuardianSfCode;
    private String mFriendType;
    private String mNH_CODE;
    /**
     * mSelect is the only non-String field. It defaults to false, and its getter follows the
     * boolean is-prefix form, which gives the name ismSelect.
     */
    private boolean mSelect;

    public String getmFriendBirthDay() {
        return mFriendBirthDay;
    }

    public void setmFriendBirthDay(String mFriendBirthDay) {
        this.mFriendBirthDay = mFriendBirthDay;
    }

    /**
     * Returns false on a new instance until setmSelect(true) is called.
     */
    public boolean ismSelect() {
        return mSelect;
    }

    /**
     * Changing the flag affects only this object. The class defines no equals or hashCode, so the
     * flag never takes part in comparisons.
     */
    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    public String getmFriendId() {
        return mFriendId;
    }

    public void setmFriendId(String mFriendId) {
        this.mFriendId = mFriendId;
    }

    public String getmFriendName() {
        return mFriendName;
    }

    public void setmFriendName(String mFriendName) {
        this.mFriendName = mFriendName;
    }

    public String getmFriendSfCode() {
        return mFriendSfCode;
    }

    public void setmFriendSfCode(String mFriendSfCode) {
        this.mFriendSfCode = mFriendSfCode;
    }

    public String getmFriendMobile() {
        return mFriendMobile;
    }

    public void setmFriendMobile(String mFriendMobile) {
        this.mFriendMobile = mFriendMobile;
    }

    public String getmFriendCardNum() {
        return mFriendCardNum;
    }

    public void setmFriendCardNum(String mFriendCardNum) {
        this.mFriendCardNum = mFriendCardNum;
    }

    public String getmFriendAge() {
        return mFriendAge;
    }

    public void setmFriendAge(String mFriendAge) {
        this.mFriendAge = mFriendAge;
    }

    public String getmFriendAddr() {
        return mFriendAddr;
    }

    public void setmFriendAddr(String mFriendAddr) {
        this.mFriendAddr = mFriendAddr;
    }

    public String getmFriendGender() {
        return mFriendGender;
    }

    public void setmFriendGender(String mFriendGender) {
        this.mFriendGender = mFriendGender;
    }

    public String getmFriendMaritalStatus() {
        return mFriendMaritalStatus;
    }

    public void setmFriendMaritalStatus(String mFriendMaritalStatus) {
        this.mFriendMaritalStatus = mFriendMaritalStatus;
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

    public String getmGuardianSfCode() {
        return mGuardianSfCode;
    }

    public void setmGuardianSfCode(String mGuardianSfCode) {
        this.mGuardianSfCode = mGuardianSfCode;
    }
    
    /**
     * @return the mFriendType
     */
    public String getmFriendType() {
        return mFriendType;
    }

    /**
     * @param mFriendType the mFriendType to set
     */
    public void setmFriendType(String mFriendType) {
        this.mFriendType = mFriendType;
    }

    /**
     * @return the mNH_CODE
     */
    public String getmNH_CODE() {
	return mNH_CODE;
    }

    /**
     * @param mNH_CODE the mNH_CODE to set
     */
    public void setmNH_CODE(String mNH_CODE) {
	this.mNH_CODE = mNH_CODE;
    }

}
