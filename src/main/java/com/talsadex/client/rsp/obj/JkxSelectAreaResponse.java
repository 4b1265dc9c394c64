package com.talsadex.client.rsp.obj;

/**
 * One area row. The m-prefixed fields and the IS_ flags are plain strings, and no flag is turned
 * into a boolean, so callers compare the text themselves and must allow for null.
 */
public class JkxSelectAreaResponse {
	private String mAREA_ID;
	private String mAREA_NAME;
	private String mAREA_LEVEL;
	/**
	 * Only stored. Nothing here checks that the value refers to another existing area.
	 */
	private String mAREA_PARENT_ID;
	private String mIS_SHOW;
	private String mIdentification;
	private String mAREA_NAME_ALIAS;
	/**
	 * Stored as unparsed text. Reading its content is left to callers.
	 */
	private String mAREA_LEVEL_JSON;
	/**
	 * The three _DEFAULT fields are set independently of mAREA_ID, mAREA_NAME and mAREA_LEVEL.
	 * Setting one group never updates the other.
	 */
	private String mAREA_LEVEL_DEFAULT;
	private String mAREA_ID_DEFAULT;
	private String mAREA_NAME_DEFAULT;
	private String IS_REGISTRATION;
	private String IS_RECORD;
	private String IS_XNH;
	/**
	 * @return the iS_XNH
	 */
	public String getIS_XNH() {
		return IS_XNH;
	}
	/**
	 * @param iS_XNH the iS_XNH to set
	 */
	public void setIS_XNH(String iS_XNH) {
		IS_XNH = iS_XNH;
	}
	/**
	 * @return the iS_REGISTRATION
	 */
	public String getIS_REGISTRATION() {
		return IS_REGISTRATION;
	}
	/**
	 * @param iS_REGISTRATION the iS_REGISTRATION to set
	 */
	public void setIS_REGISTRATION(String iS_REGISTRATION) {
		IS_REGISTRATION = iS_REGISTRATION;
	}
	/**
	 * @return the iS_RECORD
	 */
	public String getIS_RECORD() {
		return IS_RECORD;
	}
	/**
	 * @param iS_RECORD the iS_RECORD to set
	 */
	public void setIS_RECORD(String iS_RECORD) {
		IS_RECORD = iS_RECORD;
	}
	/**
	 * @return the mAREA_ID_DEFAULT
	 */
	public String getmAREA_ID_DEFAULT() {
		return mAREA_ID_DEFAULT;
	}
	/**
	 * @param mAREA_ID_DEFAULT the mAREA_ID_DEFAULT to set
	 */
	public void setmAREA_ID_DEFAULT(String mAREA_ID_DEFAULT) {
		this.mAREA_ID_DEFAULT = mAREA_ID_DEFAULT;
	}
	/**
	 * @return the mAREA_NAME_DEFAULT
	 */
	public String getmAREA_NAME_DEFAULT() {
		return mAREA_NAME_DEFAULT;
	}
	/**
	 * @param mAREA_NAME_DEFAULT the mAREA_NAME_DEFAULT to set
	 */
	public void setmAREA_NAME_DEFAULT(String mAREA_NAME_DEFAULT) {
		this.mAREA_NAME_DEFAULT = mAREA_NAME_DEFAULT;
	}
	/**
	 * @return the mAREA_LEVEL_DEFAULT
	 */
	public String getmAREA_LEVEL_DEFAULT() {
		return mAREA_LEVEL_DEFAULT;
	}
	/**
	 * @param mAREA_LEVEL_DEFAULT the mAREA_LEVEL_DEFAULT to set
	 */
	public void setmAREA_LEVEL_DEFAULT(String mAREA_LEVEL_DEFAULT) {
		this.mAREA_LEVEL_DEFAULT = mAREA_LEVEL_DEFAULT;
	}
	/**
	 * @return the mAREA_LEVEL_JSON
	 */
	public String getmAREA_LEVEL_JSON() {
		return mAREA_LEVEL_JSON;
	}
	/**
	 * @param mAREA_LEVEL_JSON the mAREA_LEVEL_JSON to set
	 */
	public void setmAREA_LEVEL_JSON(String mAREA_LEVEL_JSON) {
		this.mAREA_LEVEL_JSON = mAREA_LEVEL_JSON;
	}
	/**
	 * @return the mAREA_NAME_ALIAS
	 */
	public String getmAREA_NAME_ALIAS() {
		return mAREA_NAME_ALIAS;
	}
	/**
	 * @param mAREA_NAME_ALIAS the mAREA_NAME_ALIAS to set
	 */
	public void setmAREA_NAME_ALIAS(String mAREA_NAME_ALIAS) {
		this.mAREA_NAME_ALIAS = mAREA_NAME_ALIAS;
	}
	/**
	 * @return the mIdentification
	 */
	public String getmIdentification() {
		return mIdentification;
	}
	/**
	 * @param mIdentification the mIdentification to set
	 */
	public void setmIdentification(String mIdentification) {
		this.mIdentification = mIdentification;
	}
	/**
	 * @return the mAREA_PARENT_ID
	 */
	public String getmAREA_PARENT_ID() {
		return mAREA_PARENT_ID;
	}
	/**
	 * @param mAREA_PARENT_ID the mAREA_PARENT_ID to set
	 */
	public void setmAREA_PARENT_ID(String mAREA_PARENT_ID) {
		this.mAREA_PARENT_ID = mAREA_PARENT_ID;
	}
	/**
	 * @return the mAREA_ID
	 */
	public String getmAREA_ID() {
		return mAREA_ID;
	}
	/**
	 * @param mAREA_ID the mAREA_ID to set
	 */
	public void setmAREA_ID(String mAREA_ID) {
		this.mAREA_ID = mAREA_ID;
	}
	/**
	 * @return the mAREA_NAME
	 */
	public String getmAREA_NAME() {
		return mAREA_NAME;
	}
	/**
	 * @param mAREA_NAME the mAREA_NAME to set
	 */
	public void setmAREA_NAME(String mAREA_NAME) {
		this.mAREA_NAME = mAREA_NAME;
	}
	/**
	 * @return the mAREA_LEVEL
	 */
	public String getmAREA_LEVEL() {
		return mAREA_LEVEL;
	}
	/**
	 * @param mAREA_LEVEL the mAREA_LEVEL to set
	 */
	public void setmAREA_LEVEL(String mAREA_LEVEL) {
		this.mAREA_LEVEL = mAREA_LEVEL;
	}
	/**
	 * @return the mIS_SHOW
	 */
	public String getmIS_SHOW() {
		return mIS_SHOW;
	}
	/**
	 * @param mIS_SHOW the mIS_SHOW to set
	 */
	public void setmIS_SHOW(String mIS_SHOW) {
		this.mIS_SHOW = mIS_SHOW;
	}
}
