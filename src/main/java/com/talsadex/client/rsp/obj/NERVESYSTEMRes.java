/*
 * Holds the single string NERVESYSTEM, set and read directly with no default.
 */
package com.talsadex.client.rsp.obj;

public class NERVESYSTEMRes {
	private String NERVESYSTEM;

	public String getNERVESYSTEM() {
		return NERVESYSTEM;
	}

	public void setNERVESYSTEM(String nERVESYSTEM) {
		NERVESYSTEM = nERVESYSTEM;
	}
	

}
