// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.WalkingRouteLine: a route made of
// WalkingStep steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

	public static class WalkingStep extends RouteStep {

		WalkingStep(RouteNode entrance, RouteNode exit, String instructions) {
			super(entrance, exit, instructions);
		}
	}

	void addStep(WalkingStep step) {
		steps.add(step);
	}
}
