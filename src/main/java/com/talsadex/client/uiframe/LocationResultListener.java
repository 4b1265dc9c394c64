/*
 * Follows the same flow as the family doctor listener, but for the medical care view. It writes
 * full province, city and district names, reports the coordinates, stops the view's
 * locationClient, hides loading and requests the city list.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.GlobalState;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 就医服务首页的百度定位监听：记下定位到的省市县和经纬度，停止定位后请求区域列表，
 * 区域列表回来后由 matchRegion 按省市县全名匹配当前区域。
 */
class LocationResultListener implements BDLocationListener {

	final JkxMedicalCareView medicalCareView;

	LocationResultListener(JkxMedicalCareView medicalCareView) {
		this.medicalCareView = medicalCareView;
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// 没有城市的结果不改动已记下的省市县和经纬度
		if (location.getCity() != null) {
			medicalCareView.cityFullName = location.getCity();
			medicalCareView.provinceFullName = location.getProvince();
			medicalCareView.countyFullName = location.getDistrict();
			// reportLocation takes latitude first, the reverse of the order onLocationChanged
			// receives in the other listener.
			medicalCareView.reportLocation(location.getLatitude(),
					location.getLongitude());
		}
		GlobalState.cityName = location.getAddrStr();
		// 每次 startLocation 只取一次结果
		medicalCareView.locationClient.stop();
		ViewHandlerUtil.dismissLoading();
		// Called after stopping whether or not a city was found, so matching runs against the
		// names stored last.
		medicalCareView.requestCityList();
	}
}
