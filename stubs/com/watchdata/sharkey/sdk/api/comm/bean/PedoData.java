// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.api.comm.bean.PedoData: one
// day's step counts (walking and running).
package com.watchdata.sharkey.sdk.api.comm.bean;

public class PedoData {

	private int type;
	private int runNumData;
	private int walkNumData;

	public PedoData() {
	}

	public int getRunNumData() {
		return runNumData;
	}

	public int getWalkNumData() {
		return walkNumData;
	}

	public void setRunNumData(int runNumData) {
		this.runNumData = runNumData;
	}

	public void setWalkNumData(int walkNumData) {
		this.walkNumData = walkNumData;
	}

	public void setType(int type) {
		this.type = type;
	}
}
