/*
 * Holds one record as seven String fields with plain getters and setters. The fields are
 * package-private rather than private, so other classes in this package can read or write them
 * directly without the accessors. The class is not Serializable and performs no checks.
 */
package com.talsadex.client.rsp.obj;

public class DoctorAdviceResponse {

	String ID;//表ID
	String TIME;//回复时间
	String D_ID;//医生ID
	String D_NAME;//医生姓名
	String D_IMG;//医生头像
	String ADVICE;//医嘱内容
	String E_STATUS;//医嘱处理结果
	public String getTIME() {
		return TIME;
	}
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	public String getD_ID() {
		return D_ID;
	}
	public void setD_ID(String d_ID) {
		D_ID = d_ID;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getD_NAME() {
		return D_NAME;
	}
	public void setD_NAME(String d_NAME) {
		D_NAME = d_NAME;
	}
	public String getD_IMG() {
		return D_IMG;
	}
	public void setD_IMG(String d_IMG) {
		D_IMG = d_IMG;
	}
	public String getADVICE() {
		return ADVICE;
	}
	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}
	public String getE_STATUS() {
		return E_STATUS;
	}
	public void setE_STATUS(String e_STATUS) {
		E_STATUS = e_STATUS;
	}

	
	
}
