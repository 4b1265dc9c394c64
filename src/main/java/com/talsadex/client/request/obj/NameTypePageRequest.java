/*
 * Adds a name and a type to AccountRequest; both are independent, unchecked strings that stay null
 * until set.
 */
package com.talsadex.client.request.obj;

/**
 * 249: name and type, paged.
 */
public class NameTypePageRequest extends AccountRequest {

	private String name;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
