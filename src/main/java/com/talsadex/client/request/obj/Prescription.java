/*
 * Gives DoctorScheduleRequest setter names that forward without conversion: drug name to hosId,
 * dosage to deptId, duration to dates, and usage note to doctor title.
 */
package com.talsadex.client.request.obj;

/**
 * 228 号源医生 as built by the doctor list.
 */
public class Prescription extends DoctorScheduleRequest {

	public void setDrugName(String value) {
		setHosId(value);
	}

	public void setDosage(String value) {
		setDeptId(value);
	}

	public void setDuration(String value) {
		setDates(value);
	}

	public void setUsageNote(String value) {
		setDoctorTitle(value);
	}
}
