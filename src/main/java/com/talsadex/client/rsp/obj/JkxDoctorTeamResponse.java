/*
 * Holds twelve String properties for one team entry and extends JkxResponseBase, and every
 * accessor is a plain assignment or return. Counts such as SIGNED_NUM, DOCTOR_NUM, SERVER_NUM and
 * SIGNED_FNUM, along with SATISFACTION, are strings. Any arithmetic or numeric sorting needs
 * parsing first, and the caller must handle a null or non-numeric value.
 */
package com.talsadex.client.rsp.obj;

public class JkxDoctorTeamResponse extends JkxResponseBase{

	private String BASEAGENCY_NAME;
	private String SIGNED_NUM;
	private String DOCTOR_NUM;
	private String SERVER_NUM;
	private String SATISFACTION;
	private String SIGNED_FNUM;
	private String TEAM_NAME;
	/**
	 * AC_CODE is kept as given, with no format or length enforced here.
	 */
	private String AC_CODE;
	/**
	 * Each instance carries a single set of DOCTOR_ fields next to the team-level fields, so it
	 * holds at most one doctor name, image and job title.
	 */
	private String DOCTOR_NAME;
	private String DOCTOR_IMG;
	private String DOCTOR_JOBTITLE;
	/**
	 * TEAM_ID is a String, so comparing two entries needs equals rather than ==.
	 */
	private String TEAM_ID;
	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}
	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}
	public String getSIGNED_NUM() {
		return SIGNED_NUM;
	}
	public void setSIGNED_NUM(String sIGNED_NUM) {
		SIGNED_NUM = sIGNED_NUM;
	}
	public String getDOCTOR_NUM() {
		return DOCTOR_NUM;
	}
	public void setDOCTOR_NUM(String dOCTOR_NUM) {
		DOCTOR_NUM = dOCTOR_NUM;
	}
	public String getSERVER_NUM() {
		return SERVER_NUM;
	}
	public void setSERVER_NUM(String sERVER_NUM) {
		SERVER_NUM = sERVER_NUM;
	}
	public String getSATISFACTION() {
		return SATISFACTION;
	}
	public void setSATISFACTION(String sATISFACTION) {
		SATISFACTION = sATISFACTION;
	}
	public String getSIGNED_FNUM() {
		return SIGNED_FNUM;
	}
	public void setSIGNED_FNUM(String sIGNED_FNUM) {
		SIGNED_FNUM = sIGNED_FNUM;
	}
	public String getTEAM_NAME() {
		return TEAM_NAME;
	}
	public void setTEAM_NAME(String tEAM_NAME) {
		TEAM_NAME = tEAM_NAME;
	}
	public String getAC_CODE() {
		return AC_CODE;
	}
	public void setAC_CODE(String aC_CODE) {
		AC_CODE = aC_CODE;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	public String getDOCTOR_IMG() {
		return DOCTOR_IMG;
	}
	public void setDOCTOR_IMG(String dOCTOR_IMG) {
		DOCTOR_IMG = dOCTOR_IMG;
	}
	public String getDOCTOR_JOBTITLE() {
		return DOCTOR_JOBTITLE;
	}
	public void setDOCTOR_JOBTITLE(String dOCTOR_JOBTITLE) {
		DOCTOR_JOBTITLE = dOCTOR_JOBTITLE;
	}
	public String getTEAM_ID() {
		return TEAM_ID;
	}
	public void setTEAM_ID(String tEAM_ID) {
		TEAM_ID = tEAM_ID;
	}
	
	
}
