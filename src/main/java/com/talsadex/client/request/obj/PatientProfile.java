/*
 * Stores a relative's identity, contact and guardian details on AccountRequest. Most fields have
 * matching friend-named setters and getters, but friendId is set only through setBloodType. A
 * second set of getters returns the same fields under unrelated names, so a value written under
 * one name is read back under another: setFriendName followed by getAllergy yields the name.
 * MemberInfo extends this class without adding anything.
 */
package com.talsadex.client.request.obj;

/**
 * 126/127 亲友信息; the views read the fields under the older names (getAllergy = name, ...).
 */
public class PatientProfile extends AccountRequest {

	/**
	 * Written only by setBloodType and read by both getFriendId and getBloodType.
	 */
	private String friendId;
	private String friendName;
	private String friendSfcode;
	private String friendMobile;
	private String friendCardNum;
	private String friendAge;
	private String friendAddr;
	private String friendGender;
	private String friendMaritalStatus;
	private String guardianName;
	private String guardianMobile;
	private String guardianSfcode;
	private String friendBirthday;

	public String getFriendId() {
		return friendId;
	}

	public String getFriendName() {
		return friendName;
	}

	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	public String getFriendSfcode() {
		return friendSfcode;
	}

	public void setFriendSfcode(String friendSfcode) {
		this.friendSfcode = friendSfcode;
	}

	public String getFriendMobile() {
		return friendMobile;
	}

	public void setFriendMobile(String friendMobile) {
		this.friendMobile = friendMobile;
	}

	public String getFriendCardNum() {
		return friendCardNum;
	}

	public void setFriendCardNum(String friendCardNum) {
		this.friendCardNum = friendCardNum;
	}

	public String getFriendAge() {
		return friendAge;
	}

	public void setFriendAge(String friendAge) {
		this.friendAge = friendAge;
	}

	public String getFriendAddr() {
		return friendAddr;
	}

	public void setFriendAddr(String friendAddr) {
		this.friendAddr = friendAddr;
	}

	public String getFriendGender() {
		return friendGender;
	}

	public void setFriendGender(String friendGender) {
		this.friendGender = friendGender;
	}

	public String getFriendMaritalStatus() {
		return friendMaritalStatus;
	}

	public void setFriendMaritalStatus(String friendMaritalStatus) {
		this.friendMaritalStatus = friendMaritalStatus;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public String getGuardianMobile() {
		return guardianMobile;
	}

	public void setGuardianMobile(String guardianMobile) {
		this.guardianMobile = guardianMobile;
	}

	public String getGuardianSfcode() {
		return guardianSfcode;
	}

	public void setGuardianSfcode(String guardianSfcode) {
		this.guardianSfcode = guardianSfcode;
	}

	public String getFriendBirthday() {
		return friendBirthday;
	}

	public void setFriendBirthday(String friendBirthday) {
		this.friendBirthday = friendBirthday;
	}

	/**
	 * The only setter for friendId; getBloodType and getFriendId both return that same value.
	 */
	public void setBloodType(String value) {
		this.friendId = value;
	}

	public String getBloodType() {
		return friendId;
	}

	/**
	 * From here on, each getter is an alias returning a friend or guardian field in declaration
	 * order, apart from marital status. getAllergy gives friendName, getDiagnosis gives
	 * friendSfcode, and so on down to getRemark, which gives friendBirthday.
	 */
	public String getAllergy() {
		return friendName;
	}

	public String getDiagnosis() {
		return friendSfcode;
	}

	public String getMedication() {
		return friendMobile;
	}

	public String getHistory() {
		return friendCardNum;
	}

	/**
	 * Returns friendAge, not a guardian field; the guardian values come out of getEducation,
	 * getReligion and getResidence.
	 */
	public String getGuardian() {
		return friendAge;
	}

	public String getInsurance() {
		return friendAddr;
	}

	public String getOccupation() {
		return friendGender;
	}

	public String getEducation() {
		return guardianName;
	}

	public String getReligion() {
		return guardianMobile;
	}

	public String getResidence() {
		return guardianSfcode;
	}

	public String getRemark() {
		return friendBirthday;
	}

	/**
	 * Returns the same value as getFriendMaritalStatus.
	 */
	public String getMaritalStatus() {
		return friendMaritalStatus;
	}
}
