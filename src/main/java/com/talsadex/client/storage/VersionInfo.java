/*
 * Holds the int version number that PrefsCache stores as a single preference entry.
 */
package com.talsadex.client.storage;

/**
 * 版本信息
 */
public class VersionInfo {
	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
