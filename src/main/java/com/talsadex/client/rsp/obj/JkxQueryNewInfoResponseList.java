package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryNewInfoResponseList extends JkxResponseBase {
	/**
	 * Paging values stay strings as received. Parse them before comparing or computing, because as
	 * text "10" sorts before "9".
	 */
	private String COUNT;
	private String PAGE_NO;
	private String PAGE_SIZE;
	private String TOTAL_PAGE;
	private ArrayList<JkxQueryNewInfoResponse> mList;
	/**
	 * @return the cOUNT
	 */
	public String getCOUNT() {
		return COUNT;
	}
	/**
	 * @param cOUNT the cOUNT to set
	 */
	public void setCOUNT(String cOUNT) {
		COUNT = cOUNT;
	}
	/**
	 * @return the pAGE_NO
	 */
	public String getPAGE_NO() {
		return PAGE_NO;
	}
	/**
	 * @param pAGE_NO the pAGE_NO to set
	 */
	public void setPAGE_NO(String pAGE_NO) {
		PAGE_NO = pAGE_NO;
	}
	/**
	 * @return the pAGE_SIZE
	 */
	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}
	/**
	 * @param pAGE_SIZE the pAGE_SIZE to set
	 */
	public void setPAGE_SIZE(String pAGE_SIZE) {
		PAGE_SIZE = pAGE_SIZE;
	}
	/**
	 * @return the tOTAL_PAGE
	 */
	public String getTOTAL_PAGE() {
		return TOTAL_PAGE;
	}
	/**
	 * @param tOTAL_PAGE the tOTAL_PAGE to set
	 */
	public void setTOTAL_PAGE(String tOTAL_PAGE) {
		TOTAL_PAGE = tOTAL_PAGE;
	}
	/**
	 * @return the mList
	 */
	public ArrayList<JkxQueryNewInfoResponse> getmList() {
		return mList;
	}
	/**
	 * @param mList the item to add to the list; ignored if null
	 */
	public void setmList(JkxQueryNewInfoResponse mList) {
		// Appends one article per call. The list is null until the first non-null article arrives,
		// so an empty page leaves getmList returning null.
		if (mList != null) {
			if (this.mList == null) {
				this.mList = new ArrayList<JkxQueryNewInfoResponse>();
			}
			this.mList.add(mList);
		}
	}
}
