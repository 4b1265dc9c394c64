/*
 * Extends AccountRequest with area, module, hospital and location filters, all plain strings set
 * and read independently. OrderDetail subclasses it and funnels its order-named setters into these
 * same fields. A value set through OrderDetail is therefore read back here under the
 * hospital-query name: setOrderId ends up in getHosName.
 */
package com.talsadex.client.request.obj;

/**
 * 212 定点机构.
 */
public class ModuleHospitalRequest extends AccountRequest {

	private String areaId;
	private String areaLevel;
	private String supportModule;
	private String hosType;
	private String hosName;
	/**
	 * Longitude and latitude are strings, so no numeric range or format is enforced here.
	 */
	private String longitude;
	private String latitude;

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

	public String getSupportModule() {
		return supportModule;
	}

	public void setSupportModule(String supportModule) {
		this.supportModule = supportModule;
	}

	public String getHosType() {
		return hosType;
	}

	public void setHosType(String hosType) {
		this.hosType = hosType;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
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
}
