package com.talsadex.client.rsp.obj;

/**
 * Members are ordered by the numeric value of ID, so sorting a list of members gives ascending ID
 * order rather than text order.
 */
public class JkxQueryFamilyMemberResponse extends JkxResponseBase
		implements
		Comparable<JkxQueryFamilyMemberResponse> {
	private String ID;
	private String SALUATION_ID;
	private String SALUATION_NAME;
	private String NAME;
	private String SFCODE;

	private String MOBILE;
	private String MOBILE_STATUS;

	/**
	 * @return the mID
	 */
	public String getID() {
		return ID;
	}

	/**
	 * @param mID the mID to set
	 */
	public void setID(String mID) {
		this.ID = mID;
	}

	/**
	 * @return the mSALUATION_ID
	 */
	public String getSALUATION_ID() {
		return SALUATION_ID;
	}

	/**
	 * @param mSALUATION_ID the mSALUATION_ID to set
	 */
	public void setSALUATION_ID(String mSALUATION_ID) {
		this.SALUATION_ID = mSALUATION_ID;
	}

	/**
	 * @return the mSALUATION_NAME
	 */
	public String getSALUATION_NAME() {
		return SALUATION_NAME;
	}

	/**
	 * @param mSALUATION_NAME the mSALUATION_NAME to set
	 */
	public void setSALUATION_NAME(String mSALUATION_NAME) {
		this.SALUATION_NAME = mSALUATION_NAME;
	}

	/**
	 * @return the mNAME
	 */
	public String getNAME() {
		return NAME;
	}

	/**
	 * @param mNAME the mNAME to set
	 */
	public void setNAME(String mNAME) {
		this.NAME = mNAME;
	}

	/**
	 * @return the mSFCODE
	 */
	public String getSFCODE() {
		return SFCODE;
	}

	/**
	 * @param mSFCODE the mSFCODE to set
	 */
	public void setSFCODE(String mSFCODE) {
		this.SFCODE = mSFCODE;
	}

	/**
	 * @return the mMOBILE
	 */
	public String getMOBILE() {
		return MOBILE;
	}

	/**
	 * @param mMOBILE the mMOBILE to set
	 */
	public void setMOBILE(String mMOBILE) {
		this.MOBILE = mMOBILE;
	}

	/**
	 * @return the mMOBILE_STATUS
	 */
	public String getMOBILE_STATUS() {
		return MOBILE_STATUS;
	}

	/**
	 * @param mMOBILE_STATUS the mMOBILE_STATUS to set
	 */
	public void setMOBILE_STATUS(String mMOBILE_STATUS) {
		this.MOBILE_STATUS = mMOBILE_STATUS;
	}


	@Override
	public int compareTo(JkxQueryFamilyMemberResponse another) {
		// Both IDs must be non-null decimal integers, or Integer.parseInt throws
		// NumberFormatException. For example, IDs "10" and "9" give 1, so "10" sorts after "9".
		return Integer.parseInt(this.getID()) - Integer.parseInt(another.getID());
	}

}
