/*
 * Holds a doctor id and a type string. No paging fields are declared in this class.
 */
package com.talsadex.client.request.obj;

/**
 * 246: doctor, type, paged.
 */
public class DoctorTypePageRequest extends AccountRequest {

	private String doctorId;
	private String type;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
