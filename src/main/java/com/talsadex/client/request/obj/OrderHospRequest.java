/*
 * Holds an order id and a hospital id on top of AccountRequest.
 */
package com.talsadex.client.request.obj;

/**
 * 241.
 */
public class OrderHospRequest extends AccountRequest {

	private String orderId;
	private String hosId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getHosId() {
		return hosId;
	}

	/**
	 * Writes hosId, which getHosId returns; the setter name and the getter name differ.
	 */
	public void setHospitalId(String value) {
		this.hosId = value;
	}
}
