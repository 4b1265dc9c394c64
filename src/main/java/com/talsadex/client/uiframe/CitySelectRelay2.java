/*
 * Forwards an area chosen from a city grid to the view's callback as event 4, the same event
 * CountySelectRelay raises.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.AreaInfo;

class CitySelectRelay2 implements CitySelectView.AreaSelectListener {


	final CitySelectView.AreaAdapter adapter;

	CitySelectRelay2(CitySelectView.AreaAdapter areaAdapter) {
		super();
		this.adapter = areaAdapter;
	}

	@Override
	public void onAreaSelected(AreaInfo area) {
		adapter.owner.mEventCallBack.onEvent2(4, area);
	}

}
