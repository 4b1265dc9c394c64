/*
 * Holds an order's product, hospital, receiver, guardian, timing, area and location fields on
 * AccountRequest, plus an order id and type with ordinary setters. Most other fields are written
 * only by a numbered slot setter, slot1 to slot23. The area id and level come in through
 * setProvince and setCity. A few extra getters give receiver values under short names.
 */
package com.talsadex.client.request.obj;

/**
 * 121 商品下单: slotN follow the keys of the order; slot8 (hospital name), slot12-15 (the
 * caller's user id, session id, account and token) and slot22/slot23 (location) are not sent.
 */
public class RecordFull extends AccountRequest {

	private String productId;
	private String productName;
	/**
	 * Price is a string, and no numeric parsing or rounding happens here.
	 */
	private String productPrice;
	private String pcateId;
	private String pcateName;
	private String inCty;
	private String hosId;
	private String hosName;
	private String receiveName;
	private String receiveSfcode;
	private String receiveMobile;
	private String receiveGender;
	private String receiveCardNum;
	private String receiveAge;
	private String receiveAddr;
	private String guardianName;
	private String guardianMobile;
	private String guardianSfcode;
	private String productTime;
	private String productPeriod;
	private String friendBirthday;
	private String areaId;
	private String areaLevel;
	private String latitude;
	private String longitude;
	private String orderId;
	private String orderType;
	private String userId;
	private String sessionId;
	private String account;
	private String token;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getPcateId() {
		return pcateId;
	}

	public String getPcateName() {
		return pcateName;
	}

	public String getInCty() {
		return inCty;
	}

	public String getHosId() {
		return hosId;
	}

	public String getHosName() {
		return hosName;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public String getReceiveSfcode() {
		return receiveSfcode;
	}

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public String getReceiveGender() {
		return receiveGender;
	}

	public String getReceiveCardNum() {
		return receiveCardNum;
	}

	public String getReceiveAge() {
		return receiveAge;
	}

	public String getReceiveAddr() {
		return receiveAddr;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public String getGuardianMobile() {
		return guardianMobile;
	}

	public String getGuardianSfcode() {
		return guardianSfcode;
	}

	public String getProductTime() {
		return productTime;
	}

	public String getProductPeriod() {
		return productPeriod;
	}

	public String getFriendBirthday() {
		return friendBirthday;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * The order id and order type are the only fields here whose setter and getter share a name.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Slots 1 to 11 fill, in order, the product id, name and price, the category id and name,
	 * inCty, the hospital id and name, and the receiver's name, sfcode and mobile.
	 */
	public void setSlot1(String value) {
		this.productId = value;
	}

	public void setSlot2(String value) {
		this.productName = value;
	}

	public void setSlot3(String value) {
		this.productPrice = value;
	}

	public void setSlot4(String value) {
		this.pcateId = value;
	}

	public void setSlot5(String value) {
		this.pcateName = value;
	}

	public void setSlot6(String value) {
		this.inCty = value;
	}

	public void setSlot7(String value) {
		this.hosId = value;
	}

	public void setSlot8(String value) {
		this.hosName = value;
	}

	public void setSlot9(String value) {
		this.receiveName = value;
	}

	public void setSlot10(String value) {
		this.receiveSfcode = value;
	}

	/**
	 * Returns the same receiveSfcode as getReceiveSfcode and getIdNumber.
	 */
	public String getSlot10() {
		return receiveSfcode;
	}

	public void setSlot11(String value) {
		this.receiveMobile = value;
	}

	/**
	 * Slots 12 to 15 write userId, sessionId, account and token.
	 */
	public void setSlot12(String value) {
		this.userId = value;
	}

	public void setSlot13(String value) {
		this.sessionId = value;
	}

	public void setSlot14(String value) {
		this.account = value;
	}

	public void setSlot15(String value) {
		this.token = value;
	}

	/**
	 * Slots 16 to 21 continue with the guardian's name, mobile and sfcode, the product time and
	 * period, and the friend birthday.
	 */
	public void setSlot16(String value) {
		this.guardianName = value;
	}

	public void setSlot17(String value) {
		this.guardianMobile = value;
	}

	public void setSlot18(String value) {
		this.guardianSfcode = value;
	}

	public void setSlot19(String value) {
		this.productTime = value;
	}

	public void setSlot20(String value) {
		this.productPeriod = value;
	}

	public void setSlot21(String value) {
		this.friendBirthday = value;
	}

	/**
	 * slot22 is latitude and slot23 is longitude, the same latitude-first order as RecordExtra's
	 * slots.
	 */
	public void setSlot22(String value) {
		this.latitude = value;
	}

	public void setSlot23(String value) {
		this.longitude = value;
	}

	/**
	 * Province and city land in areaId and areaLevel, which are read back by getAreaId and
	 * getAreaLevel.
	 */
	public void setProvince(String value) {
		this.areaId = value;
	}

	public void setCity(String value) {
		this.areaLevel = value;
	}

	/**
	 * getName, getIdNumber and getPhone return the receiver's name, sfcode and mobile, the same
	 * values as the receive-prefixed getters.
	 */
	public String getName() {
		return receiveName;
	}

	public String getIdNumber() {
		return receiveSfcode;
	}

	public String getPhone() {
		return receiveMobile;
	}
}
