/*
 * The text is set only through setSlot1 and read back through getFeedbackText; it is null until
 * set.
 */
package com.talsadex.client.request.obj;

/**
 * 125 意见反馈: the feedback text.
 */
public class RecordTag extends AccountRequest {

	private String feedbackText;

	public String getFeedbackText() {
		return feedbackText;
	}

	public void setSlot1(String value) {
		this.feedbackText = value;
	}
}
