/*
 * Maps four setters onto the inherited switch request: id goes to member id, slot to name, doctor
 * to sfcode and date to the record switch.
 */
package com.talsadex.client.request.obj;

/**
 * 258 健康档案授权 as built by the view.
 */
public class ScheduleItem extends HealthRecordSwitchRequest {

	public void setScheduleId(String value) {
		setMemberId(value);
	}

	public void setScheduleSlot(String value) {
		setName(value);
	}

	public void setScheduleDoctor(String value) {
		setSfcode(value);
	}

	public void setScheduleDate(String value) {
		setRecordSwitch(value);
	}
}
