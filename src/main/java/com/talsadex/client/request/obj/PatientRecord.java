/*
 * Holds record-lookup fields on AccountRequest. Only mobile has a matching setter. Every other
 * field is written by a record-named setter that targets a differently named field and is read
 * back by that field's own getter. For example, setRecordId stores into type, so getType returns
 * the record id.
 */
package com.talsadex.client.request.obj;

/**
 * 161 健康档案 / 193 详情.
 */
public class PatientRecord extends AccountRequest {

	private String sfcode;
	private String mobile;
	private String keyword;
	private String type;
	private String memberId;
	private String acCode;
	private String serviceId;
	private String serviceType;
	private String agencyCode;

	public String getSfcode() {
		return sfcode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getType() {
		return type;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getAcCode() {
		return acCode;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	/**
	 * The mapping runs recordId to type, birth to keyword, card to sfcode, created to memberId,
	 * updated to acCode, address to serviceId, city to serviceType and nation to agencyCode.
	 */
	public void setRecordId(String value) {
		this.type = value;
	}

	public void setRecordBirth(String value) {
		this.keyword = value;
	}

	public void setRecordCard(String value) {
		this.sfcode = value;
	}

	public void setRecordCreated(String value) {
		this.memberId = value;
	}

	public void setRecordUpdated(String value) {
		this.acCode = value;
	}

	public void setRecordAddress(String value) {
		this.serviceId = value;
	}

	public void setRecordCity(String value) {
		this.serviceType = value;
	}

	public void setRecordNation(String value) {
		this.agencyCode = value;
	}
}
