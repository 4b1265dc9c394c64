/*
 * Adds one order id to AccountRequest, kept exactly as set and null until assigned.
 */
package com.talsadex.client.request.obj;

/**
 * 240: the order id.
 */
public class OrderIdRequest extends AccountRequest {

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
