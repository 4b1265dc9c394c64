/*
 * Holds a category and a keyword for a hot search, both plain strings that start null.
 */
package com.talsadex.client.request.obj;

/**
 * Hot search query (view only).
 */
public class Hotquery extends AccountRequest {

	private String category;
	private String keyword;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
