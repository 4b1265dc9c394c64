/*
 * Location listener for the order detail screen. It stores the address of the first fix on the
 * view and records the city under "mCity" in the view's navigation map. It then stops the client,
 * so one fix is taken per start.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.R;

class OrderLocationListener2 implements BDLocationListener{
	final OrderDetailView orderView;
	OrderLocationListener2(OrderDetailView hospiaFilterListView){
		orderView=hospiaFilterListView;
	}
	@Override
	public void onReceivePoi(BDLocation arg0) {
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		String cityName=location.getCity();
		// A fix without a city falls back to the app's beijing_city string, so "mCity" is always
		// filled.
		if(cityName==null){
			cityName = orderView.mContext.getResources().getString(R.string.beijing_city);
		}
		orderView.currentAddress = location.getAddrStr();
		orderView.navParams.put("mCity", cityName);
		orderView.locationClient.stop();
	}
}
