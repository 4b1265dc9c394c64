/*
 * setScores stores the scores as the inherited result string through setResultStr.
 */
package com.talsadex.client.request.obj;

/**
 * 200 体质问卷 as built by the question view.
 */
public class HealthKindSubmitRequest extends CheckResultRequest {

	public void setScores(String value) {
		setResultStr(value);
	}
}
