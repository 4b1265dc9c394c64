package com.talsadex.client.rsp.obj;

/**
 * Card fields added on top of JkxResponseBase. The issue and expiry dates are raw strings, so
 * parse them before comparing.
 */
public class JkxHealthCardBindResponse extends JkxResponseBase{
	/**
	 * C_CODE	Y	String	健康卡号	
	 */
	private String C_CODE;
	/**
	 * C_STATUS	Y	String	状态	
	 */
	private String C_STATUS;
	/**
	 * C_STATUS_NAME	Y	String	状态	
	 */
	private String C_STATUS_NAME;
	/**
	 * C_MAKEDATE	Y	String	发证时间	
	 */
	private String C_MAKEDATE;
	/**
	 * C_EXPDATE	Y	String	过期时间	
	 */
	private String C_EXPDATE;
	public String getC_CODE() {
		return C_CODE;
	}
	public void setC_CODE(String c_CODE) {
		C_CODE = c_CODE;
	}
	public String getC_STATUS() {
		return C_STATUS;
	}
	public void setC_STATUS(String c_STATUS) {
		C_STATUS = c_STATUS;
	}
	/**
	 * Shares the table label of C_STATUS, but is a separate field with its own value.
	 */
	public String getC_STATUS_NAME() {
		return C_STATUS_NAME;
	}
	public void setC_STATUS_NAME(String c_STATUS_NAME) {
		C_STATUS_NAME = c_STATUS_NAME;
	}
	public String getC_MAKEDATE() {
		return C_MAKEDATE;
	}
	public void setC_MAKEDATE(String c_MAKEDATE) {
		C_MAKEDATE = c_MAKEDATE;
	}
	public String getC_EXPDATE() {
		return C_EXPDATE;
	}
	public void setC_EXPDATE(String c_EXPDATE) {
		C_EXPDATE = c_EXPDATE;
	}
	
}
