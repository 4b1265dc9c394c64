/*
 * The shop id and pcate id are written only through setHospitalId and setMentId, so callers must
 * use those names rather than the field names.
 */
package com.talsadex.client.request.obj;

/**
 * 206.
 */
public class ShopCateRequest extends AccountRequest {

	private String shopId;
	private String pcateId;

	public String getShopId() {
		return shopId;
	}

	public String getPcateId() {
		return pcateId;
	}

	public void setHospitalId(String value) {
		this.shopId = value;
	}

	public void setMentId(String value) {
		this.pcateId = value;
	}
}
