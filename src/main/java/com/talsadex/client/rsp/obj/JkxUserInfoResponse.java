/*
 * Holds one user's profile as plain strings: identity, contact, body measures, location, resident
 * level figures and the four account code/name fields, on top of whatever JkxResponseBase adds.
 * Every field has a getter and a setter that read or assign it directly, with one exception:
 * getmResident_Point supplies "0" when the points value is missing and writes that default back.
 * Nothing here parses, trims or validates, so numeric-looking values such as age, weight or growth
 * reach callers as text and may be null.
 */
package com.talsadex.client.rsp.obj;

public class JkxUserInfoResponse extends JkxResponseBase{
	private String mUserAddress;//用户地址
	
	/**
	 * WEIGHT and HEIGHT stay unparsed text with no unit or range enforced, so callers must convert
	 * them and handle null.
	 */
	private String WEIGHT;		//体重
	private String HEIGHT;		//身高
	
	/**
	 * The code fields and their matching name fields are independent; setting a code never fills
	 * or clears its name.
	 */
	private String NH_CODE;		//合作医院代码
	private String GW_AC_CODE;	//公卫账号代码
	private String GW_AC_NAME;	//公卫账号名称
	private String NH_AC_CODE;	//合作医院账号代码
	private String NH_AC_NAME;	//合作医院账号名称

	public String getmUserAddress() {
		return mUserAddress;
	}

	public void setmUserAddress(String mUserAddress) {
		this.mUserAddress = mUserAddress;
	}
	
	public String getWEIGHT() {
		return WEIGHT;
	}
	/**
	 * Assigning without "this." works because the parameter wEIGHT differs in case from the field
	 * WEIGHT, and Java treats them as separate identifiers; the same holds for the other
	 * upper-case setters here.
	 */
	public void setWEIGHT(String wEIGHT) {
		WEIGHT = wEIGHT;
	}
	public String getHEIGHT() {
		return HEIGHT;
	}
	public void setHEIGHT(String hEIGHT) {
		HEIGHT = hEIGHT;
	}


	/**
	 * Age, the resident level, growth and point figures are all kept as strings, so any arithmetic
	 * on them, such as comparing growth with the next-level gap, needs parsing and a null check by
	 * the caller.
	 */
	private String mUserName;//用户姓名
	private String mUserSex;//用户性别
	private String mUserAge;//用户年龄
	private String mUserPhoneNumber;//用户电话
	private String mUserMarriage;//婚姻状况
	private String mUserSfcard;//用户身份证号
	private String mUserEducation;//文化程度
	private String mUserProfession;//职业
	private String mUserMail; //邮箱地址
	private String mUserMedicalCard; //就医卡号
	private String mUserPhoto; //用户头像地址
	private String mUserProvince;//省份
	private String mUserCity;//城市
	private String mResident_Level; //居民等级
	private String mResident_Growth; //成长值
	private String mResident_Point; //积分
	private String mResident_Growth_Next; //下一个等级差成长值

