/*
 * Adds alias setters onto DoctorTypePageRequest that forward to its doctor id and type.
 */
package com.talsadex.client.request.obj;

/**
 * 151-155 评价查询 (and 246).
 */
public class MyEvaluationRequest extends DoctorTypePageRequest {

	public void setArticleId(String value) {
		setDoctorId(value);
	}

	public void setQueryId(String value) {
		setDoctorId(value);
	}

	/**
	 * All three type aliases overwrite one value, so the last call wins.
	 */
	public void setEvaluateType(String value) {
		setType(value);
	}

	public void setQueryType(String value) {
		setType(value);
	}

	public void setRateFilter(String value) {
		setType(value);
	}
}
