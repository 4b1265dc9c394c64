/*
 * Handles a location fix for the consultation view. It copies the place names into the view's
 * fields and asks for an area lookup by coordinates. It then publishes the address string
 * globally, stops the client, clears the view handlers and calls requestLocation on the view
 * again.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.GlobalState;
import com.bramerel.client.tool.ViewHandlerUtil;

class ConsultationLocationListener implements BDLocationListener{
	final JkxMedicalCareConsultationView consultationView;
	ConsultationLocationListener(JkxMedicalCareConsultationView consultationView){
		this.consultationView=consultationView;
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location.getAddrStr() != null) {	
		
		}
		// Place names and the area lookup are only updated when a city is known; with no city, the
		// view keeps its earlier province, city and county names.
		if(location.getCity() != null){
			consultationView.cityFullName = location.getCity();
			consultationView.provinceFullName = location.getProvince();
			consultationView.countyFullName = location.getDistrict();
			consultationView.requestAreaByLocation(location.getLatitude(),
					location.getLongitude());
		}
		// This runs whether or not a city was found, so GlobalState.cityName can become null when
		// the fix carries no address.
		GlobalState.cityName = location.getAddrStr();
		// The client is stopped once the fix has been handled.
		consultationView.locationClient.stop();
		ViewHandlerUtil.clear();
		consultationView.requestLocation();
	}
}
