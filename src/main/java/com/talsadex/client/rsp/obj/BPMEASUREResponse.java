/*
 * Holds two blood-pressure values as Strings with plain accessors and is Serializable. Nothing is
 * validated, so null or non-numeric text passes through unchanged.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BPMEASUREResponse implements Serializable {

	private String BLOODPRESSURE_LOWPRESSURE;//低压
	private String BLOODPRESSURE_HIGHPRESSURE;//高压
	public String getBLOODPRESSURE_LOWPRESSURE() {
		return BLOODPRESSURE_LOWPRESSURE;
	}
	public void setBLOODPRESSURE_LOWPRESSURE(String bLOODPRESSURE_LOWPRESSURE) {
		BLOODPRESSURE_LOWPRESSURE = bLOODPRESSURE_LOWPRESSURE;
	}
	public String getBLOODPRESSURE_HIGHPRESSURE() {
		return BLOODPRESSURE_HIGHPRESSURE;
	}
	public void setBLOODPRESSURE_HIGHPRESSURE(String bLOODPRESSURE_HIGHPRESSURE) {
		BLOODPRESSURE_HIGHPRESSURE = bLOODPRESSURE_HIGHPRESSURE;
	}
	
}
