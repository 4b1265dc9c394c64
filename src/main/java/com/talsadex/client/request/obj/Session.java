/*
 * Holds the old and new password as plain strings with getters and setters; nothing here compares
 * them, hashes them or checks their strength.
 */
package com.talsadex.client.request.obj;

/**
 * 128 密码修改.
 */
public class Session extends AccountRequest {

	private String oldPassword;
	private String newPassword;

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
