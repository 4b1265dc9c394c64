/*
 * Holds baseagencyId, doctorId and keyword as independent strings with plain accessors; each is
 * null until set, and paging comes from AccountRequest.
 */
package com.talsadex.client.request.obj;

/**
 * 213 团队医生.
 */
public class AgencyDoctorRequest extends AccountRequest {

	private String baseagencyId;
	private String doctorId;
	private String keyword;

	public String getBaseagencyId() {
		return baseagencyId;
	}

	public void setBaseagencyId(String baseagencyId) {
		this.baseagencyId = baseagencyId;
	}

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
