package com.talsadex.client.rsp.obj;

/**
 * Registration result. Every value, mPASSWORD included, is stored and returned as the plain string
 * given, with no checking or conversion in this class.
 */
public class JkxRegistAppResponse extends JkxResponseBase {
	private String mNAME;
	private String mSFCODE;
	private String mPASSWORD;
	private String mResidentId;
	/**
	 * @return the mResidentId
	 */
	public String getmResidentId() {
		return mResidentId;
	}
	/**
	 * @param mResidentId the mResidentId to set
	 */
	public void setmResidentId(String mResidentId) {
		this.mResidentId = mResidentId;
	}
	/**
	 * @return the mNAME
	 */
	public String getmNAME() {
		return mNAME;
	}
	/**
	 * @param mNAME the mNAME to set
	 */
	public void setmNAME(String mNAME) {
		this.mNAME = mNAME;
	}
	/**
	 * @return the mSFCODE
	 */
	public String getmSFCODE() {
		return mSFCODE;
	}
	/**
	 * @param mSFCODE the mSFCODE to set
	 */
	public void setmSFCODE(String mSFCODE) {
		this.mSFCODE = mSFCODE;
	}
	/**
	 * @return the mPASSWORD
	 */
	public String getmPASSWORD() {
		return mPASSWORD;
	}
	/**
	 * @param mPASSWORD the mPASSWORD to set
	 */
	public void setmPASSWORD(String mPASSWORD) {
		this.mPASSWORD = mPASSWORD;
	}
}
