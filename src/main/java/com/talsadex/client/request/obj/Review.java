/*
 * Renames the inherited reply setters by position: review id goes to id, text to doctor id, rating
 * to reply content and date to score.
 */
package com.talsadex.client.request.obj;

/**
 * 281 评价回复 as built by the view.
 */
public class Review extends ReplyRequest {

	public void setReviewId(String value) {
		setId(value);
	}

	public void setReviewText(String value) {
		setDoctorId(value);
	}

	public void setReviewRating(String value) {
		setReplyContent(value);
	}

	public void setReviewDate(String value) {
		setScore(value);
	}
}
