/*
 * Forwards feedback-named setters to FetalMonitorRequest fields: id to memberId, type to
 * monitoringStr, title to type, body to duration, contact to movement count, image to gestational
 * weeks and status to monitoring time.
 */
package com.talsadex.client.request.obj;

/**
 * 235 胎心监护 as built by the record page.
 */
public class Feedback extends FetalMonitorRequest {

	public void setFeedbackId(String value) {
		setMemberId(value);
	}

	public void setFeedbackType(String value) {
		setMonitoringStr(value);
	}

	public void setFeedbackTitle(String value) {
		setType(value);
	}

	public void setFeedbackBody(String value) {
		setMonitoringDuration(value);
	}

	public void setFeedbackContact(String value) {
		setFetalMovementNum(value);
	}

	public void setFeedbackImage(String value) {
		setGestationalWeeks(value);
	}

	public void setFeedbackStatus(String value) {
		setMonitoringTime(value);
	}
}
