// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo: one place found by a
// POI search, with the fields the app reads.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public String name;
	public String uid;
	public String address;
	public String city;
	public String phoneNum;
	public LatLng location;
}
