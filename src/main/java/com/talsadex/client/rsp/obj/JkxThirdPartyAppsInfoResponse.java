/*
 * Holds one entry's ID, name, logo and URL as strings, each returned unchanged and null until set.
 */
package com.talsadex.client.rsp.obj;

public class JkxThirdPartyAppsInfoResponse extends JkxResponseBase{

    /*
	"TPA_ID":"第三方应用ID"
	"TPA_NAME": "第三方应用名称"
	"TPA_LOGO": "第三方应用图标(base64)"
	"TPA_URL": "第三方应用url"
     */

	private String mTpaId;
	/**
	 * The field names differ from the keys listed above; the accessors use these m-prefixed names.
	 */
	private String mTpaName;
	/**
	 * The logo is kept as the received string and is not decoded here, so callers must turn it
	 * into an image themselves.
	 */
	private String mTpaLogo;
	private String mTpaUrl;

	public String getmTpaId() {
		return mTpaId;
	}

	public void setmTpaId(String mTpaId) {
		this.mTpaId = mTpaId;
	}

	public String getmTpaName() {
		return mTpaName;
	}

	public void setmTpaName(String mTpaName) {
		this.mTpaName = mTpaName;
	}

	public String getmTpaLogo() {
		return mTpaLogo;
	}

	public void setmTpaLogo(String mTpaLogo) {
		this.mTpaLogo = mTpaLogo;
	}

	public String getmTpaUrl() {
		return mTpaUrl;
	}

	public void setmTpaUrl(String mTpaUrl) {
		this.mTpaUrl = mTpaUrl;
	}
}
