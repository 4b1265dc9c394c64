/*
 * Holds one family member: record id, member id, name, id code, mobile, birthday, sex, member
 * type, address and mSfcode. Each field has a plain getter and setter and starts null. ClinicInfo
 * writes these same fields through its clinic-named setters, so both classes fill one storage.
 */
package com.talsadex.client.request.obj;

/**
 * 204/261 家庭成员.
 */
public class FamilyMemberEditRequest extends AccountRequest {

	private String id;
	private String memberId;
	private String name;
	private String sfcode;
	private String mobile;
	private String birthday;
	/**
	 * Sex and birthday are free text, and no format or allowed values are checked before they are
	 * stored.
	 */
	private String sex;
	private String memberType;
	private String address;
	/**
	 * Its accessors are getMSfcode and setMSfcode with a capital M; ClinicInfo.setClinicImage
	 * calls setMSfcode.
	 */
	private String mSfcode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSfcode() {
		return sfcode;
	}

	public void setSfcode(String sfcode) {
		this.sfcode = sfcode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMSfcode() {
		return mSfcode;
	}

	public void setMSfcode(String mSfcode) {
		this.mSfcode = mSfcode;
	}
}
