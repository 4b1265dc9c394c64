package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 一二级自助机详细
 *
 */

public class JkxSelfHelpDetailResponse implements Serializable{
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = -9108025795633596126L;
	/**
	 * One detail record holds member data plus the BP, BO, comprehensive and composition sections.
	 * All start null, and each setter stores the given reference without copying it.
	 */
	private JkxSelfHelpMemberResponse MEMBER;
	private JkxSelfHelpBPResponse BP;
	private JkxSelfHelpBOResponse BO;
	private JkxSelfHelpCOMPREHENSIVEResponse COMPREHENSIVE;
	private JkxSelfHelpCOMPOSITIONResponse COMPOSITION;
	
	/**
	 * @return the bP
	 */
	public JkxSelfHelpBPResponse getBP() {
		return BP;
	}
	/**
	 * @param bP the bP to set
	 */
	public void setBP(JkxSelfHelpBPResponse bP) {
		BP = bP;
	}
	/**
	 * @return the bO
	 */
	public JkxSelfHelpBOResponse getBO() {
		return BO;
	}
	/**
	 * @param bO the bO to set
	 */
	public void setBO(JkxSelfHelpBOResponse bO) {
		BO = bO;
	}
	/**
	 * @return the cOMPREHENSIVE
	 */
	public JkxSelfHelpCOMPREHENSIVEResponse getCOMPREHENSIVE() {
		return COMPREHENSIVE;
	}
	/**
	 * @param cOMPREHENSIVE the cOMPREHENSIVE to set
	 */
	public void setCOMPREHENSIVE(
			JkxSelfHelpCOMPREHENSIVEResponse cOMPREHENSIVE) {
		COMPREHENSIVE = cOMPREHENSIVE;
	}
	/**
	 * @return the cOMPOSITION
	 */
	public JkxSelfHelpCOMPOSITIONResponse getCOMPOSITION() {
		return COMPOSITION;
	}
	/**
	 * @param cOMPOSITION the cOMPOSITION to set
	 */
	public void setCOMPOSITION(
			JkxSelfHelpCOMPOSITIONResponse cOMPOSITION) {
		COMPOSITION = cOMPOSITION;
	}
	/**
	 * @return the mEMBER
	 */
	public JkxSelfHelpMemberResponse getMEMBER() {
		return MEMBER;
	}
	/**
	 * @param mEMBER the mEMBER to set
	 */
	public void setMEMBER(JkxSelfHelpMemberResponse mEMBER) {
		MEMBER = mEMBER;
	}
	
	
}
