/*
 * Holds four string fields, BARRELCHEST, BSOUND, RALE and RALE_OTHER, with direct accessors. The
 * accessors are declared in a different order from the fields, which has no effect on behavior.
 */
package com.talsadex.client.rsp.obj;

public class LUNGRes {
	private String BARRELCHEST;
	private String BSOUND;
	private String RALE;
	/**
	 * RALE_OTHER is separate from RALE; setting one never changes or clears the other.
	 */
	private String RALE_OTHER;
	public String getRALE_OTHER() {
		return RALE_OTHER;
	}
	public void setRALE_OTHER(String rALE_OTHER) {
		RALE_OTHER = rALE_OTHER;
	}
	public String getBSOUND() {
		return BSOUND;
	}
	public void setBSOUND(String bSOUND) {
		BSOUND = bSOUND;
	}
	public String getBARRELCHEST() {
		return BARRELCHEST;
	}
	public void setBARRELCHEST(String bARRELCHEST) {
		BARRELCHEST = bARRELCHEST;
	}
	public String getRALE() {
		return RALE;
	}
	public void setRALE(String rALE) {
		RALE = rALE;
	}
	

}
