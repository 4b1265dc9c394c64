/*
 * Handles a tap on a hospital row's map icon. It starts a location fix through the owning view,
 * then fills the owner's shared params map with the city, the start address, and the hospital's
 * coordinates, name and address. It sends the map with event 3.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponse;

/**
 * 地图导航监听器
 */
class MapNavigationListener implements View.OnClickListener {

	final DesignatedHospitalView.HospitalAdapter adapter;
	final JkxDesignatedHospitalResponse hospital;
	private final String hospitalName;
	private final String hospitalAddress;
	
	MapNavigationListener(DesignatedHospitalView.HospitalAdapter adapter,JkxDesignatedHospitalResponse hospital,String name,String address){
		this.adapter = adapter; 
		this.hospital = hospital;
		this.hospitalName = name;
		this.hospitalAddress = address;
	}
	
	@Override
	public void onClick(View v) {
		DesignatedHospitalView owner = this.adapter.owner;
		owner.startLocation();
		// A fixed default city is used while no fix has set owner.city.
		owner.params.put("mCity", owner.city==null?"北京市":owner.city);
		owner.params.put("Shop_Lng", hospital.getLONGITUDE());
		owner.params.put("Shop_Lat", hospital.getLATITUDE());
		owner.params.put("MapStart", owner.address);
		owner.params.put("MapEndName",hospitalName);
		owner.params.put("MapEndAdress",hospitalAddress);
		owner.mEventCallBack.onEvent2(3, owner.params);
	}

}
