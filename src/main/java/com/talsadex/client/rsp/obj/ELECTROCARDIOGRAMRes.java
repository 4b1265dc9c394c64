package com.talsadex.client.rsp.obj;

/**
 * Holds ECG and ECG_A as two independent raw strings. Either may be null while the other is set.
 */
public class ELECTROCARDIOGRAMRes {

	private String ECG;
	private String ECG_A;

	/**
	 * @return the eCG_A
	 */
	public String getECG_A() {
		return ECG_A;
	}

	/**
	 * @param eCG_A the eCG_A to set
	 */
	public void setECG_A(String eCG_A) {
		ECG_A = eCG_A;
	}

	/**
	 * @return the eCG
	 */
	public String getECG() {
		return ECG;
	}

	/**
	 * @param eCG the eCG to set
	 */
	public void setECG(String eCG) {
		ECG = eCG;
	}
	
	
}
