/*
 * setHospitalName writes the inherited order id through setOrderId.
 */
package com.talsadex.client.request.obj;

/**
 * 240 订单详情: the order id travels as the hospital name.
 */
public class Hospital extends OrderIdRequest {

	public void setHospitalName(String value) {
		setOrderId(value);
	}
}
