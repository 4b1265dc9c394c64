/*
 * Reports a tap on a county row as a finished area choice. It copies the county's id, name and
 * level, plus its IS_XNH, drug-circulation, registration, record and show flags, into a new
 * AreaInfo. It then hands that to the adapter's county callback, which is read from the adapter at
 * click time.
 */
package com.talsadex.client.activity;

import android.view.View;

import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;

/**
 * 选择县回调类
 *
 */
class CountyItemClickListener implements View.OnClickListener {

	//县Adapter
	final CountyListAdapter adapter;
	//县基本信息
	final JkxSelectCountyResponse county;


	/**
	 * 选择县回调类初始化
	 * @param adapter
	 * @param county
	 */
	CountyItemClickListener(CountyListAdapter adapter, JkxSelectCountyResponse county) {
		this.adapter = adapter;
		this.county = county;
	}

	/**
	 * 点击后回调处理
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		AreaInfo info;
		info = new AreaInfo();
		info.setAreaId(county.getCOUNTY_ID());
		info.setAreaName(county.getCOUNTY_NAME());
		info.setAreaLevel(county.getAREA_LEVEL());
		info.setIsXnh(county.getIS_XNH());
		info.setIsDrugCirculation(county.getIS_DRUG_CIRCULATION());
		info.setIsRegistration(county.getIS_REGISTRATION());
		info.setIsRecord(county.getIS_RECORD());
		info.setIsShow(county.getIS_SHOW());
		adapter.countyCallback.onAreaSelected(info);
	}
}
