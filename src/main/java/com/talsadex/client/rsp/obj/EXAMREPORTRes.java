/*
 * Keeps two independent String fields with plain getters and setters. Neither field is derived
 * from the other, and both stay null until set.
 */
package com.talsadex.client.rsp.obj;

public class EXAMREPORTRes {

	private String TOTALCONCLUDE;
	private String TOTALSUGGEST;
	public String getTOTALCONCLUDE() {
		return TOTALCONCLUDE;
	}
	public void setTOTALCONCLUDE(String tOTALCONCLUDE) {
		TOTALCONCLUDE = tOTALCONCLUDE;
	}
	public String getTOTALSUGGEST() {
		return TOTALSUGGEST;
	}
	public void setTOTALSUGGEST(String tOTALSUGGEST) {
		TOTALSUGGEST = tOTALSUGGEST;
	}
	
}
