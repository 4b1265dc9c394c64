/*
 * Adds clinic-named setters that each forward to one FamilyMemberEditRequest setter, so the clinic
 * name only decides which member field a value lands in. For example, setClinicPhone fills
 * memberId and setClinicIntro fills birthday. No getters are added, so values are read back under
 * the member names.
 */
package com.talsadex.client.request.obj;

/**
 * 204/261 家庭成员 as built by the add-member view.
 */
public class ClinicInfo extends FamilyMemberEditRequest {

	public void setClinicZip(String value) {
		setId(value);
	}

	public void setClinicPhone(String value) {
		setMemberId(value);
	}

	public void setClinicCode(String value) {
		setName(value);
	}

	public void setClinicName(String value) {
		setSfcode(value);
	}

	public void setClinicHours(String value) {
		setMobile(value);
	}

	public void setClinicIntro(String value) {
		setBirthday(value);
	}

	public void setClinicFax(String value) {
		setSex(value);
	}

	public void setClinicWeb(String value) {
		setMemberType(value);
	}

	public void setClinicRegion(String value) {
		setAddress(value);
	}

	public void setClinicImage(String value) {
		setMSfcode(value);
	}
}
