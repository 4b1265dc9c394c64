/*
 * Renames the inherited rating setters for the views. Each setVisit method writes exactly one
 * inherited field, and getVisitNote and getVisitResult read back the rate and the comment.
 */
package com.talsadex.client.request.obj;

/**
 * 150 评价 as built by the evaluation views.
 */
public class VisitRecord extends DoctorRateRequest {

	public void setVisitId(String value) {
		setSource(value);
	}

	public void setVisitDate(String value) {
		setDoctorId(value);
	}

	public void setVisitReason(String value) {
		setOrderId(value);
	}

	public void setVisitSource(String value) {
		setHosId(value);
	}

	/**
	 * The four setters from doctor to fee feed rateService, rateWait, rateTrack and rateSkill, in
	 * that order.
	 */
	public void setVisitDoctor(String value) {
		setRateService(value);
	}

	public void setVisitRoom(String value) {
		setRateWait(value);
	}

	public void setVisitStatus(String value) {
		setRateTrack(value);
	}

	public void setVisitFee(String value) {
		setRateSkill(value);
	}

	public void setVisitNote(String value) {
		setRate(value);
	}

	public String getVisitNote() {
		return getRate();
	}

	public void setVisitResult(String value) {
		setComment(value);
	}

	public String getVisitResult() {
		return getComment();
	}

	public void setVisitFollowUp(String value) {
		setClinicTime(value);
	}
}
