// Stand-in for the iflytek MSC SDK's com.iflytek.cloud.SpeechError: an error code with its text.
package com.iflytek.cloud;

public class SpeechError extends Exception {

	private static final long serialVersionUID = 1L;

	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
		this.description = description;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** withCode 为真时附上错误码，格式同 SDK："描述(错误码:10118)" */
	public String getPlainDescription(boolean withCode) {
		if (withCode) {
			return description + "(错误码:" + errorCode + ")";
		}
		return description;
	}
}
