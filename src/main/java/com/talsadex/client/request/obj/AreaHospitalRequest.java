/*
 * Six independent strings with same-named accessors and no checks; each stays null until set,
 * beside the inherited paging pair.
 */
package com.talsadex.client.request.obj;

/**
 * 223 按地区查医院: area id and level, hospital type and name, paging.
 */
public class AreaHospitalRequest extends AccountRequest {

	private String id;
	private String level;
	/**
	 * hosType and hosTypeCode are separate fields, and setting one leaves the other as it was.
	 */
	private String hosType;
	private String hosTypeCode;
	/**
	 * odType has its own accessors and shares nothing with hosType.
	 */
	private String odType;
	private String hosName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getHosType() {
		return hosType;
	}

	public void setHosType(String hosType) {
		this.hosType = hosType;
	}

	public String getHosTypeCode() {
		return hosTypeCode;
	}

	public void setHosTypeCode(String hosTypeCode) {
		this.hosTypeCode = hosTypeCode;
	}

	public String getOdType() {
		return odType;
	}

	public void setOdType(String odType) {
		this.odType = odType;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}
}
