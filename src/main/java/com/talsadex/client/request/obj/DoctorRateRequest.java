/*
 * Collects one rating: source, doctor, order and hospital ids, four item ratings, an overall rate,
 * a comment and the clinic time. Every field is an independent String with a matching getter and
 * setter that starts null. Nothing in this class checks the values or removes empty items.
 */
package com.talsadex.client.request.obj;

/**
 * 150 评价: the rating items; empty ones are not sent.
 */
public class DoctorRateRequest extends AccountRequest {

	private String source;
	private String doctorId;
	private String orderId;
	private String hosId;
	/**
	 * The four item ratings are separate from the overall rate, and nothing here derives one from
	 * the others; a caller that sets only the items leaves rate null.
	 */
	private String rateService;
	private String rateWait;
	private String rateTrack;
	private String rateSkill;
	private String rate;
	/**
	 * comment and clinicTime are kept as given, and clinicTime is stored as text and never parsed
	 * here.
	 */
	private String comment;
	private String clinicTime;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getRateService() {
		return rateService;
	}

	public void setRateService(String rateService) {
		this.rateService = rateService;
	}

	public String getRateWait() {
		return rateWait;
	}

	public void setRateWait(String rateWait) {
		this.rateWait = rateWait;
	}

	public String getRateTrack() {
		return rateTrack;
	}

	public void setRateTrack(String rateTrack) {
		this.rateTrack = rateTrack;
	}

	public String getRateSkill() {
		return rateSkill;
	}

	public void setRateSkill(String rateSkill) {
		this.rateSkill = rateSkill;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getClinicTime() {
		return clinicTime;
	}

	public void setClinicTime(String clinicTime) {
		this.clinicTime = clinicTime;
	}
}
