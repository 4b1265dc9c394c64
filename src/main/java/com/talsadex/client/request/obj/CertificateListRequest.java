/*
 * Routes setBirthday to the inherited setMemberId, so the value is carried as the member id.
 */
package com.talsadex.client.request.obj;

/**
 * 275 证明列表 as built by the list page.
 */
public class CertificateListRequest extends Birthday {

	public void setBirthday(String value) {
		setMemberId(value);
	}
}
