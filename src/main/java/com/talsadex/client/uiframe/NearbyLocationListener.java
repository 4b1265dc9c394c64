/*
 * Handles a location fix for NearbyBusinessView: stores the address as the navigation start, puts
 * the city (or a fixed default) into the view's params map, stops the client after this one fix
 * and hides the loading indicator.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class NearbyLocationListener implements BDLocationListener {

	NearbyBusinessView mNearbyBV;

	NearbyLocationListener(NearbyBusinessView nearbyView) {
		mNearbyBV = nearbyView;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		String city = location.getCity();
		if (city == null) {
			city = "北京市";
		}

		mNearbyBV.startAddress = location.getAddrStr();
		// params must already exist; NearbyBusinessView creates it in initList before
		// startLocation runs.
		mNearbyBV.params.put("mCity", city);
		mNearbyBV.locationClient.stop();
		com.bramerel.client.tool.ViewHandlerUtil.hideLoading();
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}
}
