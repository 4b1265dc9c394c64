package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 服务包执行
 * 
 */
public class JkxServiceBagExecuteResponse {
	/*	"ID" : "15",
		"NAME" : "测试服务包",
		"VALIDITY_DATE" : "2014-06-12 00:00:00",
		"DESC" : "测试服务包",
		"FAVORABLE_PRICE" : "154.0"
		"PROJECT" : [ {
 								"ID" : "1",
 								"NAME" : "持续血糖",
 		},*/
	private String ID;
	/**
	 * MEMBER_NAME, SUITABLE_OBJECT and OPEN_TIME are not in the sample above and stay null when
	 * absent.
	 */
	private String MEMBER_NAME;
	private String NAME;
	private String SUITABLE_OBJECT;
	/**
	 * Kept as the text the payload sends, in the "yyyy-MM-dd HH:mm:ss" form of the sample.
	 */
	private String VALIDITY_DATE;
	private String DESC;
	/**
	 * The price arrives as text like "154.0"; parse it, for example with BigDecimal, before
	 * arithmetic or comparison.
	 */
	private String FAVORABLE_PRICE;//服务包 优惠价格
	private String OPEN_TIME;
	private ArrayList<JkxPROJECTResponse> PROJECT;//服务项目
	
	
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
	 * @return the nAME
	 */
	public String getNAME() {
		return NAME;
	}
	/**
	 * @param nAME the nAME to set
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	/**
	 * @return the dESC
	 */
	public String getDESC() {
		return DESC;
	}
	/**
	 * @param dESC the dESC to set
	 */
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	/**
	 * @return the mEMBER_NAME
	 */
	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}
	/**
	 * @param mEMBER_NAME the mEMBER_NAME to set
	 */
	public void setMEMBER_NAME(String mEMBER_NAME) {
		MEMBER_NAME = mEMBER_NAME;
	}
	
	/**
	 * @return the pROJECT
	 */
	public ArrayList<JkxPROJECTResponse> getPROJECT() {
		return PROJECT;
	}
	/**
	 * @param arrayList the pROJECT to set
	 */
	public void setPROJECT(ArrayList<JkxPROJECTResponse> arrayList) {
		// The list is stored by reference, not copied, so later changes by the caller show up in
		// getPROJECT.
		PROJECT = arrayList;
	}
	/**
	 * @return the iD
	 */
	public String getID() {
		return ID;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(String iD) {
		ID = iD;
	}
	/**
	 * @return the oPEN_TIME
	 */
	public String getOPEN_TIME() {
		return OPEN_TIME;
	}
	/**
	 * @param oPEN_TIME the oPEN_TIME to set
	 */
	public void setOPEN_TIME(String oPEN_TIME) {
		OPEN_TIME = oPEN_TIME;
	}
	/**
	 * @return the vALIDITY_DATE
	 */
	public String getVALIDITY_DATE() {
		return VALIDITY_DATE;
	}
	/**
	 * @param vALIDITY_DATE the vALIDITY_DATE to set
	 */
	public void setVALIDITY_DATE(String vALIDITY_DATE) {
		VALIDITY_DATE = vALIDITY_DATE;
	}
	/**
	 * @return the sUITABLE_OBJECT
	 */
	public String getSUITABLE_OBJECT() {
		return SUITABLE_OBJECT;
	}
	/**
	 * @param sUITABLE_OBJECT the sUITABLE_OBJECT to set
	 */
	public void setSUITABLE_OBJECT(String sUITABLE_OBJECT) {
		SUITABLE_OBJECT = sUITABLE_OBJECT;
	}
	
	
	
}
