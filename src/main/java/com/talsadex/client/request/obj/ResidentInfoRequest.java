/*
 * Bean for one resident's profile: twelve String fields, each with a plain getter and setter and
 * no validation. Unset fields stay null, and numeric-looking values such as age are passed as
 * text.
 */
package com.talsadex.client.request.obj;

/**
 * 115 居民信息.
 */
public class ResidentInfoRequest extends AccountRequest {

	/**
	 * residentSfcode is kept as given; nothing here checks its format or ties it to
	 * residentCardNum.
	 */
	private String residentSfcode;
	private String residentName;
	/**
	 * Gender and marital status are free strings, and no allowed set of codes is enforced in this
	 * class.
	 */
	private String residentGender;
	private String residentRofs;
	private String residentMaritalStatus;
	private String residentProfession;
	private String residentEmail;
	/**
	 * The photo is a single String; nothing here encodes, loads or checks it.
	 */
	private String residentPhoto;
	/**
	 * Province and municipality are separate fields and are not cross-checked.
	 */
	private String residentProvince;
	private String residentMunicipality;
	private String residentCardNum;
	/**
	 * Age is stored as text and is not derived from any other field here.
	 */
	private String residentAge;

	public String getResidentSfcode() {
		return residentSfcode;
	}

	public void setResidentSfcode(String residentSfcode) {
		this.residentSfcode = residentSfcode;
	}

	public String getResidentName() {
		return residentName;
	}

	public void setResidentName(String residentName) {
		this.residentName = residentName;
	}

	public String getResidentGender() {
		return residentGender;
	}

	public void setResidentGender(String residentGender) {
		this.residentGender = residentGender;
	}

	public String getResidentRofs() {
		return residentRofs;
	}

	public void setResidentRofs(String residentRofs) {
		this.residentRofs = residentRofs;
	}

	public String getResidentMaritalStatus() {
		return residentMaritalStatus;
	}

	public void setResidentMaritalStatus(String residentMaritalStatus) {
		this.residentMaritalStatus = residentMaritalStatus;
	}

	public String getResidentProfession() {
		return residentProfession;
	}

	public void setResidentProfession(String residentProfession) {
		this.residentProfession = residentProfession;
	}

	public String getResidentEmail() {
		return residentEmail;
	}

	public void setResidentEmail(String residentEmail) {
		this.residentEmail = residentEmail;
	}

	public String getResidentPhoto() {
		return residentPhoto;
	}

	public void setResidentPhoto(String residentPhoto) {
		this.residentPhoto = residentPhoto;
	}

	public String getResidentProvince() {
		return residentProvince;
	}

	public void setResidentProvince(String residentProvince) {
		this.residentProvince = residentProvince;
	}

	public String getResidentMunicipality() {
		return residentMunicipality;
	}

	public void setResidentMunicipality(String residentMunicipality) {
		this.residentMunicipality = residentMunicipality;
	}

	public String getResidentCardNum() {
		return residentCardNum;
	}

	public void setResidentCardNum(String residentCardNum) {
		this.residentCardNum = residentCardNum;
	}

	public String getResidentAge() {
		return residentAge;
	}

	public void setResidentAge(String residentAge) {
		this.residentAge = residentAge;
	}
}
