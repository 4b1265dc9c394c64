/*
 * Takes one Baidu location result per start and writes province, city and district into the home
 * view's fields. It passes longitude and latitude to onLocationChanged, then stops locating, hides
 * the loading indicator and asks the view to request the region list.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.GlobalState;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 家庭医生首页的百度定位监听：记下定位到的省市县，把经纬度交给页面，停止定位后请求区域列表。
 */
class LocationReceiver2 implements BDLocationListener {

	final JkxFamilyDoctorHomeView homeView;

	LocationReceiver2(JkxFamilyDoctorHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// 没有城市的结果不改动已记下的省市县和经纬度
		if (location.getCity() != null) {
			homeView.provinceName = location.getProvince();
			homeView.cityName = location.getCity();
			homeView.countyName = location.getDistrict();
			homeView.onLocationChanged(location.getLongitude(), location.getLatitude());
		}
		// The address string is stored on every result, including results without a city.
		GlobalState.cityName = location.getAddrStr();
		// 每次 startLocation 只取一次结果
		homeView.stopLocation();
		ViewHandlerUtil.dismissLoading();
		// The region request always follows, even when this result had no city; it then works from
		// the names stored earlier.
		homeView.requestLocation();
	}
}
