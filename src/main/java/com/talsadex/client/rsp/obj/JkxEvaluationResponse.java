package com.talsadex.client.rsp.obj;

/**
 * One evaluation entry. Every value, score and time included, is held as a String with no parsing
 * or checking here, and any field never set stays null.
 */
public class JkxEvaluationResponse {

	private String mResidentId;
	private String mResidentName;
	private String mContent;
	private String mCtime;
	private String mScore;
	/**
	 * Upper-case name, unlike the m-prefixed fields beside it; its accessors keep the same
	 * spelling.
	 */
	private String RESIDENT_MOBILE;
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
	 * @return the mResidentName
	 */
	public String getmResidentName() {
		return mResidentName;
	}
	/**
	 * @param mResidentName the mResidentName to set
	 */
	public void setmResidentName(String mResidentName) {
		this.mResidentName = mResidentName;
	}
	/**
	 * @return the mContent
	 */
	public String getmContent() {
		return mContent;
	}
	/**
	 * @param mContent the mContent to set
	 */
	public void setmContent(String mContent) {
		this.mContent = mContent;
	}
	/**
	 * @return the mCtime
	 */
	public String getmCtime() {
		return mCtime;
	}
	/**
	 * @param mCtime the mCtime to set
	 */
	public void setmCtime(String mCtime) {
		this.mCtime = mCtime;
	}
	/**
	 * @return the mScore
	 */
	public String getmScore() {
		return mScore;
	}
	/**
	 * @param mScore the mScore to set
	 */
	public void setmScore(String mScore) {
		this.mScore = mScore;
	}
	
	/**
	 * @return the RESIDENT_MOBILE
	 */
	public String getRESIDENT_MOBILE() {
	    return RESIDENT_MOBILE;
	}
	/**
	 * @param value the RESIDENT_MOBILE to set
	 */
	public void setRESIDENT_MOBILE(String value) {
	    this.RESIDENT_MOBILE = value;
	}
}
