/*
 * Exposes the inherited page number and size under two names each. setPageNo and setSlot1 write
 * the same value, as do setPageSize and setSlot2, so the later call wins.
 */
package com.talsadex.client.request.obj;

/**
 * 108/109 分页列表: page number and size (slot1/slot2) and the order type (slot3).
 */
public class RecordTimes extends AccountRequest {

	private String orderType;

	public String getOrderType() {
		return orderType;
	}

	public void setPageNo(String value) {
		setPAGE_NO(value);
	}

	public String getPageNo() {
		return getPAGE_NO();
	}

	public void setSlot1(String value) {
		setPAGE_NO(value);
	}

	public void setPageSize(String value) {
		setPAGE_SIZE(value);
	}

	public String getPageSize() {
		return getPAGE_SIZE();
	}

	public void setSlot2(String value) {
		setPAGE_SIZE(value);
	}

	/**
	 * Only the order type is stored in this class.
	 */
	public void setSlot3(String value) {
		this.orderType = value;
	}
}
