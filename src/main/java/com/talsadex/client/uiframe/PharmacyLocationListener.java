/*
 * On a location fix, copies the city, street address and coordinates into the owning
 * PharmacyNearbyView, with the beijing_city string used when the fix has no city. It then stops
 * the client and runs the first drugstore search.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 请求药店位置的监听器
 * 
 */
class PharmacyLocationListener implements BDLocationListener {
	
	final PharmacyNearbyView owner;
	
	PharmacyLocationListener(PharmacyNearbyView aowner) {
		owner = aowner;
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		owner.keyword = owner.mContext.getResources().getString(R.string.drugstore);
		owner.city = location.getCity();
		if (owner.city == null) {
			owner.city = owner.mContext.getResources().getString(R.string.beijing_city);
		}
		owner.startAddress = location.getAddrStr();
		owner.longitude = location.getLongitude();
		owner.latitude = location.getLatitude();
		owner.navParams.put("mCity", owner.city);
		// The client reports every second, so without this stop each new fix would start another
		// search.
		owner.locationClient.stop();
		owner.searchNearby((View) null);
		ViewHandlerUtil.hideLoading();
	}
	
}
