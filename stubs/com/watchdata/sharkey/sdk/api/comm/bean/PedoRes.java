// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.comm.bean.PedoRes: the
// answer to getPedo (res 0 = success) with one PedoData per day, today first.
package com.watchdata.sharkey.sdk.api.comm.bean;

import java.util.ArrayList;
import java.util.List;

public class PedoRes {

	private final int res;
	private final List<PedoData> pedoInfos;

	/** Made by the stand-in SDK. */
	public PedoRes(int res, List<PedoData> pedoInfos) {
		this.res = res;
		this.pedoInfos = pedoInfos == null ? new ArrayList<PedoData>() : pedoInfos;
	}

	public int getRes() {
		return res;
	}

	public List<PedoData> getPedoInfos() {
		return pedoInfos;
	}
}
