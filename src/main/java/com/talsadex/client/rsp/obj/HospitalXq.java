/*
 * Holds sixteen text values about a hospital entry, on top of whatever JkxResponseBase provides.
 * Five fields have unprefixed upper-case names (TITLE, TYPE, URL, IMG and IS_COLLECTION), and the
 * other eleven carry an mHOS_ prefix. Their accessors keep that prefix, as in getmHOS_NAME, so
 * callers must use those exact method names.
 */
package com.talsadex.client.rsp.obj;

public class HospitalXq extends JkxResponseBase {

	private String TITLE;
	private String TYPE;
	private String URL;
	private String IMG;
	private String mHOS_PIC;
	private String mHOS_SCORE;
	private String mHOS_DESC;
	private String mHOS_NAME;
	private String mHOS_ID;
	private String mHOS_PROVINCE;
	private String mHOS_LEVEL;
	/**
	 * Distance, score and level are Strings, so sorting hospitals by them needs parsing first: in
	 * plain string order "10" comes before "9".
	 */
	private String mHOS_DISTANCE;
	private String mHOS_PROFESSIONAL_FILED;
	/**
	 * Longitude and latitude are separate Strings with no range check, so a caller building a
	 * coordinate must parse both and handle null or malformed text.
	 */
	private String mHOS_LONGITUDE;
	private String mHOS_LATITUDE;
	/**
	 * IS_COLLECTION is a String, not a boolean, so its meaning depends on the text the caller
	 * compares it against.
	 */
	private String IS_COLLECTION;

	public String getTITLE() {
		return this.TITLE;
	}

	public void setTITLE(String ln) {
		this.TITLE = ln;
	}

	public String getTYPE() {
		return this.TYPE;
	}

	public void setTYPE(String ln) {
		this.TYPE = ln;
	}

	public String getURL() {
		return this.URL;
	}

	public void setURL(String ln) {
		this.URL = ln;
	}

	public String getIMG() {
		return this.IMG;
	}

	public void setIMG(String ln) {
		this.IMG = ln;
	}

	public String getmHOS_PIC() {
		return mHOS_PIC;
	}

	public void setmHOS_PIC(String mHOS_PIC) {
		this.mHOS_PIC = mHOS_PIC;
	}

	public String getmHOS_SCORE() {
		return mHOS_SCORE;
	}

	public void setmHOS_SCORE(String mHOS_SCORE) {
		this.mHOS_SCORE = mHOS_SCORE;
	}

	public String getmHOS_DESC() {
		return mHOS_DESC;
	}

	public void setmHOS_DESC(String mHOS_DESC) {
		this.mHOS_DESC = mHOS_DESC;
	}

	public String getmHOS_NAME() {
		return mHOS_NAME;
	}

	public void setmHOS_NAME(String mHOS_NAME) {
		this.mHOS_NAME = mHOS_NAME;
	}

	public String getmHOS_ID() {
		return mHOS_ID;
	}

	public void setmHOS_ID(String mHOS_ID) {
		this.mHOS_ID = mHOS_ID;
	}

	public String getmHOS_PROVINCE() {
		return mHOS_PROVINCE;
	}

	public void setmHOS_PROVINCE(String mHOS_PROVINCE) {
		this.mHOS_PROVINCE = mHOS_PROVINCE;
	}

	public String getmHOS_LEVEL() {
		return mHOS_LEVEL;
	}

	public void setmHOS_LEVEL(String mHOS_LEVEL) {
		this.mHOS_LEVEL = mHOS_LEVEL;
	}

	public String getmHOS_DISTANCE() {
		return mHOS_DISTANCE;
	}

	public void setmHOS_DISTANCE(String mHOS_DISTANCE) {
		this.mHOS_DISTANCE = mHOS_DISTANCE;
	}

	public String getmHOS_PROFESSIONAL_FILED() {
		return mHOS_PROFESSIONAL_FILED;
	}

	public void setmHOS_PROFESSIONAL_FILED(String mHOS_PROFESSIONAL_FILED) {
		this.mHOS_PROFESSIONAL_FILED = mHOS_PROFESSIONAL_FILED;
	}

	public String getmHOS_LONGITUDE() {
		return mHOS_LONGITUDE;
	}

	public void setmHOS_LONGITUDE(String mHOS_LONGITUDE) {
		this.mHOS_LONGITUDE = mHOS_LONGITUDE;
	}

	public String getmHOS_LATITUDE() {
		return mHOS_LATITUDE;
	}

	public void setmHOS_LATITUDE(String mHOS_LATITUDE) {
		this.mHOS_LATITUDE = mHOS_LATITUDE;
	}

	public String getIS_COLLECTION() {
		return this.IS_COLLECTION;
	}

	public void setIS_COLLECTION(String ln) {
		this.IS_COLLECTION = ln;
	}
}
