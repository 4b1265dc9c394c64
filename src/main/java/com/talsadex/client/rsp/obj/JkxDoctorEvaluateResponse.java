/*
 * Holds one evaluation row as eight strings, including PAGE_NO and PAGE_SIZE alongside the comment
 * fields, with no base class. Each accessor is a direct assignment or return, so numeric-looking
 * values such as RATE and SYNTHETICAL_SCORE must be parsed by callers.
 */
package com.talsadex.client.rsp.obj;

public class JkxDoctorEvaluateResponse{

	private String PAGE_NO;
	private String PAGE_SIZE;
	private String RESIDENT_MOBILE;
	/**
	 * ISDIAGNOSIS is stored as given and nothing maps it to a boolean, so callers compare the raw
	 * string.
	 */
	private String ISDIAGNOSIS;
	private String RATE;
	private String SYNTHETICAL_SCORE;
	private String COMMENT_DATE;
	/**
	 * The field and its accessors keep the spelling COMMENT_COTENT, and COMMENT_DATE also stays
	 * unparsed text.
	 */
	private String COMMENT_COTENT;
	public String getPAGE_NO() {
		return PAGE_NO;
	}
	public void setPAGE_NO(String pAGE_NO) {
		PAGE_NO = pAGE_NO;
	}
	public String getPAGE_SIZE() {
		return PAGE_SIZE;
	}
	public void setPAGE_SIZE(String pAGE_SIZE) {
		PAGE_SIZE = pAGE_SIZE;
	}
	public String getRESIDENT_MOBILE() {
		return RESIDENT_MOBILE;
	}
	public void setRESIDENT_MOBILE(String rESIDENT_MOBILE) {
		RESIDENT_MOBILE = rESIDENT_MOBILE;
	}
	public String getISDIAGNOSIS() {
		return ISDIAGNOSIS;
	}
	public void setISDIAGNOSIS(String iSDIAGNOSIS) {
		ISDIAGNOSIS = iSDIAGNOSIS;
	}
	public String getRATE() {
		return RATE;
	}
	public void setRATE(String rATE) {
		RATE = rATE;
	}
	public String getSYNTHETICAL_SCORE() {
		return SYNTHETICAL_SCORE;
	}
	public void setSYNTHETICAL_SCORE(String sYNTHETICAL_SCORE) {
		SYNTHETICAL_SCORE = sYNTHETICAL_SCORE;
	}
	public String getCOMMENT_DATE() {
		return COMMENT_DATE;
	}
	public void setCOMMENT_DATE(String cOMMENT_DATE) {
		COMMENT_DATE = cOMMENT_DATE;
	}
	public String getCOMMENT_COTENT() {
		return COMMENT_COTENT;
	}
	public void setCOMMENT_COTENT(String cOMMENT_COTENT) {
		COMMENT_COTENT = cOMMENT_COTENT;
	}
	
	
	
	

	
	
}
