// Stand-in for the Baidu map demo's com.baidu.mapapi.overlayutil.TransitRouteOverlay (demo source,
// not part of the SDK): draws a TransitRouteLine on the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends RouteOverlay {

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine line) {
		setLine(line);
	}
}
