package com.talsadex.client.rsp.obj;

/**
 * Holds the single string MOTORFUNCTION, set and read directly with no default.
 */
public class MOTIONRes {
	private String MOTORFUNCTION;

	public String getMOTORFUNCTION() {
		return MOTORFUNCTION;
	}

	public void setMOTORFUNCTION(String mOTORFUNCTION) {
		MOTORFUNCTION = mOTORFUNCTION;
	}
	

}
