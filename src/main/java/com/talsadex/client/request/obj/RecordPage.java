/*
 * Maps numbered slots onto the named setters of the inherited hospital search, so a view can fill
 * the search by position; it adds no state of its own.
 */
package com.talsadex.client.request.obj;

/**
 * 111/162: slotN follow the keys of the hospital search.
 */
public class RecordPage extends HospitalSearchRequest {

	public void setSlot1(String value) {
		setHosProvince(value);
	}

	/**
	 * Slots 2 and 3 carry the paging values through the inherited setPAGE_NO and setPAGE_SIZE.
	 */
	public void setSlot2(String value) {
		setPAGE_NO(value);
	}

	public void setSlot3(String value) {
		setPAGE_SIZE(value);
	}

	public void setSlot5(String value) {
		setHosName(value);
	}

	public void setSlot6(String value) {
		setHosLevel(value);
	}

	public void setSlot7(String value) {
		setHosType(value);
	}

	public void setSlot8(String value) {
		setAreaId(value);
	}

	public void setSlot9(String value) {
		setAreaLevel(value);
	}

	public void setSlot10(String value) {
		setLongitude(value);
	}

	public void setSlot11(String value) {
		setLatitude(value);
	}

	public void setSlot12(String value) {
		setSearchHosType(value);
	}

	public void setSlot13(String value) {
		setKeyword(value);
	}
}
