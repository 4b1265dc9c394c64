/*
 * setId, setID and setRecipeId all write id, so the last call wins. status has no same-named
 * setter and is filled only through setType.
 */
package com.talsadex.client.request.obj;

/**
 * 268-276 购药申请: id and status (the tab), paged.
 */
public class ApplyPurchaseRequest extends AccountRequest {

	private String id;
	private String status;
	private String memberId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setID(String value) {
		this.id = value;
	}

	public void setRecipeId(String value) {
		this.id = value;
	}

	public void setType(String value) {
		this.status = value;
	}
}
