/*
 * Holds one signed friend entry as strings, with a list of service package entries and a
 * client-side selection flag; every getter returns its field unchanged, so codes such as sex and
 * type reach callers raw.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class JkxSignFriendsResponse extends JkxResponseBase implements Serializable{


	private static final long serialVersionUID = -2752541807210132293L;

	private String 		  ADDRESS;//:121 //家庭签约师地址
	private String		  SALUATION_ID;
	private String 		  SALUATION_NAME;
	private String 		  SFCODE;//:625522 //签约码
	private String 		  ID;//:121 //家庭签约师ID
	private String 		  IMG;

	/**
	 * Null until setBAG is called; setBAG stores the caller's list reference, so later changes to
	 * that list show up here.
	 */
	private ArrayList<JkxServiceBagResponse> BAG;
	private String     TYPE;//服务包操作状态1 购买 2续费
	private String 		  MEMBER_NAME;//家庭签约师名称
	private String 		  MOBILE;//家庭签约师电话
	private String        SEX;//：	1 = 男，2 = 女。
	private String 		  AGE;//:87 //家庭签约师年龄
	/**
	 * Defaults to false for each new instance; only setIsSelected changes it.
	 */
	private Boolean       isSelected=false;
	
	
	
	
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	
	public ArrayList<JkxServiceBagResponse> getBAG() {
		return BAG;
	}
	public void setBAG(ArrayList<JkxServiceBagResponse> bAG) {
		BAG = bAG;
	}
	public String getIMG() {
		return IMG;
	}
	public void setIMG(String iMG) {
		IMG = iMG;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getSALUATION_ID() {
		return SALUATION_ID;
	}
	public void setSALUATION_ID(String sALUATION_ID) {
		SALUATION_ID = sALUATION_ID;
	}
	public String getSALUATION_NAME() {
		return SALUATION_NAME;
	}
	public void setSALUATION_NAME(String sALUATION_NAME) {
		SALUATION_NAME = sALUATION_NAME;
	}
	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}
	public void setMEMBER_NAME(String mEMBER_NAME) {
		MEMBER_NAME = mEMBER_NAME;
	}
	public String getSFCODE() {
		return SFCODE;
	}
	public void setSFCODE(String sFCODE) {
		SFCODE = sFCODE;
	}
	

	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public Boolean getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getAGE() {
		return AGE;
	}
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	/**
	 * Returns the stored code as is, unlike the doctor sex getter, which converts "1" and "2" to
	 * labels.
	 */
	public String getSEX() {
		return SEX;
	}
	public void setSEX(String sEX) {
		SEX = sEX;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	/**
	 * Static accessor for the serialization version constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	

	

}
