// Stand-in for the Baidu map demo's com.baidu.mapapi.overlayutil.DrivingRouteOverlay (demo source,
// not part of the SDK): draws a DrivingRouteLine on the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends RouteOverlay {

	public DrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(DrivingRouteLine line) {
		setLine(line);
	}
}
