package com.talsadex.client.rsp.obj;

public class JkxQuestionItem { 
	/**
	 * Starts false, but setIsAsk accepts null, so callers unboxing getIsAsk must allow for it.
	 */
	private Boolean isAsk = false;
	private String question;
	private String Score;
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	/**
	 * @return the score, "0" if none was set
	 */
	public String getScore() {
		if (Score == null) {
			// Reading a null score writes "0" back into the field, so the default remains after
			// the first read.
			Score = "0";
		}
		return Score;
	}
	/**
	 * @param score the score to set
	 */
	public void setScore(String score) {
		Score = score;
	}
	/**
	 * @return the isAsk
	 */
	public Boolean getIsAsk() {
		return isAsk;
	}
	/**
	 * @param isAsk the isAsk to set
	 */
	public void setIsAsk(Boolean isAsk) {
		this.isAsk = isAsk;
	}
	
}
