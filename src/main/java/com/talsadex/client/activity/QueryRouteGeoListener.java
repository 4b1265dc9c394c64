/*
 * Handles forward geocoding for the route query screen: a null or failed result shows a fixed
 * toast. Otherwise the location is copied into currentLatLng and searchRoute is called, while
 * reverse geocoding results are ignored.
 */
package com.talsadex.client.activity;

import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class QueryRouteGeoListener implements OnGetGeoCoderResultListener {

	final JkxQueryRouteActivity activity;

	QueryRouteGeoListener(JkxQueryRouteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			// The early return keeps searchRoute from running without a new location.
			return;
		}
		LatLng ptStart = result.getLocation();
		activity.currentLatLng = new LatLng(ptStart.latitude, ptStart.longitude);
		activity.searchRoute();
	}
	
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}
}
