// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.DrivingRouteLine: a route made of
// DrivingStep steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

	public static class DrivingStep {

		final RouteNode entrance;
		final RouteNode exit;
		final String instructions;

		DrivingStep(RouteNode entrance, RouteNode exit, String instructions) {
			this.entrance = entrance;
			this.exit = exit;
			this.instructions = instructions;
		}

		/** 这一步的起点（SDK 的拼写） */
		public RouteNode getEntrace() {
			return entrance;
		}

		public String getInstructions() {
			return instructions;
		}

		/** For the stand-in route overlays: the step's end point. */
		public RouteNode getExit() {
			return exit;
		}
	}

	void addStep(DrivingStep step) {
		steps.add(step);
	}
}
