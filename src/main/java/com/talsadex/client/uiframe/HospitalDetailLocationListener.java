/*
 * Handles location fixes for HospitalDetailView. It keeps the fix's address string as the
 * outside-navigation start point and puts the city into routeParams under "mCity", then stops the
 * client so later fixes do not change these values.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.R;

class HospitalDetailLocationListener implements BDLocationListener {
	final HospitalDetailView page;
	
	HospitalDetailLocationListener(HospitalDetailView page)
	{
		this.page = page;
	}

	@Override
	public void onReceivePoi(BDLocation location) {		
	    
	}

	@Override
	public void onReceiveLocation(BDLocation loc) {
		String currentCity = null;
		// A fix without a city falls back to the beijing_city string resource.
		if((currentCity = loc.getCity()) == null) {
			currentCity = page.mContext.getResources().getString(R.string.beijing_city);
		}
		page.startAddress = loc.getAddrStr();
    	page.routeParams.put("mCity", currentCity);
    	page.locationClient.stop();
	}
}
