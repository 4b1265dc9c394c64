/*
 * Holds LYMPH and LYMPH_OTHER as two independent strings, each set and read directly with no
 * default.
 */
package com.talsadex.client.rsp.obj;

public class LYMPHRes {
	private String LYMPH;
	private String LYMPH_OTHER;
	public String getLYMPH() {
		return LYMPH;
	}
	public void setLYMPH(String lYMPH) {
		LYMPH = lYMPH;
	}
	public String getLYMPH_OTHER() {
		return LYMPH_OTHER;
	}
	public void setLYMPH_OTHER(String lYMPH_OTHER) {
		LYMPH_OTHER = lYMPH_OTHER;
	}


}
