/*
 * Carries three blood-pressure values as Strings behind getter and setter pairs, with no checks or
 * numeric conversion, and is Serializable, so the values pass through Java serialization
 * unchanged.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class BPASSESSMENTResponse implements Serializable {

	/**
	 * The readings are kept as text, so any comparison needs parsing by the caller; a field that
	 * was never set reads back as null.
	 */
	private String BLOODPRESSURE_HIGHPRESSURE;//收缩压
	private String BLOODPRESSURE_LOWPRESSURE;//舒张压
	private String BLOODPRESSURE_RESULT;//血压趋势
	public String getBLOODPRESSURE_LOWPRESSURE() {
		return BLOODPRESSURE_LOWPRESSURE;
	}
	public void setBLOODPRESSURE_LOWPRESSURE(String bLOODPRESSURE_LOWPRESSURE) {
		BLOODPRESSURE_LOWPRESSURE = bLOODPRESSURE_LOWPRESSURE;
	}
	public String getBLOODPRESSURE_RESULT() {
		return BLOODPRESSURE_RESULT;
	}
	public void setBLOODPRESSURE_RESULT(String bLOODPRESSURE_RESULT) {
		BLOODPRESSURE_RESULT = bLOODPRESSURE_RESULT;
	}
	public String getBLOODPRESSURE_HIGHPRESSURE() {
		return BLOODPRESSURE_HIGHPRESSURE;
	}
	public void setBLOODPRESSURE_HIGHPRESSURE(String bLOODPRESSURE_HIGHPRESSURE) {
		BLOODPRESSURE_HIGHPRESSURE = bLOODPRESSURE_HIGHPRESSURE;
	}
	
}