	public String getmUserName() {
		return mUserName;
	}
	public void setmUserName(String mUserName) {
		this.mUserName = mUserName;
	}
	public String getmUserSex() {
		return mUserSex;
	}
	public void setmUserSex(String mUserSex) {
		this.mUserSex = mUserSex;
	}
	public String getmUserAge() {
		return mUserAge;
	}
	public void setmUserAge(String mUserAge) {
		this.mUserAge = mUserAge;
	}
	public String getmUserPhoneNumber() {
		return mUserPhoneNumber;
	}
	public void setmUserPhoneNumber(String mUserPhoneNumber) {
		this.mUserPhoneNumber = mUserPhoneNumber;
	}
	public String getmUserMarriage() {
		return mUserMarriage;
	}
	public void setmUserMarriage(String mUserMarriage) {
		this.mUserMarriage = mUserMarriage;
	}
	public String getmUserSfcard() {
		return mUserSfcard;
	}
	public void setmUserSfcard(String mUserSfcard) {
		this.mUserSfcard = mUserSfcard;
	}
	public String getmUserEducation() {
		return mUserEducation;
	}
	public void setmUserEducation(String mUserEducation) {
		this.mUserEducation = mUserEducation;
	}
	public String getmUserProfession() {
		return mUserProfession;
	}
	public void setmUserProfession(String mUserProfession) {
		this.mUserProfession = mUserProfession;
	}
	public String getmUserMail() {
		return mUserMail;
	}
	public void setmUserMail(String mUserMail) {
		this.mUserMail = mUserMail;
	}
	public String getmUserMedicalCard() {
		return mUserMedicalCard;
	}
	public void setmUserMedicalCard(String mUserMedicalCard) {
		this.mUserMedicalCard = mUserMedicalCard;
	}
	public String getmUserPhoto() {
		return mUserPhoto;
	}
	public void setmUserPhoto(String mUserPhoto) {
		this.mUserPhoto = mUserPhoto;
	}
	public String getmUserProvince() {
		return mUserProvince;
	}
	public void setmUserProvince(String mUserProvince) {
		this.mUserProvince = mUserProvince;
	}
	public String getmUserCity() {
		return mUserCity;
	}
	public void setmUserCity(String mUserCity) {
		this.mUserCity = mUserCity;
	}
	public String getmResident_Level() {
		return mResident_Level;
	}
	public void setmResident_Level(String mResident_Level) {
		this.mResident_Level = mResident_Level;
	}
	public String getmResident_Growth() {
		return mResident_Growth;
	}
	public void setmResident_Growth(String mResident_Growth) {
		this.mResident_Growth = mResident_Growth;
	}
	/**
	 * Unlike every other getter in this class, this one has a side effect: it replaces a null or
	 * empty value with "0" and keeps it. Example: after setmResident_Point(null), the first call
	 * returns "0" and the field now holds "0", so later reads return "0" without taking the
	 * branch.
	 */
	public String getmResident_Point() {
		// length() is never negative, so "<= 0" matches only the empty string; a blank value such
		// as " " is not replaced and is returned as is.
		if (mResident_Point == null || mResident_Point.length() <=0) {
			mResident_Point = "0";
		}
		return mResident_Point;
	}
	
	/**
	 * The setter stores null or "" as given; the "0" default is applied only on a later read.
	 */
	public void setmResident_Point(String mResident_Point) {
		this.mResident_Point = mResident_Point;
	}
	
	/**
	 * No default applies here, so this returns null until a value is set, unlike the points getter
	 * above.
	 */
	public String getmResident_Growth_Next() {
		return mResident_Growth_Next;
	}
	public void setmResident_Growth_Next(String mResident_Growth_Next) {
		this.mResident_Growth_Next = mResident_Growth_Next;
	}
	
	public String getGW_AC_CODE() {
		return GW_AC_CODE;
	}
	public void setGW_AC_CODE(String gW_AC_CODE) {
		GW_AC_CODE = gW_AC_CODE;
	}
	public String getGW_AC_NAME() {
		return GW_AC_NAME;
	}
	public void setGW_AC_NAME(String gW_AC_NAME) {
		GW_AC_NAME = gW_AC_NAME;
	}
	public String getNH_AC_CODE() {
		return NH_AC_CODE;
	}
	public void setNH_AC_CODE(String nH_AC_CODE) {
		NH_AC_CODE = nH_AC_CODE;
	}
	public String getNH_AC_NAME() {
		return NH_AC_NAME;
	}
	public void setNH_AC_NAME(String nH_AC_NAME) {
		NH_AC_NAME = nH_AC_NAME;
	}

	public String getNH_CODE() {
		return NH_CODE;
	}

	public void setNH_CODE(String nH_CODE) {
		NH_CODE = nH_CODE;
	}
	
}
