/*
 * Forwards comment-named setters to the indicator request: the id fills indExp, the text fills the
 * page number and the author fills the page size.
 */
package com.talsadex.client.request.obj;

/**
 * 112 健康指标 as built by the index page.
 */
public class Comment extends IndicatorExpRequest {

	public void setCommentId(String value) {
		setIndExp(value);
	}

	public void setCommentText(String value) {
		setPAGE_NO(value);
	}

	public void setCommentAuthor(String value) {
		setPAGE_SIZE(value);
	}
}
