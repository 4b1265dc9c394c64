package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Groups the body-composition sections of a self-help detail record. Each section stays null until
 * its setter runs, and nothing here fills defaults, so check each getter before use.
 */
public class JkxSelfHelpCOMPOSITIONResponse implements Serializable {
	
	
	/**
	 * Field names repeat the JSON keys in upper case; keep them spelled as in the payload.
	 */
	private FATCURVEResponse FATCURVE; 
	private OBESITYResponse OBESITY;
	private SHAPEResponse SHAPE;
	private BODYCOMPOSITIONResponse BODYCOMPOSITION;
	private PHYSICALEXAMINATIONResponse PHYSICALEXAMINATION;
	/**
	 * @return the fATCURVE
	 */
	public FATCURVEResponse getFATCURVE() {
		return FATCURVE;
	}
	/**
	 * @param fATCURVE the fATCURVE to set
	 */
	public void setFATCURVE(FATCURVEResponse fATCURVE) {
		FATCURVE = fATCURVE;
	}
	/**
	 * @return the oBESITY
	 */
	public OBESITYResponse getOBESITY() {
		return OBESITY;
	}
	/**
	 * @param oBESITY the oBESITY to set
	 */
	public void setOBESITY(OBESITYResponse oBESITY) {
		OBESITY = oBESITY;
	}
	/**
	 * @return the sHAPE
	 */
	public SHAPEResponse getSHAPE() {
		return SHAPE;
	}
	/**
	 * @param sHAPE the sHAPE to set
	 */
	public void setSHAPE(SHAPEResponse sHAPE) {
		SHAPE = sHAPE;
	}
	/**
	 * @return the bODYCOMPOSITION
	 */
	public BODYCOMPOSITIONResponse getBODYCOMPOSITION() {
		return BODYCOMPOSITION;
	}
	/**
	 * @param bODYCOMPOSITION the bODYCOMPOSITION to set
	 */
	public void setBODYCOMPOSITION(BODYCOMPOSITIONResponse bODYCOMPOSITION) {
		BODYCOMPOSITION = bODYCOMPOSITION;
	}
	/**
	 * @return the pHYSICALEXAMINATION
	 */
	public PHYSICALEXAMINATIONResponse getPHYSICALEXAMINATION() {
		return PHYSICALEXAMINATION;
	}
	/**
	 * @param pHYSICALEXAMINATION the pHYSICALEXAMINATION to set
	 */
	public void setPHYSICALEXAMINATION(
			PHYSICALEXAMINATIONResponse pHYSICALEXAMINATION) {
		PHYSICALEXAMINATION = pHYSICALEXAMINATION;
	}
	
	
}
