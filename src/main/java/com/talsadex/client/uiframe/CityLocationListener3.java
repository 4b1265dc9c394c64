/*
 * Handles a location fix for CitySelectView: it stores the reported province, city and district on
 * the view and reports the coordinates. It then stops the client, hides the loading indicator and
 * resolves the fix to an area.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.GlobalState;
import com.bramerel.client.tool.ViewHandlerUtil;

class CityLocationListener3 implements
		BDLocationListener {

	final CitySelectView owner;

	CityLocationListener3(CitySelectView owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Receive Location
		location.getLocType();
		if(location.getAddrStr()!=null){
		}
		// Without a city the view keeps its earlier names, which applyLocatedArea still uses
		// below.
		if(location.getCity()!=null){
			owner.currentCity = location.getCity();
			owner.currentProvince = location.getProvince();
			owner.currentDistrict = location.getDistrict();
			String curCityName = owner.currentCity;
			owner.reportLocation(location.getLongitude(), location.getLatitude());
		}
		GlobalState.cityName = location.getAddrStr();
		owner.locationClient.stop();

		ViewHandlerUtil.hideLoading();
		owner.applyLocatedArea();
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

}
