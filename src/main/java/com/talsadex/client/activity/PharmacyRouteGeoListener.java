/*
 * Receives the forward geocoding result for the pharmacy route screen. On a null or failed result
 * it shows a toast and does nothing more. Otherwise it stores the found point as the activity's
 * currentLocation and starts the transit route search. Reverse geocoding results are ignored.
 */
package com.talsadex.client.activity;

import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.talsadex.client.R;

class PharmacyRouteGeoListener implements OnGetGeoCoderResultListener {

	final JkxPharmacyRouteActivity activity;


	PharmacyRouteGeoListener(JkxPharmacyRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, activity.getResources().getString(R.string.sorry_no_result), Toast.LENGTH_LONG).show();

		} else {
			LatLng location = result.getLocation();
			// A new LatLng is built from the result's coordinates rather than keeping the result's
			// own object.
			activity.currentLocation = new LatLng(location.latitude, location.longitude);
			activity.searchTransitRoute();
		}

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
	}
}
