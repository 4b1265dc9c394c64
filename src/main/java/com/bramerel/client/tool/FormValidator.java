/*
 * Checks a mobile number, returning null when it passes or the message to show. validatePhone is
 * an alias of validate.
 */
package com.bramerel.client.tool;

/**
 * 表单校验：合法时返回 null，不合法时返回要提示的文字。
 */
public class FormValidator {

	private FormValidator() {
	}

	/**
	 * 手机号：11 位数字，以 1 开头、第二位 3 到 9。
	 */
	public static String validate(String phone) {
		if (phone == null || phone.trim().length() == 0) {
			return "手机号码不能为空";
		}
		// matches needs the whole trimmed text to fit, so "13812345678" passes, while a second
		// digit of 2 or a twelfth digit fails.
		if (!phone.trim().matches("1[3-9]\\d{9}")) {
			return "请输入正确的手机号码";
		}
		return null;
	}

	public static String validatePhone(String phone) {
		return validate(phone);
	}
}
