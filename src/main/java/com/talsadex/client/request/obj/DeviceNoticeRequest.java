/*
 * Carries one member id; HealthKindQueryRequest reuses it unchanged and adds no fields.
 */
package com.talsadex.client.request.obj;

/**
 * 198: member.
 */
public class DeviceNoticeRequest extends AccountRequest {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
