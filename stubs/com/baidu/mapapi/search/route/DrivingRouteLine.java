// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.DrivingRouteLine: a route made of
// DrivingStep steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

	public static class DrivingStep extends RouteStep {

		DrivingStep(RouteNode entrance, RouteNode exit, String instructions) {
			super(entrance, exit, instructions);
		}
	}

	void addStep(DrivingStep step) {
		steps.add(step);
	}
}
