/*
 * Subclass of JkxResponseBase carrying eight String fields, each written and read as given with no
 * parsing or validation. ORDER_ID, PI_NUM and ORDER_NUM are text, so leading zeros or non-digit
 * characters pass through unchanged.
 */
package com.talsadex.client.rsp.obj;

public class JkxOrderConfirmResponse  extends JkxResponseBase{
	
	private String ORDER_ID;
	private String PI_NUM;
	/**
	 * IN_STIME and IN_ETIME are separate unparsed strings; nothing here checks that one comes
	 * before the other or that either is set.
	 */
	private String IN_STIME;
	private String IN_ETIME;
	private String SHOP_NAME;
	private String PCATE_NAME;
	private String PRODUCT_NAME ;
	private String ORDER_NUM;
	
	
	public String getORDER_ID() {
		return ORDER_ID;
	}
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}
	public String getPI_NUM() {
		return PI_NUM;
	}
	public void setPI_NUM(String pI_NUM) {
		PI_NUM = pI_NUM;
	}
	public String getIN_STIME() {
		return IN_STIME;
	}
	public void setIN_STIME(String iN_STIME) {
		IN_STIME = iN_STIME;
	}
	public String getIN_ETIME() {
		return IN_ETIME;
	}
	public void setIN_ETIME(String iN_ETIME) {
		IN_ETIME = iN_ETIME;
	}
	public String getSHOP_NAME() {
		return SHOP_NAME;
	}
	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}
	public String getPCATE_NAME() {
		return PCATE_NAME;
	}
	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}
	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}
	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}
	public String getORDER_NUM() {
		return ORDER_NUM;
	}
	public void setORDER_NUM(String oRDER_NUM) {
		ORDER_NUM = oRDER_NUM;
	}
	
	

}
