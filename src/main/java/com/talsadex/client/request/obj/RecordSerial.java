/*
 * Holds a department name, a shop id and a doctor id, each reachable through both a named setter
 * and a numbered slot; the hospital id is stored as the shop id.
 */
package com.talsadex.client.request.obj;

/**
 * 231 推荐医生: department, hospital and doctor (slot1..slot3), paged.
 */
public class RecordSerial extends AccountRequest {

	private String deptName;
	private String shopId;
	private String doctorId;

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getShopId() {
		return shopId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	/**
	 * setHosId and setSlot2 write the same shopId field, so whichever is called last wins; the
	 * same holds for setDeptName with setSlot1 and setDoctorId with setSlot3.
	 */
	public void setHosId(String value) {
		this.shopId = value;
	}

	public void setSlot1(String value) {
		this.deptName = value;
	}

	public void setSlot2(String value) {
		this.shopId = value;
	}

	public void setSlot3(String value) {
		this.doctorId = value;
	}
}
