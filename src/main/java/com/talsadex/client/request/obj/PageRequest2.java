/*
 * Adds setQueryType, which writes MemberTypePageRequest's type field.
 */
package com.talsadex.client.request.obj;

/**
 * 254 (paging) and 214 (member and type).
 */
public class PageRequest2 extends MemberTypePageRequest {

	public void setQueryType(String value) {
		setType(value);
	}
}
