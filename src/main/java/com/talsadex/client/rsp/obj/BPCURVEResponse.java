/*
 * Stores two blood-pressure values as Strings, each behind a plain getter and setter. It is
 * Serializable and does no parsing or range checks.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BPCURVEResponse implements Serializable {

	/**
	 * Both values are null until their setters run.
	 */
	private String BLOODPRESSURE_CHANGHIGHPRESSURE;//收缩压
	private String BLOODPRESSURE_CHANGLOWPRESSURE;//舒张压
	public String getBLOODPRESSURE_CHANGHIGHPRESSURE() {
		return BLOODPRESSURE_CHANGHIGHPRESSURE;
	}
	public void setBLOODPRESSURE_CHANGHIGHPRESSURE(
			String bLOODPRESSURE_CHANGHIGHPRESSURE) {
		BLOODPRESSURE_CHANGHIGHPRESSURE = bLOODPRESSURE_CHANGHIGHPRESSURE;
	}
	public String getBLOODPRESSURE_CHANGLOWPRESSURE() {
		return BLOODPRESSURE_CHANGLOWPRESSURE;
	}
	public void setBLOODPRESSURE_CHANGLOWPRESSURE(
			String bLOODPRESSURE_CHANGLOWPRESSURE) {
		BLOODPRESSURE_CHANGLOWPRESSURE = bLOODPRESSURE_CHANGLOWPRESSURE;
	}
}
