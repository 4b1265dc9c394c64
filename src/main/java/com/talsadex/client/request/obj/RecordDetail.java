/*
 * Holds a user's identity, contact, household and rural-cooperative fields on AccountRequest.
 * Several setter names point at differently named fields, and some fields have two or more names.
 * sfcode is reachable as slot1 and as idCard, residentAddress as slot13 and as address, and
 * gwAcCode is read by both getHealthArea and getEmergencyContact. Fields with only alias setters,
 * such as gender via setSex and rofs via setEducation, have no setter that matches their getter.
 */
package com.talsadex.client.request.obj;

/**
 * 129 修改用户信息: slotN follow the keys; the view uses the named setters.
 */
public class RecordDetail extends AccountRequest {

	private String sfcode;
	private String name;
	private String gender;
	private String rofs;
	private String maritalStatus;
	private String profession;
	private String email;
	private String photo;
	private String province;
	private String municipality;
	private String cardNum;
	private String age;
	private String residentAddress;
	private String gwAcCode;
	private String nhCode;
	private String nhAcCode;

	public String getSfcode() {
		return sfcode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public String getRofs() {
		return rofs;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoto() {
		return photo;
	}

	public String getProvince() {
		return province;
	}

	public String getMunicipality() {
		return municipality;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getResidentAddress() {
		return residentAddress;
	}

	public String getGwAcCode() {
		return gwAcCode;
	}

	public String getNhCode() {
		return nhCode;
	}

	public String getNhAcCode() {
		return nhAcCode;
	}

	/**
	 * setSlot1 and setIdCard write the same sfcode, so the last call wins; getSlot1, getIdCard and
	 * getSfcode all return it.
	 */
	public void setSlot1(String value) {
		this.sfcode = value;
	}

	public String getSlot1() {
		return sfcode;
	}

	public void setIdCard(String value) {
		this.sfcode = value;
	}

	public String getIdCard() {
		return sfcode;
	}

	public void setSex(String value) {
		this.gender = value;
	}

	public void setEducation(String value) {
		this.rofs = value;
	}

	public void setMarriage(String value) {
		this.maritalStatus = value;
	}

	/**
	 * The three extra setters fill photo, province and municipality, which are read back by
	 * getPhoto, getProvince and getMunicipality.
	 */
	public void setExtraInfo(String value) {
		this.photo = value;
	}

	public void setExtraNote(String value) {
		this.province = value;
	}

	public void setExtraRemark(String value) {
		this.municipality = value;
	}

	public void setMedicalCard(String value) {
		this.cardNum = value;
	}

	public void setSlot13(String value) {
		this.residentAddress = value;
	}

	public String getSlot13() {
		return residentAddress;
	}

	public void setAddress(String value) {
		this.residentAddress = value;
	}

	public void setHealthArea(String value) {
		this.gwAcCode = value;
	}

	public String getHealthArea() {
		return gwAcCode;
	}

	/**
	 * Returns gwAcCode, the same value as getHealthArea and getGwAcCode.
	 */
	public String getEmergencyContact() {
		return gwAcCode;
	}

	/**
	 * The rural number and rural area go into nhCode and nhAcCode.
	 */
	public void setRuralNumber(String value) {
		this.nhCode = value;
	}

	public void setRuralArea(String value) {
		this.nhAcCode = value;
	}
}
