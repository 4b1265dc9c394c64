/*
 * Plain holder for a questionnaire result: member and record ids, the result string, a description
 * and the position as longitude and latitude strings. Every field is a String that starts null,
 * and nothing here checks or converts values, so callers must supply them in the expected format.
 */
package com.talsadex.client.request.obj;

/**
 * 200 体质问卷结果.
 */
public class CheckResultRequest extends AccountRequest {

	private String memberId;
	private String id;
	private String longitude;
	private String latitude;
	/**
	 * Also filled by HealthKindSubmitRequest.setScores, which forwards to setResultStr.
	 */
	private String resultStr;
	private String desc;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getResultStr() {
		return resultStr;
	}

	public void setResultStr(String resultStr) {
		this.resultStr = resultStr;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
