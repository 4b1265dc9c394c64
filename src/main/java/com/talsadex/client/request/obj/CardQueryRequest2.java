/*
 * Adds a name and a hospital number to the inherited card and time-range fields. It also exposes
 * those inherited fields under card and date names that read and write the same storage.
 */
package com.talsadex.client.request.obj;

/**
 * 189: card and time range; the views keep name and hospital.
 */
public class CardQueryRequest2 extends CodeTimeRangeRequest {

	private String name;
	private String hospitalNo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHospitalNo() {
		return hospitalNo;
	}

	public void setHospitalNo(String hospitalNo) {
		this.hospitalNo = hospitalNo;
	}

	/**
	 * setCardNo and the parent's setCardNumber both write the inherited code, so whichever is
	 * called last wins.
	 */
	public void setCardNo(String value) {
		setCode(value);
	}

	public String getCardNo() {
		return getCode();
	}

	public String getCardNumber() {
		return getCode();
	}

	public String getStartDate() {
		return getCtime();
	}

	public String getEndDate() {
		return getEtime();
	}
}
