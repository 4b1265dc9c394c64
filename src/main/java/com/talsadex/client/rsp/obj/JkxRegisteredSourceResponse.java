package com.talsadex.client.rsp.obj;

/**
 * One entry held by JkxRegisteredSourceResponseTimeList. Every field, including price, counts,
 * dates and status, is kept as text with no parsing, so null or malformed values pass straight
 * through to callers.
 */
public class JkxRegisteredSourceResponse extends JkxResponseBase {
	private String PRODUCT_ID;
	private String PRODUCT_NAME;
	private String IN_CTY;
	private String IN_SURPLUS;
	private String PCATE_NAME;
	private String PRODUCT_DESC;
	/**
	 * PRODUCT_PRICE is text, so concatenating it does not add prices. Parse it first, and expect a
	 * NumberFormatException on malformed input.
	 */
	private String PRODUCT_PRICE;
	private String PRODUCT_EXT;
	private String PRODUCT_TIME;
	private String PRODUCT_PERIOD;
	private String PRODUCT_PERIOD2;
	/**
	 * S_DATE and PRODUCT_TIME are not parsed here. Their format is whatever the response supplied.
	 */
	private String S_DATE;
	private String IN_STATUS;
	/**
	 * @return the pRODUCT_ID
	 */
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	/**
	 * @param pRODUCT_ID the pRODUCT_ID to set
	 */
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	/**
	 * @return the pRODUCT_NAME
	 */
	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}
	/**
	 * @param pRODUCT_NAME the pRODUCT_NAME to set
	 */
	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}
	/**
	 * @return the iN_CTY
	 */
	public String getIN_CTY() {
		return IN_CTY;
	}
	/**
	 * @param iN_CTY the iN_CTY to set
	 */
	public void setIN_CTY(String iN_CTY) {
		IN_CTY = iN_CTY;
	}
	/**
	 * @return the iN_SURPLUS
	 */
	public String getIN_SURPLUS() {
		return IN_SURPLUS;
	}
	/**
	 * @param iN_SURPLUS the iN_SURPLUS to set
	 */
	public void setIN_SURPLUS(String iN_SURPLUS) {
		IN_SURPLUS = iN_SURPLUS;
	}
	/**
	 * @return the pCATE_NAME
	 */
	public String getPCATE_NAME() {
		return PCATE_NAME;
	}
	/**
	 * @param pCATE_NAME the pCATE_NAME to set
	 */
	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}
	/**
	 * @return the pRODUCT_DESC
	 */
	public String getPRODUCT_DESC() {
		return PRODUCT_DESC;
	}
	/**
	 * @param pRODUCT_DESC the pRODUCT_DESC to set
	 */
	public void setPRODUCT_DESC(String pRODUCT_DESC) {
		PRODUCT_DESC = pRODUCT_DESC;
	}
	/**
	 * @return the pRODUCT_PRICE
	 */
	public String getPRODUCT_PRICE() {
		return PRODUCT_PRICE;
	}
	/**
	 * @param pRODUCT_PRICE the pRODUCT_PRICE to set
	 */
	public void setPRODUCT_PRICE(String pRODUCT_PRICE) {
		PRODUCT_PRICE = pRODUCT_PRICE;
	}
	/**
	 * @return the pRODUCT_EXT
	 */
	public String getPRODUCT_EXT() {
		return PRODUCT_EXT;
	}
	/**
	 * @param pRODUCT_EXT the pRODUCT_EXT to set
	 */
	public void setPRODUCT_EXT(String pRODUCT_EXT) {
		PRODUCT_EXT = pRODUCT_EXT;
	}
	/**
	 * @return the pRODUCT_TIME
	 */
	public String getPRODUCT_TIME() {
		return PRODUCT_TIME;
	}
	/**
	 * @param pRODUCT_TIME the pRODUCT_TIME to set
	 */
	public void setPRODUCT_TIME(String pRODUCT_TIME) {
		PRODUCT_TIME = pRODUCT_TIME;
	}
	/**
	 * @return the pRODUCT_PERIOD
	 */
	public String getPRODUCT_PERIOD() {
		return PRODUCT_PERIOD;
	}
	/**
	 * @param pRODUCT_PERIOD the pRODUCT_PERIOD to set
	 */
	public void setPRODUCT_PERIOD(String pRODUCT_PERIOD) {
		PRODUCT_PERIOD = pRODUCT_PERIOD;
	}
	/**
	 * @return the pRODUCT_PERIOD2
	 */
	public String getPRODUCT_PERIOD2() {
		return PRODUCT_PERIOD2;
	}
	/**
	 * @param pRODUCT_PERIOD2 the pRODUCT_PERIOD2 to set
	 */
	public void setPRODUCT_PERIOD2(String pRODUCT_PERIOD2) {
		PRODUCT_PERIOD2 = pRODUCT_PERIOD2;
	}
	/**
	 * @return the s_DATE
	 */
	public String getS_DATE() {
		return S_DATE;
	}
	/**
	 * @param s_DATE the s_DATE to set
	 */
	public void setS_DATE(String s_DATE) {
		S_DATE = s_DATE;
	}
	/**
	 * @return the iN_STATUS
	 */
	public String getIN_STATUS() {
		return IN_STATUS;
	}
	/**
	 * @param iN_STATUS the iN_STATUS to set
	 */
	public void setIN_STATUS(String iN_STATUS) {
		IN_STATUS = iN_STATUS;
	}
	
}
