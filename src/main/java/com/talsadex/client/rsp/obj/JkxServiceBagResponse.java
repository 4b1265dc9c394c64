package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务包
 * 
 */
public class JkxServiceBagResponse implements Serializable {

	/*
	 * {"PAY_STATUS":"2", 付款状态 0未付款 1付款中2已付款(未启动) 3已启动 4已结束
	 * "VALIDITY_DATE" :"2014-07-07 17:22:23", "IS_EXPIRE":"false",
	 * 是否到期，true表示到期
	 * 
	 * "PAY_WAY":"1", 支付方式，0 积分余额支付 1 银联支付 "IS_DEFAULT":"true",
	 * 是否为默认服务包
	 * 
	 * 
	 * "NAME":"妈妈妇幼保健膳食包", "ID":"100012",
	 * "DESC":"妈妈妇幼保健膳食包",
	 * "SUITABLE_OBJECT":"妊娠期妇女、哺乳期妇女 ",
	 * "PROJECT":{"NAME":"中老年营养膳食搭配一份 ",
	 * "TOTAL_SALES":"30.00",
	 * "ID":"999",
	 * "SERVER_NO":"20", }, "TOTAL_PRICE":"2",
	 * "FAVORABLE_PRICE":"120.00", "VALIDITY_TIME":"一个月"}
	 */

	private ArrayList<JkxPRODECTResponse> PROJECT;
	/**
	 * PAY_STATUS and PAY_WAY codes arrive as strings, so test them with "2".equals(...) rather
	 * than integer comparison. Null means the key was absent.
	 */
	private String PAY_STATUS;
	private String VALIDITY_DATE;
	private String PAY_WAY;
	/**
	 * IS_EXPIRE and IS_DEFAULT hold the text "true" or "false", not booleans. A check like
	 * "true".equals(...) also treats null as false.
	 */
	private String IS_EXPIRE;
	private String IS_DEFAULT;
	private String NAME;
	private String ID;
	private String DESC;
	private String SUITABLE_OBJECT;
	/**
	 * Both prices are text in whatever format the server sends. Parse them before comparing,
	 * because as strings "2" sorts after "120.00".
	 */
	private String TOTAL_PRICE;
	private String FAVORABLE_PRICE;
	/**
	 * VALIDITY_TIME is a free-text period, while VALIDITY_DATE holds a date-time string.
	 */
	private String VALIDITY_TIME;
	/**
	 * SP_ID is not in the sample above and stays null when absent.
	 */
	private String SP_ID;

	/**
	 * @return the sP_ID
	 */
	public String getSP_ID() {
		return SP_ID;
	}

	/**
	 * @param sP_ID
	 *            the sP_ID to set
	 */
	public void setSP_ID(String sP_ID) {
		SP_ID = sP_ID;
	}

	/**
	 * @return the vALIDITY_DATE
	 */
	public String getVALIDITY_DATE() {
		return VALIDITY_DATE;
	}

	/**
	 * @param vALIDITY_DATE
	 *            the vALIDITY_DATE to set
	 */
	public void setVALIDITY_DATE(String vALIDITY_DATE) {
		VALIDITY_DATE = vALIDITY_DATE;
	}

	/**
	 * @return the pAY_STATUS
	 */
	public String getPAY_STATUS() {
		return PAY_STATUS;
	}

	/**
	 * @param pAY_STATUS
	 *            the pAY_STATUS to set
	 */
	public void setPAY_STATUS(String pAY_STATUS) {
		PAY_STATUS = pAY_STATUS;
	}

	/**
	 * @return the pAY_WAY
	 */
	public String getPAY_WAY() {
		return PAY_WAY;
	}

	/**
	 * @param pAY_WAY
	 *            the pAY_WAY to set
	 */
	public void setPAY_WAY(String pAY_WAY) {
		PAY_WAY = pAY_WAY;
	}

	/**
	 * @return the iS_EXPIRE
	 */
	public String getIS_EXPIRE() {
		return IS_EXPIRE;
	}

	/**
	 * @param iS_EXPIRE
	 *            the iS_EXPIRE to set
	 */
	public void setIS_EXPIRE(String iS_EXPIRE) {
		IS_EXPIRE = iS_EXPIRE;
	}

	/**
	 * @return the iS_DEFAULT
	 */
	public String getIS_DEFAULT() {
		return IS_DEFAULT;
	}

	/**
	 * @param iS_DEFAULT
	 *            the iS_DEFAULT to set
	 */
	public void setIS_DEFAULT(String iS_DEFAULT) {
		IS_DEFAULT = iS_DEFAULT;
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

	/**
	 * @return the pROJECT
	 */
	public ArrayList<JkxPRODECTResponse> getPROJECT() {
		return PROJECT;
	}

	/**
	 * @param arrayList
	 *            the pROJECT to set
	 */
	public void setPROJECT(ArrayList<JkxPRODECTResponse> arrayList) {
		// Stores the caller's list itself, so later edits to it show through getPROJECT.
		PROJECT = arrayList;
	}

}
