/*
 * Receives location fixes for ConfirmOrderView. On a fix it writes latitude and longitude into
 * slots 22 and 23 of the owner's order, stops the owner's client, hides the loading indicator and
 * submits the order as event 1. POI callbacks are ignored.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bramerel.client.tool.ViewHandlerUtil;

class OrderLocationListener implements BDLocationListener {

	final ConfirmOrderView owner;
    OrderLocationListener(ConfirmOrderView confirmOrderView) {
    	this.owner = confirmOrderView;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		owner.orderRequest.setSlot22(String.valueOf(location.getLatitude()));
		owner.orderRequest.setSlot23(String.valueOf(location.getLongitude()));
		owner.locationClient.stop();
		ViewHandlerUtil.hideLoading();
		owner.mEventCallBack.onEvent2(1, owner.orderRequest);
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
