// Stand-in for the result of the watchdata sharkey SDK's queryElecQuantity(): the battery level as
// the bracelet shows it, 0 (empty) to 4 (full) bars, or -1 when no bracelet answers. The app never
// names this type, so its name is the stand-in's own.
package com.watchdata.sharkey.sdk.api.comm.bean;

public class ElecQuantityRes {

	private final int elecQuantity;

	/** Made by the stand-in SDK. */
	public ElecQuantityRes(int elecQuantity) {
		this.elecQuantity = elecQuantity;
	}

	public int getElecQuantity() {
		return elecQuantity;
	}
}
