/*
 * Forwards a county chosen in a county grid to the view's callback as event 4, the same as
 * CitySelectRelay2.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.AreaInfo;

class CountySelectRelay implements CitySelectView.AreaSelectListener {


	final CitySelectView.AreaAdapter adapter;

	CountySelectRelay(CitySelectView.AreaAdapter areaAdapter) {
		super();
		this.adapter = areaAdapter;
	}

	@Override
	public void onAreaSelected(AreaInfo area) {
		adapter.owner.mEventCallBack.onEvent2(4, area);
	}

}
