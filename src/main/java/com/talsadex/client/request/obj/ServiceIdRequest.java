/*
 * Adds one service id string to the account request, with a plain getter and setter; it is null
 * until set.
 */
package com.talsadex.client.request.obj;

/**
 * 238.
 */
public class ServiceIdRequest extends AccountRequest {

	private String serviceId;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
}
