/*
 * Plain holder for a doctor id, a hospital id and a parent category id. All are strings that start
 * null and are passed through unchecked.
 */
package com.talsadex.client.request.obj;

/**
 * 245.
 */
public class DoctorCateRequest extends AccountRequest {

	private String doctorId;
	private String hosId;
	private String pcateId;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getPcateId() {
		return pcateId;
	}

	public void setPcateId(String pcateId) {
		this.pcateId = pcateId;
	}
}
