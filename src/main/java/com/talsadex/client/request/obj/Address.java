/*
 * Carries one doctorName string plus the paging pair inherited from AccountRequest.
 */
package com.talsadex.client.request.obj;

/**
 * 169: doctor name, paged.
 */
public class Address extends AccountRequest {

	private String doctorName;

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
}
