// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.TransitRouteLine: a route made of
// TransitStep steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

	public static class TransitStep extends RouteStep {

		TransitStep(RouteNode entrance, RouteNode exit, String instructions) {
			super(entrance, exit, instructions);
		}
	}

	void addStep(TransitStep step) {
		steps.add(step);
	}
}
