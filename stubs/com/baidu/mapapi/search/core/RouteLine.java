// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.RouteLine: one proposed route,
// a list of steps of the route type's step class.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {

	protected final List<T> steps = new ArrayList<T>();

	public List<T> getAllStep() {
		return steps;
	}
}
