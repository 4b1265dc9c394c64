/*
 * All the version-check result fields are strings copied through plain accessors. Nothing here
 * compares versions or converts the flag, so callers must parse mAvVersion and mAvIsMajor
 * themselves.
 */
package com.talsadex.client.rsp.obj;

/**
 * 版本检查（103）的返回：最新版本号、是否强制升级、下载地址、更新说明以及启动页图片。
 */
public class JkxUpdateAppResponse extends JkxResponseBase {
	private String mAppName;//应用名称
	private String mAvVersion;//最新版本号
	private String mAvIsMajor;//是否强制升级
	private String mAvUrl;//下载地址
	private String mAvText;//更新说明
	private String mAvCTime;//发布时间
	/**
	 * Unlike the other fields, this one keeps an upper-case name, so its accessors are
	 * getAV_RESOURCE and setAV_RESOURCE.
	 */
	private String AV_RESOURCE;//启动页图片

	public String getmAppName() {
		return mAppName;
	}

	public void setmAppName(String mAppName) {
		this.mAppName = mAppName;
	}

	public String getmAvVersion() {
		return mAvVersion;
	}

	public void setmAvVersion(String mAvVersion) {
		this.mAvVersion = mAvVersion;
	}

	public String getmAvIsMajor() {
		return mAvIsMajor;
	}

	public void setmAvIsMajor(String mAvIsMajor) {
		this.mAvIsMajor = mAvIsMajor;
	}

	public String getmAvUrl() {
		return mAvUrl;
	}

	public void setmAvUrl(String mAvUrl) {
		this.mAvUrl = mAvUrl;
	}

	public String getmAvText() {
		return mAvText;
	}

	public void setmAvText(String mAvText) {
		this.mAvText = mAvText;
	}

	public String getmAvCTime() {
		return mAvCTime;
	}

	public void setmAvCTime(String mAvCTime) {
		this.mAvCTime = mAvCTime;
	}

	public String getAV_RESOURCE() {
		return AV_RESOURCE;
	}

	/**
	 * The parameter differs in case from the field, so the unqualified assignment still writes the
	 * field.
	 */
	public void setAV_RESOURCE(String aV_RESOURCE) {
		AV_RESOURCE = aV_RESOURCE;
	}
}
