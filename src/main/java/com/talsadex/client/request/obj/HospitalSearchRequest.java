/*
 * Adds area, level, province, keyword, position and hospital-type filters to AreaHospitalRequest,
 * and routes paging, city, province and status values into inherited setters. getHosName is
 * overridden so the keyword stands in for an unset hospital name, which lets one object serve both
 * searches.
 */
package com.talsadex.client.request.obj;

/**
 * 111/162 医院筛选 (and 223 through AreaHospitalRequest).
 */
public class HospitalSearchRequest extends AreaHospitalRequest {

	private String areaId;
	private String areaLevel;
	private String hosLevel;
	private String hosProvince;
	private String keyword;
	private String longitude;
	private String latitude;
	private String searchHosType;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public void setAreaLevel(String areaLevel) {
		this.areaLevel = areaLevel;
	}

	public String getHosLevel() {
		return hosLevel;
	}

	public void setHosLevel(String hosLevel) {
		this.hosLevel = hosLevel;
	}

	public String getHosProvince() {
		return hosProvince;
	}

	public void setHosProvince(String hosProvince) {
		this.hosProvince = hosProvince;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getSearchHosType() {
		return searchHosType;
	}

	public void setSearchHosType(String searchHosType) {
		this.searchHosType = searchHosType;
	}

	/**
	 * Page number and size have no fields here; they read and write the inherited PAGE_NO and
	 * PAGE_SIZE through their accessors.
	 */
	public void setPageNo(String value) {
		setPAGE_NO(value);
	}

	public String getPageNo() {
		return getPAGE_NO();
	}

	public void setPageSize(String value) {
		setPAGE_SIZE(value);
	}

	public String getPageSize() {
		return getPAGE_SIZE();
	}

	// SearchHospitalView keeps the area id in provinceCode and the area level in cityCode
	public void setCityCode(String value) {
		setLevel(value);
	}

	/**
	 * The province code is stored as the inherited id, not in hosProvince.
	 */
	public void setProvinceCode(String value) {
		setId(value);
	}

	/**
	 * The status is stored as the inherited odType.
	 */
	public void setStatus(String value) {
		setOdType(value);
	}

	/**
	 * 223 has no KEYWORD key: when no hospital name is set, the search text goes as HOS_NAME.
	 */
	@Override
	public String getHosName() {
		// Only null falls back to the keyword. With hosName null and keyword "heart", the result
		// is "heart"; an empty hosName is returned as is and hides the keyword.
		String hosName = super.getHosName();
		return hosName != null ? hosName : getKeyword();
	}
}
