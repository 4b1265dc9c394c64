// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.RoutePlanSearch. There is no
// road network here: each search answers, from the start and end points the caller passes, one
// route of one straight step with its distance in the instructions. Start and end closer than
// 10 m answer ST_EN_TOO_NEAR; a missing point (or a transit search without a city) answers
// RESULT_NOT_FOUND. Results come asynchronously on the main thread, like the real search.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

	private static final double EARTH_RADIUS = 6378137.0;
	private static final double TOO_NEAR_METRES = 10.0;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;
	private boolean destroyed;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final TransitRouteResult result = new TransitRouteResult();
		boolean noCity = option.city == null || option.city.trim().length() == 0;
		result.error = noCity ? SearchResult.ERRORNO.RESULT_NOT_FOUND : check(option.from, option.to);
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			TransitRouteLine line = new TransitRouteLine();
			line.addStep(new TransitRouteLine.TransitStep(node(option.from), node(option.to),
					"乘公交从起点到终点，直线距离约" + distanceText(option.from, option.to)));
			result.lines.add(line);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetTransitRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final DrivingRouteResult result = new DrivingRouteResult();
		result.error = check(option.from, option.to);
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			DrivingRouteLine line = new DrivingRouteLine();
			line.addStep(new DrivingRouteLine.DrivingStep(node(option.from), node(option.to),
					"驾车从起点到终点，直线距离约" + distanceText(option.from, option.to)));
			result.lines.add(line);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetDrivingRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final WalkingRouteResult result = new WalkingRouteResult();
		result.error = check(option.from, option.to);
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			WalkingRouteLine line = new WalkingRouteLine();
			line.addStep(new WalkingRouteLine.WalkingStep(node(option.from), node(option.to),
					"步行从起点到终点，直线距离约" + distanceText(option.from, option.to)));
			result.lines.add(line);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetWalkingRouteResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	private static SearchResult.ERRORNO check(PlanNode from, PlanNode to) {
		if (from == null || to == null || from.location == null || to.location == null) {
			return SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		if (distance(from.location, to.location) < TOO_NEAR_METRES) {
			return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
		}
		return SearchResult.ERRORNO.NO_ERROR;
	}

	private static RouteNode node(PlanNode plan) {
		return new RouteNode(plan.location);
	}

	private static String distanceText(PlanNode from, PlanNode to) {
		double metres = distance(from.location, to.location);
		if (metres >= 1000) {
			return String.format(java.util.Locale.CHINA, "%.1f公里", metres / 1000);
		}
		// The 1000 m switch is tested before rounding, so 999.6 m gives "1000米", while 1234 m
		// gives "1.2公里".
		return Math.round(metres) + "米";
	}

	/** 两点间的大圆距离（米） */
	public static double distance(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
