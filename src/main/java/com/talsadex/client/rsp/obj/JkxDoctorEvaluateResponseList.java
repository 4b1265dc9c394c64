/*
 * Pairs a COUNT string with the PAGE list of JkxDoctorEvaluateResponse rows.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxDoctorEvaluateResponseList {

	private String COUNT;
	private ArrayList<JkxDoctorEvaluateResponse> PAGE;
	public String getCOUNT() {
		return COUNT;
	}
	public void setCOUNT(String cOUNT) {
		COUNT = cOUNT;
	}
	public ArrayList<JkxDoctorEvaluateResponse> getPAGE() {
		return PAGE;
	}
	/**
	 * Unlike the list classes that append, setPAGE replaces the whole list with the caller's own
	 * reference. Later changes the caller makes to that list therefore show through getPAGE.
	 */
	public void setPAGE(ArrayList<JkxDoctorEvaluateResponse> pAGE) {
		PAGE = pAGE;
	}
	
	
	
	
	
}
