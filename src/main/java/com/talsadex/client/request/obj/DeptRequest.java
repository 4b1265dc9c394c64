/*
 * Holds a hospital id and a department id. The hospital id has no setHosId and is written only
 * through setHospitalId.
 */
package com.talsadex.client.request.obj;

/**
 * 230.
 */
public class DeptRequest extends AccountRequest {

	private String hosId;
	private String deptId;

	public String getHosId() {
		return hosId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setHospitalId(String value) {
		this.hosId = value;
	}
}
