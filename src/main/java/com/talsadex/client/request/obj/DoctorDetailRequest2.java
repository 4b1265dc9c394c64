/*
 * Holds a doctor id, a doctor name and a team id. setUserId is a second way to write doctorId, and
 * getTeamId has no same-named setter.
 */
package com.talsadex.client.request.obj;

/**
 * 168/173/182 医生与团队.
 */
public class DoctorDetailRequest2 extends AccountRequest {

	private String doctorId;
	private String doctorName;
	private String teamId;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setUserId(String value) {
		this.doctorId = value;
	}

	/**
	 * setSignKey and setPatientId both write teamId and are the only ways to set it; a later call
	 * replaces the earlier value.
	 */
	public void setSignKey(String value) {
		this.teamId = value;
	}

	public void setPatientId(String value) {
		this.teamId = value;
	}
}
