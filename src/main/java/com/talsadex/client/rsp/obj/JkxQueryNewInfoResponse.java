package com.talsadex.client.rsp.obj;

/**
 * One article entry held as an element of JkxQueryNewInfoResponseList. It does not extend
 * JkxResponseBase. ARTICLE_CTIME and ARTICLE_URL are raw strings, and no date parsing or URL
 * checking happens here.
 */
public class JkxQueryNewInfoResponse {
	private String ARTICLE_ID;
	private String ARTICLE_TITLE;
	private String ARTICLE_IMG;
	private String ARTICLE_CTIME;
	private String ARTICLE_DESC;
	private String ARTICLE_URL;

	/**
	 * @return the aRTICLE_ID
	 */
	public String getARTICLE_ID() {
		return ARTICLE_ID;
	}

	/**
	 * @param aRTICLE_ID the aRTICLE_ID to set
	 */
	public void setARTICLE_ID(String aRTICLE_ID) {
		ARTICLE_ID = aRTICLE_ID;
	}

	/**
	 * @return the aRTICLE_TITLE
	 */
	public String getARTICLE_TITLE() {
		return ARTICLE_TITLE;
	}

	/**
	 * @param aRTICLE_TITLE the aRTICLE_TITLE to set
	 */
	public void setARTICLE_TITLE(String aRTICLE_TITLE) {
		ARTICLE_TITLE = aRTICLE_TITLE;
	}

	/**
	 * @return the aRTICLE_IMG
	 */
	public String getARTICLE_IMG() {
		return ARTICLE_IMG;
	}

	/**
	 * @param aRTICLE_IMG the aRTICLE_IMG to set
	 */
	public void setARTICLE_IMG(String aRTICLE_IMG) {
		ARTICLE_IMG = aRTICLE_IMG;
	}

	/**
	 * @return the aRTICLE_CTIME
	 */
	public String getARTICLE_CTIME() {
		return ARTICLE_CTIME;
	}

	/**
	 * @param aRTICLE_CTIME the aRTICLE_CTIME to set
	 */
	public void setARTICLE_CTIME(String aRTICLE_CTIME) {
		ARTICLE_CTIME = aRTICLE_CTIME;
	}

	/**
	 * @return the aRTICLE_DESC
	 */
	public String getARTICLE_DESC() {
		return ARTICLE_DESC;
	}

	/**
	 * @param aRTICLE_DESC the aRTICLE_DESC to set
	 */
	public void setARTICLE_DESC(String aRTICLE_DESC) {
		ARTICLE_DESC = aRTICLE_DESC;
	}

	/**
	 * @return the aRTICLE_URL
	 */
	public String getARTICLE_URL() {
		return ARTICLE_URL;
	}

	/**
	 * @param aRTICLE_URL the aRTICLE_URL to set
	 */
	public void setARTICLE_URL(String aRTICLE_URL) {
		ARTICLE_URL = aRTICLE_URL;
	}

}
