/*
 * Carries one entry of a list result as sixteen text fields, each read and written through its own
 * getter and setter with no checks, conversion or defaults, so every field stays null until set.
 * JkxHYListResponseList groups these entries in its PAGE list.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * renaming a field changes it, and copies serialized before the change then fail to read back with
 * InvalidClassException.
 */
public class JkxHYListResponse implements Serializable{
	private String DOCTOR_IMG;		//72;
	private String DOCTOR_NAME;
	private String DOCTOR_TITLE;		//1
	private String HOS_ID;
	private String HOS_NAME;
	private String DEPT_ID;		//4028a2c74939047a014939049c8c0002;
	private String DEPT_NAME;		//热证临床;
	private String NS_ID;		//0000000072;
	private String NS_NAME;
	private String NS_IMAGE;		//null;
	private String NS_TITLE;		//2;
	private String NS_SPECIALTY;		//主要针对热证进行中医辩证施治，偏祝由疗法；;
	private String NS_SUMMARY;		//null;
	private String DAYNUM;
	/**
	 * Kept as a String, so comparing two NS_SCORE values as text puts "10" before "9"; parse them
	 * first to compare by number.
	 */
	private String NS_SCORE;		//0;
	private String DOCTOR_ID;		//72;
	
	
	/**
	 * Under JavaBeans naming these accessors expose properties spelled exactly like the fields,
	 * because a name whose first two letters are capitals, as in DOCTOR_IMG, keeps its case.
	 */
	public String getDOCTOR_IMG() {
		return DOCTOR_IMG;
	}
	public void setDOCTOR_IMG(String dOCTOR_IMG) {
		DOCTOR_IMG = dOCTOR_IMG;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	public String getDOCTOR_TITLE() {
		return DOCTOR_TITLE;
	}
	public void setDOCTOR_TITLE(String dOCTOR_TITLE) {
		DOCTOR_TITLE = dOCTOR_TITLE;
	}
	public String getHOS_ID() {
		return HOS_ID;
	}
	public void setHOS_ID(String hOS_ID) {
		HOS_ID = hOS_ID;
	}
	public String getHOS_NAME() {
		return HOS_NAME;
	}
	public void setHOS_NAME(String hOS_NAME) {
		HOS_NAME = hOS_NAME;
	}
	public String getDEPT_ID() {
		return DEPT_ID;
	}
	public void setDEPT_ID(String dEPT_ID) {
		DEPT_ID = dEPT_ID;
	}
	public String getDEPT_NAME() {
		return DEPT_NAME;
	}
	public void setDEPT_NAME(String dEPT_NAME) {
		DEPT_NAME = dEPT_NAME;
	}
	public String getNS_ID() {
		return NS_ID;
	}
	public void setNS_ID(String nS_ID) {
		NS_ID = nS_ID;
	}
	public String getNS_NAME() {
		return NS_NAME;
	}
	public void setNS_NAME(String nS_NAME) {
		NS_NAME = nS_NAME;
	}
	public String getNS_IMAGE() {
		return NS_IMAGE;
	}
	public void setNS_IMAGE(String nS_IMAGE) {
		NS_IMAGE = nS_IMAGE;
	}
	public String getNS_TITLE() {
		return NS_TITLE;
	}
	public void setNS_TITLE(String nS_TITLE) {
		NS_TITLE = nS_TITLE;
	}
	public String getNS_SPECIALTY() {
		return NS_SPECIALTY;
	}
	public void setNS_SPECIALTY(String nS_SPECIALTY) {
		NS_SPECIALTY = nS_SPECIALTY;
	}
	public String getNS_SUMMARY() {
		return NS_SUMMARY;
	}
	public void setNS_SUMMARY(String nS_SUMMARY) {
		NS_SUMMARY = nS_SUMMARY;
	}
	public String getDAYNUM() {
		return DAYNUM;
	}
	public void setDAYNUM(String dAYNUM) {
		DAYNUM = dAYNUM;
	}
	public String getNS_SCORE() {
		return NS_SCORE;
	}
	public void setNS_SCORE(String nS_SCORE) {
		NS_SCORE = nS_SCORE;
	}
	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}
	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
	}
}
