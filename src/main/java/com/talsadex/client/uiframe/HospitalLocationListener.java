/*
 * Receives Baidu location fixes for DesignatedHospitalView and copies the city, with a fixed
 * default when absent, and the address string into it.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 定点医疗机构百度地图定位监听器
 */
class HospitalLocationListener implements BDLocationListener{

	final DesignatedHospitalView owner;
	
	HospitalLocationListener(DesignatedHospitalView jkxSelectHospitalView) {
		this.owner = jkxSelectHospitalView;
	}
		
	@Override
	public void onReceivePoi(BDLocation arg0) {
		
	}
	
	@Override
	public void onReceiveLocation(final BDLocation location) {
		owner.city = location.getCity();
		if(owner.city==null){
			owner.city="北京市";
		}
		owner.address = location.getAddrStr();
		// Only the first fix per start is used; the next startLocation restarts the client.
		owner.locationClient.stop();
		ViewHandlerUtil.dismissLoading();
	}
	
}
