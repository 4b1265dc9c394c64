// Stand-in for the watchdata sharkey SDK's com.watchdata.sharkey.sdk.Sharkey: one bracelet found by
// a scan (MAC address, name, pairing type; pairing type 0 needs a PIN confirmation).
package com.watchdata.sharkey.sdk;

import java.io.Serializable;

public class Sharkey implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String mac;
	private final String name;
	private final int pairType;

	Sharkey(String mac, String name, int pairType) {
		this.mac = mac;
		this.name = name;
		this.pairType = pairType;
	}

	public String getMac() {
		return mac;
	}

	public String getName() {
		return name;
	}

	public int getPairType() {
		return pairType;
	}
}
