/*
 * Plain bean for one appointment booking. Every field is a String with a matching getter and
 * setter, grouped into the ns-prefixed fields, the department and hospital, the receive-prefixed
 * fields and the guardian fields. Nothing is validated or derived, so a field the caller never
 * sets stays null.
 */
package com.talsadex.client.request.obj;

/**
 * 232 预约挂号.
 */
public class RegisterOrderRequest extends AccountRequest {

	/**
	 * The ns-prefixed fields are id, name, price, time, period and doctor seq. nsPrice is a
	 * String, so any sum or comparison must parse it first.
	 */
	private String nsId;
	private String nsName;
	private String nsPrice;
	private String deptId;
	private String deptName;
	private String lockNo;
	private String hosId;
	/**
	 * The receive-prefixed fields hold the name, sfcode, mobile, gender, card number, age and
	 * address of one person, each copied through unchanged.
	 */
	private String receiveName;
	private String receiveSfcode;
	private String receiveMobile;
	private String receiveGender;
	private String receiveCardNum;
	private String receiveAge;
	private String receiveAddr;
	/**
	 * The guardian fields repeat three of the receive kinds (name, mobile, sfcode); nothing in
	 * this class requires them to be set.
	 */
	private String guardianName;
	private String guardianMobile;
	private String guardianSfcode;
	/**
	 * nsTime and nsPeriod are separate strings; nothing here combines or checks them.
	 */
	private String nsTime;
	private String nsPeriod;
	/**
	 * friendBirthday and receiveAge are independent fields, and neither is derived from the other
	 * here, so a caller that sends both must set both.
	 */
	private String friendBirthday;
	private String nsDoctorSeq;
	/**
	 * patientCard is kept apart from receiveCardNum, and the two are never linked here.
	 */
	private String patientCard;

	public String getNsId() {
		return nsId;
	}

	public void setNsId(String nsId) {
		this.nsId = nsId;
	}

	public String getNsName() {
		return nsName;
	}

	public void setNsName(String nsName) {
		this.nsName = nsName;
	}

	public String getNsPrice() {
		return nsPrice;
	}

	public void setNsPrice(String nsPrice) {
		this.nsPrice = nsPrice;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getLockNo() {
		return lockNo;
	}

	public void setLockNo(String lockNo) {
		this.lockNo = lockNo;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getReceiveSfcode() {
		return receiveSfcode;
	}

	public void setReceiveSfcode(String receiveSfcode) {
		this.receiveSfcode = receiveSfcode;
	}

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public void setReceiveMobile(String receiveMobile) {
		this.receiveMobile = receiveMobile;
	}

	public String getReceiveGender() {
		return receiveGender;
	}

	public void setReceiveGender(String receiveGender) {
		this.receiveGender = receiveGender;
	}

	public String getReceiveCardNum() {
		return receiveCardNum;
	}

	public void setReceiveCardNum(String receiveCardNum) {
		this.receiveCardNum = receiveCardNum;
	}

	public String getReceiveAge() {
		return receiveAge;
	}

	public void setReceiveAge(String receiveAge) {
		this.receiveAge = receiveAge;
	}

	public String getReceiveAddr() {
		return receiveAddr;
	}

	public void setReceiveAddr(String receiveAddr) {
		this.receiveAddr = receiveAddr;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public String getGuardianMobile() {
		return guardianMobile;
	}

	public void setGuardianMobile(String guardianMobile) {
		this.guardianMobile = guardianMobile;
	}

	public String getGuardianSfcode() {
		return guardianSfcode;
	}

	public void setGuardianSfcode(String guardianSfcode) {
		this.guardianSfcode = guardianSfcode;
	}

	public String getNsTime() {
		return nsTime;
	}

	public void setNsTime(String nsTime) {
		this.nsTime = nsTime;
	}

	public String getNsPeriod() {
		return nsPeriod;
	}

	public void setNsPeriod(String nsPeriod) {
		this.nsPeriod = nsPeriod;
	}

	public String getFriendBirthday() {
		return friendBirthday;
	}

	public void setFriendBirthday(String friendBirthday) {
		this.friendBirthday = friendBirthday;
	}

	public String getNsDoctorSeq() {
		return nsDoctorSeq;
	}

	public void setNsDoctorSeq(String nsDoctorSeq) {
		this.nsDoctorSeq = nsDoctorSeq;
	}

	public String getPatientCard() {
		return patientCard;
	}

	public void setPatientCard(String patientCard) {
		this.patientCard = patientCard;
	}
}
