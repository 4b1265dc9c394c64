/*
 * Bean of four strings (an id, a doctor id, reply text and a score), each with a plain getter and
 * setter.
 */
package com.talsadex.client.request.obj;

/**
 * 281.
 */
public class ReplyRequest extends AccountRequest {

	private String id;
	private String doctorId;
	private String replyContent;
	/**
	 * The score is a String, and nothing here checks its range or that it is numeric.
	 */
	private String score;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
