package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * One city row, which can carry its counties in mCountyList. Response values stay strings.
 * isSelected and isAllProvince are primitive booleans that start false and change only through
 * their setters.
 */
public class JkxSelectCityResponse {
	private String CITY_ID;
	private String CITY_NAME;
	private String AREA_LEVEL;
	private String AREA_FULLNAME;
	private String AREA_TYPE;
	private String IS_REGISTRATION;
	private String IS_SHOW;
	private String IS_RECORD;
	private String IS_XNH;
	private String IS_DRUG_CIRCULATION;
	/**
	 * @return the iS_DRUG_CIRCULATION
	 */
	public String getIS_DRUG_CIRCULATION() {
		return IS_DRUG_CIRCULATION;
	}
	/**
	 * @param iS_DRUG_CIRCULATION the iS_DRUG_CIRCULATION to set
	 */
	public void setIS_DRUG_CIRCULATION(String iS_DRUG_CIRCULATION) {
		IS_DRUG_CIRCULATION = iS_DRUG_CIRCULATION;
	}
	/**
	 * @return the aREA_FULLNAME
	 */
	public String getAREA_FULLNAME() {
		return AREA_FULLNAME;
	}
	/**
	 * @param aREA_FULLNAME the aREA_FULLNAME to set
	 */
	public void setAREA_FULLNAME(String aREA_FULLNAME) {
		AREA_FULLNAME = aREA_FULLNAME;
	}
	/**
	 * Defaults to false. setSelected is the only way it changes.
	 */
	private boolean isSelected;
	
	
	/**
	 * Null until the first setmCountyList call, so callers must check for null before iterating.
	 */
	private ArrayList<JkxSelectCountyResponse> mCountyList;
	
	
	private boolean isAllProvince = false;

	/**
	 * @return the cITY_ID
	 */
	public String getCITY_ID() {
		return CITY_ID;
	}

	/**
	 * @param cITY_ID the cITY_ID to set
	 */
	public void setCITY_ID(String cITY_ID) {
		CITY_ID = cITY_ID;
	}

	/**
	 * @return the cITY_NAME
	 */
	public String getCITY_NAME() {
		return CITY_NAME;
	}

	/**
	 * @param cITY_NAME the cITY_NAME to set
	 */
	public void setCITY_NAME(String cITY_NAME) {
		CITY_NAME = cITY_NAME;
	}

	/**
	 * @return the aREA_LEVEL
	 */
	public String getAREA_LEVEL() {
		return AREA_LEVEL;
	}

	/**
	 * @param aREA_LEVEL the aREA_LEVEL to set
	 */
	public void setAREA_LEVEL(String aREA_LEVEL) {
		AREA_LEVEL = aREA_LEVEL;
	}

	/**
	 * @return the aREA_TYPE
	 */
	public String getAREA_TYPE() {
		return AREA_TYPE;
	}

	/**
	 * @param aREA_TYPE the aREA_TYPE to set
	 */
	public void setAREA_TYPE(String aREA_TYPE) {
		AREA_TYPE = aREA_TYPE;
	}

	/**
	 * @return the mCountyList
	 */
	public ArrayList<JkxSelectCountyResponse> getmCountyList() {
		return mCountyList;
	}

	/**
	 * @param mCounty the item to add to mCountyList
	 */
	public void setmCountyList(JkxSelectCountyResponse mCounty) {
		// Unlike the other list setters, this one does not skip null. A null county is appended as
		// an element, so code reading the list must handle null entries. Each call appends,
		// duplicates included.
		if (mCountyList == null) {
			mCountyList = new ArrayList<JkxSelectCountyResponse>();
		}
		mCountyList.add(mCounty);
	}


	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * @param isSelected the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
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
	 * @return the isAllProvince
	 */
	public boolean isAllProvince() {
		return isAllProvince;
	}

	/**
	 * @param isAllProvince the isAllProvince to set
	 */
	public void setAllProvince(boolean isAllProvince) {
		this.isAllProvince = isAllProvince;
	}

	/**
	 * @return the iS_SHOW
	 */
	public String getIS_SHOW() {
		return IS_SHOW;
	}

	/**
	 * @param iS_SHOW the iS_SHOW to set
	 */
	public void setIS_SHOW(String iS_SHOW) {
		IS_SHOW = iS_SHOW;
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
}
