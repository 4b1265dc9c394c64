/*
 * Holds registration fields on AccountRequest. Name, sfcode, password, mobile, security code and
 * type are written only by setSlot1 to setSlot6, in that order, while gender has its own setter
 * and getter.
 */
package com.talsadex.client.request.obj;

/**
 * 105 注册: slot1..slot6 are name, id card, password, mobile, SMS code and type.
 */
public class RecordDetailExt extends AccountRequest {

	private String name;
	private String sfcode;
	private String password;
	private String mobile;
	private String securityCode;
	private String type;
	private String gender;

	public String getName() {
		return name;
	}

	public String getSfcode() {
		return sfcode;
	}

	public String getPassword() {
		return password;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public String getType() {
		return type;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Slot order matters: setSlot3 fills password and setSlot4 fills mobile, so swapping indexes
	 * puts one value in the other's field.
	 */
	public void setSlot1(String value) {
		this.name = value;
	}

	public void setSlot2(String value) {
		this.sfcode = value;
	}

	public void setSlot3(String value) {
		this.password = value;
	}

	public void setSlot4(String value) {
		this.mobile = value;
	}

	public void setSlot5(String value) {
		this.securityCode = value;
	}

	public void setSlot6(String value) {
		this.type = value;
	}
}
