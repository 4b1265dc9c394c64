/*
 * setMedicalCardNo fills code and setHospitalNo fills hosCode; getCode and getHosCode read them
 * back.
 */
package com.talsadex.client.request.obj;

/**
 * 192: medical card and hospital.
 */
public class BindPurchaseRequest extends AccountRequest {

	private String code;
	private String hosCode;

	public String getCode() {
		return code;
	}

	public String getHosCode() {
		return hosCode;
	}

	public void setMedicalCardNo(String value) {
		this.code = value;
	}

	public void setHospitalNo(String value) {
		this.hosCode = value;
	}
}
