/*
 * Turns a tap on a city button into one of two callbacks. The whole-province entry is reported at
 * once as a finished area choice, built by copying its id, name, level and flag fields into an
 * AreaInfo. Any other city is marked selected, and its county list is passed on so that a county
 * can be chosen next.
 */
package com.talsadex.client.activity;

import android.view.View;

import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;

/**
 * 选择城市回调类
 *
 */
class CityItemClickListener implements View.OnClickListener {

	//城市Adapter
	final CityGridAdapter adapter;
	//城市基本信息
	final JkxSelectCityResponse city;


	/**
	 * 选择城市回调类初始化
	 * @param adapter
	 * @param city
	 */
	CityItemClickListener(CityGridAdapter adapter, JkxSelectCityResponse city) {
		this.adapter = adapter;
		this.city = city;
	}

	/**
	 * 点击后回调处理
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		AreaInfo info;
		if(city.isAllProvince()) {
			info = new AreaInfo();
			info.setAreaId(city.getCITY_ID());
			info.setAreaName(city.getCITY_NAME());
			info.setAreaLevel(city.getAREA_LEVEL());
			info.setIsRegistration(city.getIS_REGISTRATION());
			info.setIsRecord(city.getIS_RECORD());
			info.setIsDrugCirculation(city.getIS_DRUG_CIRCULATION());
			info.setIsShow(city.getIS_SHOW());
			adapter.countySelectCallback.onAreaSelected(info);
		} else {
			city.setSelected(true);
			adapter.allCitySelectCallback.onCitySelected(city.getmCountyList(), city);
		}
	}
}
