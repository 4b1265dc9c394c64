/*
 * Carries a mobile, a random number and a type on AccountRequest. The mobile is set only via
 * setPhone. Four setters write randomNumber (setRandomNumber, setCode, setTimestamp and
 * setVerificationCode), so the last of them called decides what getRandomNumber returns.
 */
package com.talsadex.client.request.obj;

/**
 * 106 短信验证码: mobile, the random number of the request and the SMS type.
 */
public class PhoneRebindRequest extends AccountRequest {

	private String mobile;
	private String randomNumber;
	private String type;

	public String getMobile() {
		return mobile;
	}

	public String getRandomNumber() {
		return randomNumber;
	}

	public void setRandomNumber(String randomNumber) {
		this.randomNumber = randomNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPhone(String value) {
		this.mobile = value;
	}

	public void setCode(String value) {
		this.randomNumber = value;
	}

	public void setTimestamp(String value) {
		this.randomNumber = value;
	}

	public void setVerificationCode(String value) {
		this.randomNumber = value;
	}
}
