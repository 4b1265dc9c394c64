/*
 * Holds a grade and a content string with plain accessors; the grade is not checked against any
 * range here.
 */
package com.talsadex.client.request.obj;

/**
 * 194 评价消息.
 */
public class Status extends AccountRequest {

	private String grade;
	private String content;

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
