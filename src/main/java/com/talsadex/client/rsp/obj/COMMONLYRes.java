/*
 * Aggregates five nested result objects, one per field, each reached through its own getter and
 * setter. The setters store the reference they are given, so this container and the caller share
 * the same nested objects, and any field never set reads back as null. Nothing here builds, copies
 * or validates the nested objects, and the class is not Serializable.
 */
package com.talsadex.client.rsp.obj;

public class COMMONLYRes {

	private AGEDCOGNITIONRes AGEDCOGNITION;

	private AGEDEMOTIONRes AGEDEMOTION;

	private M_COMMONLYRes M_COMMONLY;

	private AGEDLIFERes AGEDLIFE;

	private AGEDHEALTHSTATUSRes AGEDHEALTHSTATUS;

	public AGEDCOGNITIONRes getAGEDCOGNITION() {
		return AGEDCOGNITION;
	}

	public void setAGEDCOGNITION(AGEDCOGNITIONRes aGEDCOGNITION) {
		AGEDCOGNITION = aGEDCOGNITION;
	}

	public AGEDEMOTIONRes getAGEDEMOTION() {
		return AGEDEMOTION;
	}

	public void setAGEDEMOTION(AGEDEMOTIONRes aGEDEMOTION) {
		AGEDEMOTION = aGEDEMOTION;
	}

	public M_COMMONLYRes getM_COMMONLY() {
		return M_COMMONLY;
	}

	public void setM_COMMONLY(M_COMMONLYRes m_COMMONLY) {
		M_COMMONLY = m_COMMONLY;
	}

	public AGEDLIFERes getAGEDLIFE() {
		return AGEDLIFE;
	}

	public void setAGEDLIFE(AGEDLIFERes aGEDLIFE) {
		AGEDLIFE = aGEDLIFE;
	}

	public AGEDHEALTHSTATUSRes getAGEDHEALTHSTATUS() {
		return AGEDHEALTHSTATUS;
	}

	public void setAGEDHEALTHSTATUS(AGEDHEALTHSTATUSRes aGEDHEALTHSTATUS) {
		AGEDHEALTHSTATUS = aGEDHEALTHSTATUS;
	}
	
	
}
