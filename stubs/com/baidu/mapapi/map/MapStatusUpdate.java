// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of the map's
// centre or zoom level, made by MapStatusUpdateFactory and applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	final LatLng center;
	final float zoomBy;

	MapStatusUpdate(LatLng center, float zoomBy) {
		this.center = center;
		this.zoomBy = zoomBy;
	}
}
