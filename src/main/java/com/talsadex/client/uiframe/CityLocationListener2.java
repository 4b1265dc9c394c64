/*
 * Handles a location fix for BusinessDetailView: stores the address string, puts the city into
 * navParams (a fixed default when none is reported), stops the location client after this first
 * fix and hides the loading indicator.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

//商户详细界面的百度地址监听器
class CityLocationListener2 implements BDLocationListener {

	BusinessDetailView owner;

	CityLocationListener2(BusinessDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		String city = location.getCity();
		if (city == null) {
			city = "北京市";
		}

		owner.startAddress = location.getAddrStr();
		owner.navParams.put("mCity", city);
		owner.locationClient.stop();
		com.bramerel.client.tool.ViewHandlerUtil.hideLoading();
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}

}
