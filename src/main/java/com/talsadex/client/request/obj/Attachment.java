/*
 * Setter names do not match the fields: setAttachmentName fills id, setAttachmentUrl fills
 * longitude and setAttachmentSize fills latitude. getId, getLongitude and getLatitude read them
 * back.
 */
package com.talsadex.client.request.obj;

/**
 * 243 医院详情: hospital id and location.
 */
public class Attachment extends AccountRequest {

	private String id;
	private String longitude;
	private String latitude;

	public String getId() {
		return id;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setAttachmentName(String value) {
		this.id = value;
	}

	public void setAttachmentSize(String value) {
		this.latitude = value;
	}

	public void setAttachmentUrl(String value) {
		this.longitude = value;
	}
}
