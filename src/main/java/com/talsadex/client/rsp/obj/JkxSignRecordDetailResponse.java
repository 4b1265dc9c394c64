/*
 * Holds one entry of a signing record's detail: type, button status code, creation time, record
 * and doctor identifiers, remarks and reason. All are strings passed through plain accessors with
 * no defaults or conversion. Unlike most neighbouring response types, it neither extends
 * JkxResponseBase nor implements Serializable.
 */
package com.talsadex.client.rsp.obj;

public class JkxSignRecordDetailResponse {

	private String 		  TYPE;
	private String		  BTN_STATUS;//;1-无操作 2-修改操作 3-指定服务朋友 4-服务朋友介绍 5取消指定(针对疑似)
	private String        CTIME;//签约时间
	private String        SIGNED_ID;//签约记录ID
	private String        DOCTOR_ID;
	private String        REMARKS;//备注信息
	private String        REASON;//修改原因
	public String getBTN_STATUS() {
		return BTN_STATUS;
	}
	public void setBTN_STATUS(String bTN_STATUS) {
		BTN_STATUS = bTN_STATUS;
	}
	public String getCTIME() {
		return CTIME;
	}
	public void setCTIME(String cTIME) {
		CTIME = cTIME;
	}
	public String getSIGNED_ID() {
		return SIGNED_ID;
	}
	public void setSIGNED_ID(String sIGNED_ID) {
		SIGNED_ID = sIGNED_ID;
	}
	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}
	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}
	public String getREMARKS() {
		return REMARKS;
	}
	public void setREMARKS(String rEMARKS) {
		REMARKS = rEMARKS;
	}
	public String getREASON() {
		return REASON;
	}
	public void setREASON(String rEASON) {
		REASON = rEASON;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	
	
}
