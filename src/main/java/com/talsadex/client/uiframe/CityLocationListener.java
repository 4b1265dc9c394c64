/*
 * Takes a location fix for HospitalDepartmentView, stores its address and city in that view's
 * shared fields, and then stops the location client, so the repeated fixes asked for there end
 * after the first one.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.R;

class CityLocationListener implements BDLocationListener {
    final HospitalDepartmentView departmentView;

    CityLocationListener(HospitalDepartmentView view) {
        departmentView = view;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String city = location.getCity();
        // A fix without a city falls back to the beijing_city string resource.
        if (city == null) {
            city = departmentView.mContext.getResources().getString(R.string.beijing_city);
        }

        departmentView.currentAddress = location.getAddrStr();

        departmentView.mapParams.put("mCity", city);
        departmentView.locationClient.stop();
    }

    @Override
    public void onReceivePoi(BDLocation location) {
    }
}
