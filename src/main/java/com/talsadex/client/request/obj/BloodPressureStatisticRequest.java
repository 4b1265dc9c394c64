/*
 * setHistoryId and setRecordId both call setId, so the later call wins; setFilter goes to
 * setMemberId and setRecordType goes to setType.
 */
package com.talsadex.client.request.obj;

/**
 * 205/207 统计 as built by the statistic views.
 */
public class BloodPressureStatisticRequest extends MemberItemRequest {

	public void setFilter(String value) {
		setMemberId(value);
	}

	public void setHistoryId(String value) {
		setId(value);
	}

	public void setRecordId(String value) {
		setId(value);
	}

	public void setRecordType(String value) {
		setType(value);
	}
}
