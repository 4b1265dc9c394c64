package com.talsadex.client.rsp.obj;

/**
 *服务包详细
 * 
 */
public class JkxServiceBagItemResponse {
	
	
/*	{"BAG_NAME":"妈妈妇幼保健膳食包",
			"TOTAL_PRICE":"150.00",
			"FAVORABLE_PRICE":"190.00",
			"VALIDITY_TIME":"一个月",
			"BAG_ID":"100012",
*/
	private String BAG_NAME;
	/**
	 * Both prices are text, and in the sample the favorable price (190.00) is above the total
	 * (150.00). No ordering between them can be assumed.
	 */
	private String TOTAL_PRICE;
	private String FAVORABLE_PRICE;
	/**
	 * VALIDITY_TIME is free text such as "一个月", not a date, so it cannot be parsed as one.
	 */
	private String VALIDITY_TIME;
	private String BAG_ID;
	/**
	 * @return the fAVORABLE_PRICE
	 */
	public String getFAVORABLE_PRICE() {
		return FAVORABLE_PRICE;
	}
	/**
	 * @param fAVORABLE_PRICE the fAVORABLE_PRICE to set
	 */
	public void setFAVORABLE_PRICE(String fAVORABLE_PRICE) {
		FAVORABLE_PRICE = fAVORABLE_PRICE;
	}
	/**
	 * @return the bAG_ID
	 */
	public String getBAG_ID() {
		return BAG_ID;
	}
	/**
	 * @param bAG_ID the bAG_ID to set
	 */
	public void setBAG_ID(String bAG_ID) {
		BAG_ID = bAG_ID;
	}
	/**
	 * @return the tOTAL_PRICE
	 */
	public String getTOTAL_PRICE() {
		return TOTAL_PRICE;
	}
	/**
	 * @param tOTAL_PRICE the tOTAL_PRICE to set
	 */
	public void setTOTAL_PRICE(String tOTAL_PRICE) {
		TOTAL_PRICE = tOTAL_PRICE;
	}
	/**
	 * @return the bAG_NAME
	 */
	public String getBAG_NAME() {
		return BAG_NAME;
	}
	/**
	 * @param bAG_NAME the bAG_NAME to set
	 */
	public void setBAG_NAME(String bAG_NAME) {
		BAG_NAME = bAG_NAME;
	}
	/**
	 * @return the vALIDITY_TIME
	 */
	public String getVALIDITY_TIME() {
		return VALIDITY_TIME;
	}
	/**
	 * @param vALIDITY_TIME the vALIDITY_TIME to set
	 */
	public void setVALIDITY_TIME(String vALIDITY_TIME) {
		VALIDITY_TIME = vALIDITY_TIME;
	}
	
	

}
