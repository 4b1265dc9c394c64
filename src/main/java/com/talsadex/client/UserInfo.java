/*
 * Holds the signed-in user as plain public fields plus one private card list, with no checks and
 * no copying. Login and profile responses assign the fields directly and pages read them back, so
 * any field stays null until the response that fills it has run. The card list is written only
 * through setMemberList and read only through getCardList.
 */
package com.talsadex.client;

import com.talsadex.client.rsp.obj.JkxCardsInfoResponse;

import java.util.ArrayList;

/**
 * 当前登录用户的信息，由 JkxApp.getHelper() 取得，退出登录时 clearHelper() 换成空的。
 * 登录（请求码 104）写入 sessionId、residentId、userName、idCard、卡列表、registerIm 和 healthRecordId，
 * 用户资料（116）写入其余字段。字段名沿用各页面使用的名字。
 */
public class UserInfo {

	public String account;
	/**
	 * 健康档案页使用的患者 id（没有传入患者时的默认值）。
	 */
	public String arguments;
	public String address;
	public String age;
	public String avatarUrl;
	public String cardNum;
	public String city;
	public String districtId;
	public String education;
	public String email;
	public String gender;
	public String gwAcCode;
	public String gwAcName;
	public String healthAreaCode;
	public String healthAreaName;
	public String healthRecordId;
	public String height;
	public String idCard;
	public String idCardNumber;
	public String idNumber;
	public String mail;
	public String marriage;
	public String medicalCard;
	public String memberName;
	public String name;
	public String nhAcCode;
	public String nhAcName;
	public String nhCode;
	public String pairingCode;
	public String password;
	/**
	 * 本人手机号（用户资料 116 的 MOBILE），换绑手机后为新号码。
	 */
	public String phone;
	public String photo;
	public String primaryId;
	public String profession;
	public String province;
	public String realName;
	public String registerIm;
	public String residentId;
	public String ruralAreaCode;
	public String ruralAreaName;
	public String ruralNumber;
	public String secondaryId;
	public String sessionId;
	public String sex;
	public String sfCard;
	public String sfCode;
	public String tel;
	public String token;
	public String userId;
	public String userName;
	public String weight;

	/**
	 * 登录返回的就诊卡列表，未登录时为 null。
	 */
	private ArrayList<JkxCardsInfoResponse> cardList;

	public ArrayList<JkxCardsInfoResponse> getCardList() {
		return cardList;
	}

	/**
	 * Keeps the given list reference itself, so later changes to that list show through
	 * getCardList, and passing null returns the card list to its not-logged-in value.
	 */
	public void setMemberList(ArrayList<JkxCardsInfoResponse> list) {
		cardList = list;
	}
}
