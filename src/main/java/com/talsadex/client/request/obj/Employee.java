/*
 * Holds login fields: name, id code, password, device type and device id. Only employeeName has a
 * same-named setter; the rest are written through the employee-named setters, so setEmployeeRole
 * fills password and setEmployeeShift fills deviceId.
 */
package com.talsadex.client.request.obj;

/**
 * 104 登录: login name (mobile or user name), id card, hashed password and the push device.
 */
public class Employee extends AccountRequest {

	private String employeeName;
	private String sfcode;
	private String password;
	private String deviceType;
	private String deviceId;

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getSfcode() {
		return sfcode;
	}

	public String getPassword() {
		return password;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Writes sfcode, which getSfcode reads back.
	 */
	public void setEmployeeId(String value) {
		this.sfcode = value;
	}

	public void setEmployeeRole(String value) {
		this.password = value;
	}

	public void setEmployeeNote(String value) {
		this.deviceType = value;
	}

	public void setEmployeeShift(String value) {
		this.deviceId = value;
	}
}
