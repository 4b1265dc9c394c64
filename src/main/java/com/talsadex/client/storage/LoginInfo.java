/*
 * Holds the login fields PrefsCache persists: user name, ID card number, password and the remember
 * flag. The password is written only when remember is true, and blank names and ID numbers are
 * neither saved nor restored.
 */
package com.talsadex.client.storage;

/**
 * 登录信息
 */
public class LoginInfo {
	// 用户名
	private String userName;
	// 身份证号码
	private String idCard;
	// 密码
	private String password;
	// 记住密码标记
	private boolean remember;

	public boolean getRemember() {
		return remember;
	}

	public void setRemember(boolean remember) {
		this.remember = remember;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
