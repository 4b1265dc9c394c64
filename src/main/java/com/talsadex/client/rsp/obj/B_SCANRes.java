package com.talsadex.client.rsp.obj;

/**
 * Wraps the single B_SCAN value as a raw string, null until set.
 */
public class B_SCANRes {

	private String B_SCAN;

	/**
	 * @return the b_SCAN
	 */
	public String getB_SCAN() {
		return B_SCAN;
	}

	/**
	 * @param b_SCAN the b_SCAN to set
	 */
	public void setB_SCAN(String b_SCAN) {
		B_SCAN = b_SCAN;
	}
	
	
}
