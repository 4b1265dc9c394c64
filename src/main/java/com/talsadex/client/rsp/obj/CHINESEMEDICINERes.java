package com.talsadex.client.rsp.obj;

/**
 * Nests the constitution results under CONSTITUTION. It is null until set, so check it before use.
 */
public class CHINESEMEDICINERes {

	private CONSTITUTIONRes CONSTITUTION;

	/**
	 * @return the cONSTITUTION
	 */
	public CONSTITUTIONRes getCONSTITUTION() {
		return CONSTITUTION;
	}

	/**
	 * @param cONSTITUTION the cONSTITUTION to set
	 */
	public void setCONSTITUTION(CONSTITUTIONRes cONSTITUTION) {
		CONSTITUTION = cONSTITUTION;
	}
	
}
