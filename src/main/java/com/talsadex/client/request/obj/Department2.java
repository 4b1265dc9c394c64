/*
 * Maps three setters onto ReceiverQueryRequest: hospital code to the receive sfcode, hospital name
 * to hosId and department code to the receive name.
 */
package com.talsadex.client.request.obj;

/**
 * 242 就诊卡 as built by the card list (it passes id card, hospital id and name in this order).
 */
public class Department2 extends ReceiverQueryRequest {

	public void setHospitalCode(String value) {
		setReceiveSfcode(value);
	}

	public void setHospitalName(String value) {
		setHosId(value);
	}

	public void setDepartmentCode(String value) {
		setReceiveName(value);
	}
}
