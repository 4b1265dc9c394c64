package com.talsadex.client.rsp.obj;

/**
 * Wraps the single CERVICALSMEAR value as a raw string, null until set.
 */
public class CERVICALSMEARRes {

	private String CERVICALSMEAR;

	/**
	 * @return the cERVICALSMEAR
	 */
	public String getCERVICALSMEAR() {
		return CERVICALSMEAR;
	}

	/**
	 * @param cERVICALSMEAR the cERVICALSMEAR to set
	 */
	public void setCERVICALSMEAR(String cERVICALSMEAR) {
		CERVICALSMEAR = cERVICALSMEAR;
	}
	
}
