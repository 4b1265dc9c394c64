/*
 * Handles a city tap in a province row. It records that row's index and the city's counties on the
 * view, flags the city through selectCity and refreshes the list so the county grid appears under
 * that province.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;

import java.util.ArrayList;

class CitySelectRelay implements CitySelectView.CitySelectListener {


	final CitySelectView.AreaAdapter adapter;
	final int provinceIndex;

	CitySelectRelay(CitySelectView.AreaAdapter areaAdapter, int provinceIndex) {
		super();
		this.adapter = areaAdapter;
		this.provinceIndex = provinceIndex;
	}

	@Override
	public void onCitySelected(ArrayList<JkxSelectCountyResponse> counties,JkxSelectCityResponse city) {
		adapter.owner.selectedProvince = provinceIndex;
		adapter.owner.selectedCounties = counties;
		adapter.owner.selectCity(city);
		adapter.owner.areaAdapter.notifyDataSetChanged();
	}

}
