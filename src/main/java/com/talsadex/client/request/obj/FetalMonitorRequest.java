/*
 * Holds one fetal monitoring record: member id, the monitoring string, a type, the duration, a
 * movement count, gestational weeks and the monitoring time. Every value, numbers included, is
 * kept as a String and passed through without parsing, so "20" and "twenty" are stored alike.
 * Feedback fills these same fields through its own setters.
 */
package com.talsadex.client.request.obj;

/**
 * 235 胎心监护; the png and mp3 travel in RequestParams.
 */
public class FetalMonitorRequest extends AccountRequest {

	private String memberId;
	private String monitoringStr;
	private String type;
	private String monitoringDuration;
	/**
	 * The movement count and gestational weeks are text, not numbers, and no range is checked; a
	 * negative or empty count is kept exactly as given.
	 */
	private String fetalMovementNum;
	private String gestationalWeeks;
	private String monitoringTime;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMonitoringStr() {
		return monitoringStr;
	}

	public void setMonitoringStr(String monitoringStr) {
		this.monitoringStr = monitoringStr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMonitoringDuration() {
		return monitoringDuration;
	}

	public void setMonitoringDuration(String monitoringDuration) {
		this.monitoringDuration = monitoringDuration;
	}

	public String getFetalMovementNum() {
		return fetalMovementNum;
	}

	public void setFetalMovementNum(String fetalMovementNum) {
		this.fetalMovementNum = fetalMovementNum;
	}

	public String getGestationalWeeks() {
		return gestationalWeeks;
	}

	public void setGestationalWeeks(String gestationalWeeks) {
		this.gestationalWeeks = gestationalWeeks;
	}

	public String getMonitoringTime() {
		return monitoringTime;
	}

	public void setMonitoringTime(String monitoringTime) {
		this.monitoringTime = monitoringTime;
	}
}
