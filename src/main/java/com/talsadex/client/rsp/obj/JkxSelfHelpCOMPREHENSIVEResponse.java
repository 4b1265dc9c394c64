package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * Groups the comprehensive measurement sections of a self-help detail record. Any section the
 * payload omits stays null, so check each getter before reading into it.
 */
public class JkxSelfHelpCOMPREHENSIVEResponse implements Serializable {
	
	/**
	 * Field names use the upper-case JSON keys as they stand, short ones like WHR and HW included;
	 * keep them spelled as in the payload.
	 */
	private COMMENTSResponse COMMENTS;
	private OXYGENResponse OXYGEN;
	private BLOODSUGARResponse BLOODSUGAR;
	private BLOODPRESSUREResponse BLOODPRESSURE;
	private WHRResponse WHR;
	private FATResponse FAT;
	private HWResponse HW;
	/**
	 * @return the cOMMENTS
	 */
	public COMMENTSResponse getCOMMENTS() {
		return COMMENTS;
	}
	/**
	 * @param cOMMENTS the cOMMENTS to set
	 */
	public void setCOMMENTS(COMMENTSResponse cOMMENTS) {
		COMMENTS = cOMMENTS;
	}
	/**
	 * @return the oXYGEN
	 */
	public OXYGENResponse getOXYGEN() {
		return OXYGEN;
	}
	/**
	 * @param oXYGEN the oXYGEN to set
	 */
	public void setOXYGEN(OXYGENResponse oXYGEN) {
		OXYGEN = oXYGEN;
	}
	/**
	 * @return the bLOODSUGAR
	 */
	public BLOODSUGARResponse getBLOODSUGAR() {
		return BLOODSUGAR;
	}
	/**
	 * @param bLOODSUGAR the bLOODSUGAR to set
	 */
	public void setBLOODSUGAR(BLOODSUGARResponse bLOODSUGAR) {
		BLOODSUGAR = bLOODSUGAR;
	}
	/**
	 * @return the bLOODPRESSURE
	 */
	public BLOODPRESSUREResponse getBLOODPRESSURE() {
		return BLOODPRESSURE;
	}
	/**
	 * @param bLOODPRESSURE the bLOODPRESSURE to set
	 */
	public void setBLOODPRESSURE(BLOODPRESSUREResponse bLOODPRESSURE) {
		BLOODPRESSURE = bLOODPRESSURE;
	}
	/**
	 * @return the wHR
	 */
	public WHRResponse getWHR() {
		return WHR;
	}
	/**
	 * @param wHR the wHR to set
	 */
	public void setWHR(WHRResponse wHR) {
		WHR = wHR;
	}
	/**
	 * @return the fAT
	 */
	public FATResponse getFAT() {
		return FAT;
	}
	/**
	 * @param fAT the fAT to set
	 */
	public void setFAT(FATResponse fAT) {
		FAT = fAT;
	}
	/**
	 * @return the hW
	 */
	public HWResponse getHW() {
		return HW;
	}
	/**
	 * @param hW the hW to set
	 */
	public void setHW(HWResponse hW) {
		HW = hW;
	}
	
	

}
