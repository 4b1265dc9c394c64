/*
 * Holds one signing record summary with status code, doctor details, team and agency names and
 * creation time, all as strings returned exactly as set, with no defaults or code-to-text
 * conversion.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxSignRecordResponse implements Serializable{


	/**
	 * Fixed stream version for Java serialization; altering it makes earlier serialized records
	 * unreadable, with InvalidClassException on deserialization.
	 */
	private static final long serialVersionUID = 278975950140156028L;
	
	/**
	 * Stored as the raw "1" or "2" string; no boolean conversion is made here.
	 */
	private String 		  IS_ONESELF;//1是不是家庭签约师为自己	记录(1:是2:不是)
	private String 		  STATUS;//1审核状态3.审核通过2审核失败4:下级家庭服务人员;5:已合约业务到期；6：发起方撤销签约
	private String 		  DOCTOR_TITLE;//家庭签约师职称
	private String 		  DESCRIBE;
	private String 		  TEAM_NAME;
	private String 		  DOCTOR_NAME;
	/**
	 * Kept as the raw string; nothing here parses or validates the date pattern.
	 */
	private String 		  CTIME;// 记录创建时间 yyyy.MM.dd
	private String        SIGNED_ID;//记录ID
	private String        DOCTOR_ID;//家庭签约师ID
	private String        DOCTOR_IMG;//家庭签约师照片
	private String 		  TEAM_ID;//团队ID
	private String 		  BASEAGENCY_NAME;//4团队服务机构
	
	
	public String getIS_ONESELF() {
		return IS_ONESELF;
	}
	public void setIS_ONESELF(String iS_ONESELF) {
		IS_ONESELF = iS_ONESELF;
	}
	/**
	 * Returns the numeric status code unchanged, so mapping codes to text falls to callers.
	 */
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getDOCTOR_TITLE() {
		return DOCTOR_TITLE;
	}
	public void setDOCTOR_TITLE(String dOCTOR_TITLE) {
		DOCTOR_TITLE = dOCTOR_TITLE;
	}
	public String getTEAM_NAME() {
		return TEAM_NAME;
	}
	public void setTEAM_NAME(String tEAM_NAME) {
		TEAM_NAME = tEAM_NAME;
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
	public String getDOCTOR_IMG() {
		return DOCTOR_IMG;
	}
	public void setDOCTOR_IMG(String dOCTOR_IMG) {
		DOCTOR_IMG = dOCTOR_IMG;
	}
	public String getDESCRIBE() {
		return DESCRIBE;
	}
	public void setDESCRIBE(String dESCRIBE) {
		DESCRIBE = dESCRIBE;
	}
	public String getTEAM_ID() {
		return TEAM_ID;
	}
	public void setTEAM_ID(String tEAM_ID) {
		TEAM_ID = tEAM_ID;
	}
	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}
	public void setBASEAGENCY_NAME(String bASEAGENCY_NAME) {
		BASEAGENCY_NAME = bASEAGENCY_NAME;
	}
	
	

}
