/*
 * Subclass of JkxResponseBase describing one recipe, with its list of JkxPurchaseDrugsResponse
 * entries in DRUGS. Every field except DRUGS is a String stored and returned as given, so times,
 * coordinates and status stay unparsed text.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxPurchaseRecipeDetailResponse  extends JkxResponseBase{
	
	
	
	
	private String DRUGSTORE_NAME;
	private String STATUS;
	private String DOCTOR_NAME;
	private String CTIME;
	private String ADVICE;
	/**
	 * LATITUDE and LONGITUDE are separate strings; nothing here pairs, parses or range-checks
	 * them, and either may be null while the other is set.
	 */
	private String LATITUDE;
	private String BASEAGENCY_NAME;
	private String LONGITUDE;
	private String RECIPE_NUMBER;
	/**
	 * DRUGS is null until setDRUGS is called, so readers must check it before iterating.
	 */
	private ArrayList<JkxPurchaseDrugsResponse> DRUGS;
	
	private String ID;
	private String RECORDING_FILE;
	/**
	 * VTIME and VALID_TIME are independent fields; neither setter derives one from the other.
	 */
	private String VTIME;
	private String VALID_TIME;
	
	
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getRECORDING_FILE() {
		return RECORDING_FILE;
	}
	public void setRECORDING_FILE(String rECORDING_FILE) {
		RECORDING_FILE = rECORDING_FILE;
	}
	public String getVTIME() {
		return VTIME;
	}
	public void setVTIME(String vTIME) {
		VTIME = vTIME;
	}
	public String getDRUGSTORE_NAME() {
		return DRUGSTORE_NAME;
	}
	public void setDRUGSTORE_NAME(String dRUGSTORE_NAME) {
		DRUGSTORE_NAME = dRUGSTORE_NAME;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	public String getCTIME() {
		return CTIME;
	}
	public void setCTIME(String cTIME) {
		CTIME = cTIME;
	}
	public String getLONGITUDE() {
		return LONGITUDE;
	}
	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}
	public String getVALID_TIME() {
		return VALID_TIME;
	}
	public void setVALID_TIME(String vALID_TIME) {
		VALID_TIME = vALID_TIME;
	}
	public String getADVICE() {
		return ADVICE;
	}
	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}
	public String getLATITUDE() {
		return LATITUDE;
	}
	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}
	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}
	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}
	public String getRECIPE_NUMBER() {
		return RECIPE_NUMBER;
	}
	public void setRECIPE_NUMBER(String rECIPE_NUMBER) {
		RECIPE_NUMBER = rECIPE_NUMBER;
	}
	public ArrayList<JkxPurchaseDrugsResponse> getDRUGS() {
		return DRUGS;
	}
	/**
	 * Keeps the caller's list reference rather than copying it, so edits made to that list after
	 * this call are visible through getDRUGS.
	 */
	public void setDRUGS(ArrayList<JkxPurchaseDrugsResponse> dRUGS) {
		DRUGS = dRUGS;
	}
	

}
