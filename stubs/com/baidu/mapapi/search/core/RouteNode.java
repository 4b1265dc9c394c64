// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.RouteNode: a point of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {

	private final LatLng location;

	/** Made by the stand-in route search (the real SDK builds nodes from its server reply). */
	public RouteNode(LatLng location) {
		this.location = location;
	}

	public LatLng getLocation() {
		return location;
	}
}
