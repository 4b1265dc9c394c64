/*
 * Holds the filters for the scheduled-doctor query: hospital, department, product, dates and
 * doctor title. All are plain strings. Because dates is a single String, a caller wanting several
 * dates must pack them into that one value.
 */
package com.talsadex.client.request.obj;

/**
 * 228 号源医生.
 */
public class DoctorScheduleRequest extends AccountRequest {

	private String hosId;
	private String deptId;
	private String productId;
	private String dates;
	private String doctorTitle;

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getDates() {
		return dates;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public String getDoctorTitle() {
		return doctorTitle;
	}

	public void setDoctorTitle(String doctorTitle) {
		this.doctorTitle = doctorTitle;
	}
}
