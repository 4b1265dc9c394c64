// Stand-in for the result of the watchdata sharkey SDK's reminder calls (smsReminder,
// callReminder); the app never names this type, so its name is the stand-in's own.
package com.watchdata.sharkey.sdk.api.comm.bean;

public class CommRes {

	private final int res;

	/** Made by the stand-in SDK. */
	public CommRes(int res) {
		this.res = res;
	}

	public int getRes() {
		return res;
	}
}
