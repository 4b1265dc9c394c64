/*
 * Holds what is sent to a doctor: type, record id, doctor id, member id, comment text and
 * position. Type, id, doctor id and comments have no setters of their own name and are filled only
 * through alias setters.
 */
package com.talsadex.client.request.obj;

/**
 * 187/234 发送给医生.
 */
public class CommentRequest extends AccountRequest {

	private String type;
	private String id;
	private String dId;
	private String memberId;
	private String comments;
	private String longitude;
	private String latitude;

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getDId() {
		return dId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getComments() {
		return comments;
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

	/**
	 * setRecordType and setDataType write the same type field, as do setRecordId and setDataId for
	 * id, and the last call wins. For example, setRecordId("3") followed by setDataId("5") leaves
	 * id at "5".
	 */
	public void setRecordType(String value) {
		this.type = value;
	}

	public void setDataType(String value) {
		this.type = value;
	}

	public void setRecordId(String value) {
		this.id = value;
	}

	public void setDataId(String value) {
		this.id = value;
	}

	public void setDoctorId(String value) {
		this.dId = value;
	}

	/**
	 * The description is stored as comments and read back by getComments.
	 */
	public void setDescription(String value) {
		this.comments = value;
	}
}
