/*
 * setNonce forwards its value to the inherited setRandomNumber, and nothing else is added.
 */
package com.talsadex.client.request.obj;

/**
 * 106 短信验证码 as asked by the health-card page.
 */
public class SmsCodeRequest extends PhoneRebindRequest {

	public void setNonce(String value) {
		setRandomNumber(value);
	}
}
