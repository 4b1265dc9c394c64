/*
 * Gives ModuleHospitalRequest order-named setters that each write one of its hospital-query
 * fields. For example, setOrderId stores into hosName and setCouponCode into longitude. The values
 * are read back only through the parent getters.
 */
package com.talsadex.client.request.obj;

/**
 * 212 定点机构 as built by the view.
 */
public class OrderDetail extends ModuleHospitalRequest {

	public void setOrderId(String value) {
		setHosName(value);
	}

	public void setOrderStatus(String value) {
		setAreaId(value);
	}

	public void setOrderNote(String value) {
		setLatitude(value);
	}

	public void setCouponCode(String value) {
		setLongitude(value);
	}

	public void setOrderTime(String value) {
		setSupportModule(value);
	}
}
