// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one location fix, with the
// getters the app reads. The stand-in LocationClient fills it from a setting (see LocationClient).
package com.baidu.location;

public class BDLocation {

	/** 网络定位成功（真实SDK的 TypeNetWorkLocation） */
	public static final int TYPE_NETWORK_LOCATION = 161;

	double latitude;
	double longitude;
	float radius;
	int locType = TYPE_NETWORK_LOCATION;
	String province;
	String city;
	String district;
	String addrStr;

	BDLocation() {
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getProvince() {
		return province;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}

	public float getRadius() {
		return radius;
	}
}
