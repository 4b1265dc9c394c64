/*
 * Holds one doctor entry of a signing-related response as strings, plus a client-side selection
 * flag. Several getters normalise their field on read and write the result back. The sex getter
 * turns code "1" or "2" into a text label. The count, price and satisfaction getters turn null or
 * empty into "0". Because the stored value changes on the first read, anything that reads the
 * object later, including Java serialization, sees the normalised value rather than what the
 * setter received.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxSignDoctorResponse extends JkxResponseBase implements Serializable {


	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7060210544600464481L;
	
	
	private String        SIGNED_FNUM;//:2 签约朋友数
	private String	      SCHEDULING;//:0/1//有无排班。0：没有排班；1：有排班
	private String 		  TEAM_ID;
	private String 		  TEAM_NAME;//签约团队名称
	private String 		  DOCTOR_ID;
	private String 		  IS_PRESIDE;//1-是否是家庭签约师2-不是家庭签约师
	private String        DOCTORLat;
	private String        DOCTORLng;
	private String        DOCTOR_NAME;
	private String        DOCTOR_JOBTITLE;
	private String        DOCTOR_SEX;
	private String        DOCTOR_IMG;
	private String        SIGNED_STATUS;
	private String 		  DOCTOR_BEGOODAT;
	private String 		  BASEAGENCY_NAME;
	private String 		  DOCTOR_BRIEF;
	private String 		  SIGNED_NUM;//:122 //本月签约家庭数量(月）
	private String 		  HEALTH_PRICE;
	private String 		  VIDEO_PRICE;
	private String 		  SERVER_NUM;//:131 //服务个数（累计）
	private String 		  SATISFACTION;//:95% //服务满意度;
	
	/**
	 * Defaults to false for each new instance; only setIsSelected changes it, and because it is a
	 * Boolean it can still be set to null.
	 */
	private Boolean       isSelected=false;
	
	
	
	public String getSIGNED_FNUM() {
		return SIGNED_FNUM;
	}
	public void setSIGNED_FNUM(String sIGNED_FNUM) {
		SIGNED_FNUM = sIGNED_FNUM;
	}
	public String getSCHEDULING() {
		return SCHEDULING;
	}
	public void setSCHEDULING(String sCHEDULING) {
		SCHEDULING = sCHEDULING;
	}
	public String getTEAM_ID() {
		return TEAM_ID;
	}
	public void setTEAM_ID(String tEAM_ID) {
		TEAM_ID = tEAM_ID;
	}
	public String getTEAM_NAME() {
		return TEAM_NAME;
	}
	public void setTEAM_NAME(String tEAM_NAME) {
		TEAM_NAME = tEAM_NAME;
	}
	public String getIS_PRESIDE() {
		return IS_PRESIDE;
	}
	public void setIS_PRESIDE(String iS_PRESIDE) {
		IS_PRESIDE = iS_PRESIDE;
	}
	public String getDOCTORLat() {
		return DOCTORLat;
	}
	public void setDOCTORLat(String dOCTORLat) {
		DOCTORLat = dOCTORLat;
	}
	public String getDOCTORLng() {
		return DOCTORLng;
	}
	public void setDOCTORLng(String dOCTORLng) {
		DOCTORLng = dOCTORLng;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	public String getDOCTOR_JOBTITLE() {
		return DOCTOR_JOBTITLE;
	}
	public void setDOCTOR_JOBTITLE(String dOCTOR_JOBTITLE) {
		DOCTOR_JOBTITLE = dOCTOR_JOBTITLE;
	}
	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}
	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}
	/**
	 * Maps code "1" to 男 and "2" to 女 and stores the label back into the field, so later calls
	 * return the label unchanged; null or any other value is returned as is.
	 */
	public String getDOCTOR_SEX() {
		if("1".equals(DOCTOR_SEX)){
			DOCTOR_SEX="男";
		}else if("2".equals(DOCTOR_SEX)){
			DOCTOR_SEX="女";
		}
		return DOCTOR_SEX;
	}
	public void setDOCTOR_SEX(String dOCTOR_SEX) {
		DOCTOR_SEX = dOCTOR_SEX;
	}
	public String getDOCTOR_IMG() {
		return DOCTOR_IMG;
	}
	public void setDOCTOR_IMG(String dOCTOR_IMG) {
		DOCTOR_IMG = dOCTOR_IMG;
	}
	public String getSIGNED_STATUS() {
		return SIGNED_STATUS;
	}
	public void setSIGNED_STATUS(String sIGNED_STATUS) {
		SIGNED_STATUS = sIGNED_STATUS;
	}
	public String getDOCTOR_BEGOODAT() {
		return DOCTOR_BEGOODAT;
	}
	public void setDOCTOR_BEGOODAT(String dOCTOR_BEGOODAT) {
		DOCTOR_BEGOODAT = dOCTOR_BEGOODAT;
	}
	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}
	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}
	public String getDOCTOR_BRIEF() {
		return DOCTOR_BRIEF;
	}
	public void setDOCTOR_BRIEF(String dOCTOR_BRIEF) {
		DOCTOR_BRIEF = dOCTOR_BRIEF;
	}
	/**
	 * Null or empty becomes "0" and is stored back, so an unset count reads as "0" while "122" is
	 * returned unchanged; no numeric check is made.
	 */
	public String getSIGNED_NUM() {
		if(SIGNED_NUM==null||SIGNED_NUM.length()<=0){
			SIGNED_NUM="0";
		}
		return SIGNED_NUM;
	}
	public void setSIGNED_NUM(String sIGNED_NUM) {
		SIGNED_NUM = sIGNED_NUM;
	}
	public String getHEALTH_PRICE() {
		return HEALTH_PRICE;
	}
	public void setHEALTH_PRICE(String hEALTH_PRICE) {
		HEALTH_PRICE = hEALTH_PRICE;
	}
	/**
	 * Uses the same default rule as the signed count: a null or empty price reads as "0", and that
	 * value replaces the field. The health price getter has no such default and can return null.
	 */
	public String getVIDEO_PRICE() {
		if(VIDEO_PRICE==null||VIDEO_PRICE.length()<=0){
			VIDEO_PRICE="0";
		}
		return VIDEO_PRICE;
	}
	public void setVIDEO_PRICE(String vIDEO_PRICE) {
		VIDEO_PRICE = vIDEO_PRICE;
	}
	public String getSERVER_NUM() {
		if(SERVER_NUM==null||SERVER_NUM.length()<=0){
			SERVER_NUM="0";
		}
		return SERVER_NUM;
	}
	public void setSERVER_NUM(String sERVER_NUM) {
		SERVER_NUM = sERVER_NUM;
	}
	/**
	 * Null or empty satisfaction becomes "0" without a percent sign, while a filled value such as
	 * "95%" is returned untouched, so callers must handle both forms.
	 */
	public String getSATISFACTION() {
		if(SATISFACTION==null||SATISFACTION.length()<=0){
			SATISFACTION="0";
		}
		return SATISFACTION;
	}
	public void setSATISFACTION(String sATISFACTION) {
		SATISFACTION = sATISFACTION;
	}
	public Boolean getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}
	

	

}
