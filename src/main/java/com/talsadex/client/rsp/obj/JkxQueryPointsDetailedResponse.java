package com.talsadex.client.rsp.obj;

public class JkxQueryPointsDetailedResponse {
	private String mPointId;
	private String mPointTitle;
	private String mPointNum;
	private String mPointType;
	private String mPointUse;
	private String mPointCtime;
	/**
	 * @return the mPointId
	 */
	public String getmPointId() {
		return mPointId;
	}
	/**
	 * @param mPointId the mPointId to set
	 */
	public void setmPointId(String mPointId) {
		this.mPointId = mPointId;
	}
	/**
	 * @return the mPointTitle
	 */
	public String getmPointTitle() {
		return mPointTitle;
	}
	/**
	 * @param mPointTitle the mPointTitle to set
	 */
	public void setmPointTitle(String mPointTitle) {
		this.mPointTitle = mPointTitle;
	}
	/**
	 * @return the mPointNum
	 */
	public String getmPointNum() {
		return mPointNum;
	}
	/**
	 * @param mPointNum the mPointNum to set
	 */
	public void setmPointNum(String mPointNum) {
		this.mPointNum = mPointNum;
	}
	/**
	 * @return the mPointType
	 */
	public String getmPointType() {
		return mPointType;
	}
	/**
	 * @param mPointType the mPointType to set
	 */
	public void setmPointType(String mPointType) {
		this.mPointType = mPointType;
	}
	/**
	 * @return "+" when mPointUse is 1, "-" when it is 2, otherwise null
	 */
	public String getmPointUse() {
		String point_use = null;
		// A null or empty mPointUse yields null without parsing. Any other text must be a decimal
		// integer, or Integer.valueOf throws NumberFormatException.
		if (mPointUse != null && mPointUse.length() > 0) {
			// For example, "1" gives "+", "2" gives "-", and "0" or "3" gives null. The getter
			// returns the sign, not the code stored by setmPointUse.
			switch (Integer.valueOf(mPointUse)) {
			case 1:
				point_use = "+";
				break;
			case 2:
				point_use = "-";
				break;
			default:
				break;
			}
		}
		return point_use;
	}
	/**
	 * @param mPointUse the mPointUse to set
	 */
	public void setmPointUse(String mPointUse) {
		this.mPointUse = mPointUse;
	}
	/**
	 * @return the mPointCtime
	 */
	public String getmPointCtime() {
		return mPointCtime;
	}
	/**
	 * @param mPointCtime the mPointCtime to set
	 */
	public void setmPointCtime(String mPointCtime) {
		this.mPointCtime = mPointCtime;
	}
	
}
