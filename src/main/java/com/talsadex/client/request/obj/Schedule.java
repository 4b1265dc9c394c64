/*
 * Maps start date, end date and repeat rule onto the inherited doctor id, hospital id and pcate id
 * setters, in that order.
 */
package com.talsadex.client.request.obj;

/**
 * 245 医生详情.
 */
public class Schedule extends DoctorCateRequest {

	public void setStartDate(String value) {
		setDoctorId(value);
	}

	public void setEndDate(String value) {
		setHosId(value);
	}

	public void setRepeatRule(String value) {
		setPcateId(value);
	}
}
