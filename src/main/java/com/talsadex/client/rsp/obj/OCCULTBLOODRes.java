/*
 * Holds the single string OCCULTBLOOD, set and read directly with no default.
 */
package com.talsadex.client.rsp.obj;

public class OCCULTBLOODRes {
	private String OCCULTBLOOD;

	public String getOCCULTBLOOD() {
		return OCCULTBLOOD;
	}

	public void setOCCULTBLOOD(String oCCULTBLOOD) {
		OCCULTBLOOD = oCCULTBLOOD;
	}
	

}
