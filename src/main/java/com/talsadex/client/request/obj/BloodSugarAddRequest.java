/*
 * Each setter forwards to a parent setter under another name, e.g. setInterval to setType and
 * setRecordTime to setDate; nothing is stored in this class itself.
 */
package com.talsadex.client.request.obj;

/**
 * 203 添加血糖 as built by the view.
 */
public class BloodSugarAddRequest extends HealthValueAddRequest {

	public void setUserId(String value) {
		setMemberId(value);
	}

	public void setBloodSugar(String value) {
		setValue(value);
	}

	public void setInterval(String value) {
		setType(value);
	}

	public void setRecordTime(String value) {
		setDate(value);
	}

	public void setRemark(String value) {
		setDesc(value);
	}
}
