/*
 * Holds a doctor id and a keyword string; both start null and neither is validated here.
 */
package com.talsadex.client.request.obj;

/**
 * 172 医生评价.
 */
public class DoctorDetailRequest extends AccountRequest {

	private String doctorId;
	private String keyword;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
