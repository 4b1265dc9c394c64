// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.RouteStep: one step of a route,
// the common part of the driving, transit and walking steps.
package com.baidu.mapapi.search.core;

public class RouteStep {

	final RouteNode entrance;
	final RouteNode exit;
	final String instructions;

	protected RouteStep(RouteNode entrance, RouteNode exit, String instructions) {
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
