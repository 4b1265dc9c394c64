// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
// (the three-callback form of the SDK version the app was written for).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

	void onGetDrivingRouteResult(DrivingRouteResult result);

	void onGetTransitRouteResult(TransitRouteResult result);

	void onGetWalkingRouteResult(WalkingRouteResult result);
}
