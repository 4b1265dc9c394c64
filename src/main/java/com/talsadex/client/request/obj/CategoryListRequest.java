/*
 * Holds a hospital id and a parent category id. Values come in only through setHospitalId and
 * setBaseAgencyId, since there are no setters under the field names.
 */
package com.talsadex.client.request.obj;

/**
 * 196 科室分类: the hospital and the parent department (科室id).
 */
public class CategoryListRequest extends AccountRequest {

	private String hosId;
	private String pcatePid;

	public String getHosId() {
		return hosId;
	}

	public String getPcatePid() {
		return pcatePid;
	}

	public void setHospitalId(String value) {
		this.hosId = value;
	}

	/**
	 * The base agency id is stored as pcatePid, so getPcatePid returns it.
	 */
	public void setBaseAgencyId(String value) {
		this.pcatePid = value;
	}
}
