/*
 * Holds one evaluation item as twenty-one private String fields, each with a getter that returns
 * it and a setter that stores its argument as given. Nothing is parsed, checked or defaulted, so a
 * null or malformed value passed to a setter comes back unchanged from the matching getter, and a
 * field never set reads as null.
 */
package com.talsadex.client.rsp.obj;

public class JkxMyEvaluationItemResponse{
	
	/**
	 * The four DC_RATE_ fields, like RATE and DOCTOR_SCORE below, are Strings rather than numbers,
	 * so any arithmetic or comparison must parse them first and handle null, which is their value
	 * until set.
	 */
	private String DC_RATE_SERVICE;
	private String DC_RATE_TRACK;
	private String DC_RATE_SKIL;
	private String DC_RATE_WAIT;
	private String PRODUCT_NAME;
	private String HOS_ID;
	private String DOCTOR_ID;
	private String DOCTOR_PHOTO;
	private String DC_ID;
	private String DOCTOR_NAME;
	private String DOCTOR_TITLE;
	private String DOCTOR_GENDER;
	private String DOCTOR_DESC;
	private String DOCTOR_DOMAIN;
	private String DOCTOR_SCORE;
	private String HOS_NAME;
	private String CATE_NAME;
	/**
	 * ISDIAGNOSIS is a String, not a boolean, so callers compare its text themselves.
	 */
	private String ISDIAGNOSIS;
	private String RATE;
	private String COMMENT_TIME;
	/**
	 * The field is named COMMENT_COTENT, and its getter and setter repeat that name; renaming any
	 * one of the three changes the bean property derived from getCOMMENT_COTENT.
	 */
	private String COMMENT_COTENT;

	public String getDC_RATE_SERVICE() {
		return DC_RATE_SERVICE;
	}

	public void setDC_RATE_SERVICE(String DC_RATE_SERVICE) {
		this.DC_RATE_SERVICE = DC_RATE_SERVICE;
	}

	public String getDC_RATE_TRACK() {
		return DC_RATE_TRACK;
	}

	public void setDC_RATE_TRACK(String DC_RATE_TRACK) {
		this.DC_RATE_TRACK = DC_RATE_TRACK;
	}

	public String getDC_RATE_SKIL() {
		return DC_RATE_SKIL;
	}

	public void setDC_RATE_SKIL(String DC_RATE_SKIL) {
		this.DC_RATE_SKIL = DC_RATE_SKIL;
	}

	public String getDC_RATE_WAIT() {
		return DC_RATE_WAIT;
	}

	public void setDC_RATE_WAIT(String DC_RATE_WAIT) {
		this.DC_RATE_WAIT = DC_RATE_WAIT;
	}
	
	
	 
  public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String PRODUCT_NAME) {
		this.PRODUCT_NAME = PRODUCT_NAME;
	}

public String getHOS_ID() {
		return HOS_ID;
	}

	public void setHOS_ID(String HOS_ID) {
		this.HOS_ID = HOS_ID;
	}

public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String DOCTOR_ID) {
		this.DOCTOR_ID = DOCTOR_ID;
	}
	
	

	public String getDOCTOR_PHOTO() {
		return DOCTOR_PHOTO;
	}

	public void setDOCTOR_PHOTO(String DOCTOR_PHOTO) {
		this.DOCTOR_PHOTO = DOCTOR_PHOTO;
	}

public String getDC_ID() {
		return DC_ID;
	}

	public void setDC_ID(String DC_ID) {
		this.DC_ID = DC_ID;
	}



public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public void setDOCTOR_NAME(String DOCTOR_NAME) {
		this.DOCTOR_NAME = DOCTOR_NAME;
	}

public String getDOCTOR_TITLE() {
		return DOCTOR_TITLE;
	}

	public void setDOCTOR_TITLE(String DOCTOR_TITLE) {
		this.DOCTOR_TITLE = DOCTOR_TITLE;
	}

public String getDOCTOR_GENDER() {
		return DOCTOR_GENDER;
	}

	public void setDOCTOR_GENDER(String DOCTOR_GENDER) {
		this.DOCTOR_GENDER = DOCTOR_GENDER;
	}
	

public String getDOCTOR_DESC() {
		return DOCTOR_DESC;
	}

	public void setDOCTOR_DESC(String DOCTOR_DESC) {
		this.DOCTOR_DESC = DOCTOR_DESC;
	}

public String getDOCTOR_DOMAIN() {
		return DOCTOR_DOMAIN;
	}

	public void setDOCTOR_DOMAIN(String DOCTOR_DOMAIN) {
		this.DOCTOR_DOMAIN = DOCTOR_DOMAIN;
	}



public String getDOCTOR_SCORE() {
		return DOCTOR_SCORE;
	}

	public void setDOCTOR_SCORE(String DOCTOR_SCORE) {
		this.DOCTOR_SCORE = DOCTOR_SCORE;
	}

public String getHOS_NAME() {
		return HOS_NAME;
	}

	public void setHOS_NAME(String HOS_NAME) {
		this.HOS_NAME = HOS_NAME;
	}
public String getCATE_NAME() {
		return CATE_NAME;
	}

	public void setCATE_NAME(String CATE_NAME) {
		this.CATE_NAME = CATE_NAME;
	}
public String getISDIAGNOSIS() {
		return ISDIAGNOSIS;
	}

	public void setISDIAGNOSIS(String ISDIAGNOSIS) {
		this.ISDIAGNOSIS = ISDIAGNOSIS;
	}

	public String getRATE() {
		return RATE;
	}

	public void setRATE(String RATE) {
		this.RATE = RATE;
	}



	public String getCOMMENT_TIME() {
		return COMMENT_TIME;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field; renaming the parameter to COMMENT_TIME would shadow the field
	 * and make this a self-assignment unless this. is added.
	 */
	public void setCOMMENT_TIME(String cOMMENT_TIME) {
		COMMENT_TIME = cOMMENT_TIME;
	}

	public String getCOMMENT_COTENT() {
		return COMMENT_COTENT;
	}

	/**
	 * Same pattern as setCOMMENT_TIME: the bare name on the left is the field because the
	 * parameter starts with a lower-case c.
	 */
	public void setCOMMENT_COTENT(String cOMMENT_COTENT) {
		COMMENT_COTENT = cOMMENT_COTENT;
	}
	
	
	
}
