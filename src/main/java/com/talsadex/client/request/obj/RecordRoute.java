/*
 * Renames the inherited blood-pressure setters: user id goes to member id, high and low pressure
 * to sbp and dbp, description to desc and record time to date.
 */
package com.talsadex.client.request.obj;

/**
 * 184 添加血压 as built by the view.
 */
public class RecordRoute extends BloodPressureAddRequest {

	public void setUserId(String value) {
		setMemberId(value);
	}

	public void setHighPressure(String value) {
		setSbp(value);
	}

	public void setLowPressure(String value) {
		setDbp(value);
	}

	public void setDescription(String value) {
		setDesc(value);
	}

	public void setRecordTime(String value) {
		setDate(value);
	}
}
