/*
 * Takes the first location fix for SelectHospitalView and writes its latitude and longitude, as
 * strings, into the shared hospitalRequest. It then stops the client and sends that request as
 * event 9, so the hospital query carries the current position and is sent once.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class ShopLocationListener implements BDLocationListener {
	final SelectHospitalView outer;
	
	ShopLocationListener(SelectHospitalView sp)
	{
		outer = sp;
	}

	@Override
	public void onReceivePoi(BDLocation location) {		

	}

	@Override
	public void onReceiveLocation(BDLocation loc) {
		
		outer.hospitalRequest.setLatitude(String.valueOf(loc.getLatitude()));
		outer.hospitalRequest.setLongitude(String.valueOf(loc.getLongitude()));
		outer.locationClient.stop();
		outer.mEventCallBack.onEvent2(9, outer.hospitalRequest);

	}

}
