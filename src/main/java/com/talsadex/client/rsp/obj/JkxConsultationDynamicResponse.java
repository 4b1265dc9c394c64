/*
 * Holds five String properties and makes instances sortable by FUNCTION_CODE read as an integer,
 * so Collections.sort orders them numerically. The class is Serializable without a declared
 * serialVersionUID, so the JVM derives one from the class shape, and any field change stops older
 * streams from being read.
 */
package com.talsadex.client.rsp.obj;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class JkxConsultationDynamicResponse implements Serializable,Comparable<JkxConsultationDynamicResponse>{

	private String FUNCTION_CODE;
	private String FUNCTION_NAME;
	private String FUNCTION_IMG_ANDROID;
	private String FUNCTION_REMARK;
	private String LOCATION;
	public String getFUNCTION_CODE() {
		return FUNCTION_CODE;
	}
	public void setFUNCTION_CODE(String fUNCTION_CODE) {
		FUNCTION_CODE = fUNCTION_CODE;
	}
	public String getFUNCTION_NAME() {
		return FUNCTION_NAME;
	}
	public void setFUNCTION_NAME(String fUNCTION_NAME) {
		FUNCTION_NAME = fUNCTION_NAME;
	}
	public String getFUNCTION_IMG_ANDROID() {
		return FUNCTION_IMG_ANDROID;
	}
	public void setFUNCTION_IMG_ANDROID(String fUNCTION_IMG_ANDROID) {
		FUNCTION_IMG_ANDROID = fUNCTION_IMG_ANDROID;
	}
	public String getFUNCTION_REMARK() {
		return FUNCTION_REMARK;
	}
	public void setFUNCTION_REMARK(String fUNCTION_REMARK) {
		FUNCTION_REMARK = fUNCTION_REMARK;
	}
	public String getLOCATION() {
		return LOCATION;
	}
	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}
	@Override
	public int compareTo(@NonNull JkxConsultationDynamicResponse another) {

		// Compares parsed integers, so "3" sorts before "10", an order plain string comparison
		// would reverse. A null or non-numeric code on either side makes Integer.parseInt throw
		// NumberFormatException.
		return (Integer.parseInt(getFUNCTION_CODE()) - Integer.parseInt(another.getFUNCTION_CODE()));
	}
	
}
