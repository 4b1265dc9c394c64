package com.talsadex.client.rsp.obj;

/**
 * Wraps the single DHABIT value as a raw string, null until set.
 */
public class DHABITRes {

	private String DHABIT;

	/**
	 * @return the dHABIT
	 */
	public String getDHABIT() {
		return DHABIT;
	}

	/**
	 * @param dHABIT the dHABIT to set
	 */
	public void setDHABIT(String dHABIT) {
		DHABIT = dHABIT;
	}
	
	
}
