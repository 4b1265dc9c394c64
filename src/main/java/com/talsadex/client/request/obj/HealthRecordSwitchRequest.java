/*
 * Holds the member whose health record access is switched (member id, name, id code and mobile)
 * plus the switch value. The switch is a String, not a boolean, so any value passes unchecked, and
 * null means it was never set.
 */
package com.talsadex.client.request.obj;

/**
 * 258 健康档案授权.
 */
public class HealthRecordSwitchRequest extends AccountRequest {

	private String memberId;
	private String name;
	private String sfcode;
	private String mobile;
	private String recordSwitch;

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

	public String getRecordSwitch() {
		return recordSwitch;
	}

	public void setRecordSwitch(String recordSwitch) {
		this.recordSwitch = recordSwitch;
	}
}
