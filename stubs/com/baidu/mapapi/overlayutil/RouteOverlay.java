// Part of the stand-in for the Baidu map demo's overlayutil classes (shipped as source with the
// SDK demo, not in the SDK): the common part of the three route overlays. It draws the route's
// points as one line with a marker at each end.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {

	final BaiduMap baiduMap;
	final List<LatLng> points = new ArrayList<LatLng>();

	RouteOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	/** 取路线每一步的起点和终点 */
	void setLine(RouteLine<? extends RouteStep> line) {
		points.clear();
		if (line == null) {
			return;
		}
		// Only each step's entrance and exit are kept, and a point equal to the previous one is
		// skipped; the SDK demo overlays draw each step's full way-point list.
		for (RouteStep step : line.getAllStep()) {
			addPoint(step.getEntrace());
			addPoint(step.getExit());
		}
	}

	private void addPoint(RouteNode node) {
		if (node != null && node.getLocation() != null) {
			LatLng p = node.getLocation();
			if (points.isEmpty() || !same(points.get(points.size() - 1), p)) {
				points.add(p);
			}
		}
	}

	/** 把路线画到地图上 */
	public void addToMap() {
		if (baiduMap == null || points.isEmpty()) {
			return;
		}
		baiduMap.addLine(points);
		baiduMap.addMarker(points.get(0));
		baiduMap.addMarker(points.get(points.size() - 1));
	}

	/** 缩放地图，使整条路线可见 */
	public void zoomToSpan() {
		if (baiduMap == null) {
			return;
		}
		baiduMap.showSpan(points);
	}

	private static boolean same(LatLng a, LatLng b) {
		return a.latitude == b.latitude && a.longitude == b.longitude;
	}
}
