/*
 * Holds doctor and resident identity fields, MSG_TO, MSG_FROM, LAST_CONTENT and a block of MSG_
 * fields, all as Strings copied in and out unchanged. It extends JkxResponseBase, which lets
 * JkxConsultativeResponseList keep these entries in a list typed by that base class, so readers
 * cast them back to this type. No accessor converts or validates, so ids, lengths, coordinates and
 * times stay text that callers must parse.
 */
package com.talsadex.client.rsp.obj;

/**
 * 医生会话列表返回类
 * 
 */
public class JkxConsultativeResponse extends JkxResponseBase {

	private String DOCTOR_ID;
	private String DOCTOR_NAME;
	private String DOCTOR_IMG;
	private String RESIDENT_NAME;
	private String RESIDENT_IMG;
	private String RESIDENT_ID;
	/**
	 * MSG_TO and MSG_FROM are independent strings, and nothing here checks that they match either
	 * DOCTOR_ID or RESIDENT_ID.
	 */
	private String MSG_TO;
	private String MSG_FROM;
	private String LAST_CONTENT;
	
	/**
	 * The MSG_ fields are independent of one another, and nothing ties MSG_URL, MSG_AUDIOLENGTH or
	 * the location fields to MSG_TYPE, so callers must check each one for null.
	 */
	private String MSG_TYPE;
	private String MSG_URL;
	/**
	 * The field and its accessors keep the spelling MSG_FILEAME, and renaming any of them changes
	 * the getter and setter names every caller uses.
	 */
	private String MSG_FILEAME;
	/**
	 * MSG_AUDIOLENGTH is text, so it must be parsed before any arithmetic, and a null or
	 * non-numeric value is stored without complaint.
	 */
	private String MSG_AUDIOLENGTH;
	/**
	 * Longitude and latitude arrive as strings and stay null when never set, so they need parsing
	 * before they can be used as coordinates.
	 */
	private String MSG_LONGITUDE;
	private String MSG_LATITUDE;
	private String MSG_ADDR;
	/**
	 * MSG_SENDTIME keeps whatever string form it was set with, and no date parsing or time-zone
	 * handling happens here.
	 */
	private String MSG_SENDTIME;
	
	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}
	public void setDOCTOR_ID(String dOCTOR_ID) {
		DOCTOR_ID = dOCTOR_ID;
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
	public String getRESIDENT_NAME() {
		return RESIDENT_NAME;
	}
	public void setRESIDENT_NAME(String rESIDENT_NAME) {
		RESIDENT_NAME = rESIDENT_NAME;
	}
	public String getRESIDENT_IMG() {
		return RESIDENT_IMG;
	}
	public void setRESIDENT_IMG(String rESIDENT_IMG) {
		RESIDENT_IMG = rESIDENT_IMG;
	}
	public String getRESIDENT_ID() {
		return RESIDENT_ID;
	}
	public void setRESIDENT_ID(String rESIDENT_ID) {
		RESIDENT_ID = rESIDENT_ID;
	}
	public String getMSG_TO() {
		return MSG_TO;
	}
	public void setMSG_TO(String mSG_TO) {
		MSG_TO = mSG_TO;
	}
	public String getMSG_FROM() {
		return MSG_FROM;
	}
	public void setMSG_FROM(String mSG_FROM) {
		MSG_FROM = mSG_FROM;
	}
	public String getLAST_CONTENT() {
		return LAST_CONTENT;
	}
	public void setLAST_CONTENT(String lAST_CONTENT) {
		LAST_CONTENT = lAST_CONTENT;
	}
	public String getMSG_TYPE() {
		return MSG_TYPE;
	}
	/**
	 * These setters name their parameters in mixed case, such as msg_Type, but each is still a
	 * single plain assignment.
	 */
	public void setMSG_TYPE(String msg_Type) {
		MSG_TYPE = msg_Type;
	}
	public String getMSG_URL() {
		return MSG_URL;
	}
	public void setMSG_URL(String msg_Url) {
		MSG_URL = msg_Url;
	}
	public String getMSG_FILEAME() {
		return MSG_FILEAME;
	}
	public void setMSG_FILEAME(String msg_Fileame) {
		MSG_FILEAME = msg_Fileame;
	}
	public String getMSG_AUDIOLENGTH() {
		return MSG_AUDIOLENGTH;
	}
	public void setMSG_AUDIOLENGTH(String msg_Audiolength) {
		MSG_AUDIOLENGTH = msg_Audiolength;
	}
	public String getMSG_LONGITUDE() {
		return MSG_LONGITUDE;
	}
	public void setMSG_LONGITUDE(String msg_Longitude) {
		MSG_LONGITUDE = msg_Longitude;
	}
	public String getMSG_LATITUDE() {
		return MSG_LATITUDE;
	}
	public void setMSG_LATITUDE(String msg_Latitude) {
		MSG_LATITUDE = msg_Latitude;
	}
	public String getMSG_ADDR() {
		return MSG_ADDR;
	}
	public void setMSG_ADDR(String msg_Addr) {
		MSG_ADDR = msg_Addr;
	}
	public String getMSG_SENDTIME() {
		return MSG_SENDTIME;
	}
	public void setMSG_SENDTIME(String msg_Sendtime) {
		MSG_SENDTIME = msg_Sendtime;
	}
	
	

	
	
	
	
	
}
