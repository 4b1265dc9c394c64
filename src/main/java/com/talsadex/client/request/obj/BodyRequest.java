/*
 * Weight and height are kept as free strings; this class checks no units or ranges.
 */
package com.talsadex.client.request.obj;

/**
 * 216 身高体重.
 */
public class BodyRequest extends AccountRequest {

	private String weight;
	private String height;

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
