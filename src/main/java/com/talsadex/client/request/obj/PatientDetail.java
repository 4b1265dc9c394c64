/*
 * Gives RegisterOrderRequest short setter names for the patient, guardian and visit fields. Each
 * one forwards to one inherited setter with no conversion.
 */
package com.talsadex.client.request.obj;

/**
 * 232 预约挂号 as built by the visit view.
 */
public class PatientDetail extends RegisterOrderRequest {

	public void setName(String value) {
		setReceiveName(value);
	}

	public void setSfcode(String value) {
		setReceiveSfcode(value);
	}

	public void setMobile(String value) {
		setReceiveMobile(value);
	}

	public void setGender(String value) {
		setReceiveGender(value);
	}

	public void setCardNum(String value) {
		setReceiveCardNum(value);
	}

	public void setAge(String value) {
		setReceiveAge(value);
	}

	public void setAddress(String value) {
		setReceiveAddr(value);
	}

	public void setGName(String value) {
		setGuardianName(value);
	}

	public void setGMobile(String value) {
		setGuardianMobile(value);
	}

	public void setGSfcode(String value) {
		setGuardianSfcode(value);
	}

	/**
	 * setNsPeriod2 and setNsRt forward to the number-source period and time setters.
	 */
	public void setNsPeriod2(String value) {
		setNsPeriod(value);
	}

	public void setNsRt(String value) {
		setNsTime(value);
	}

	/**
	 * Extra info travels in the parent's friend-birthday field.
	 */
	public void setExtraInfo(String value) {
		setFriendBirthday(value);
	}
}
