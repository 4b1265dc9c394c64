/*
 * Handles a location fix for its owning BaseView: the city is always copied, coordinates only when
 * the city is non-null, the address string goes to GlobalState.cityName, and the owner's client is
 * stopped until getUserLocations starts it again.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talsadex.client.GlobalState;

class BaseViewLocationListener implements BDLocationListener {
    final BaseView owner;
    
    BaseViewLocationListener(BaseView view) {
        this.owner = view;
    }
    
    @Override
    public void onReceivePoi(BDLocation location) {

    }
    
    @Override
    public void onReceiveLocation(BDLocation location) {
        this.owner.mCity = location.getCity();
        if (location.getCity() != null) {
            this.owner.longlatitude = location.getLongitude();
            this.owner.lattitude = location.getLatitude();
        }
        GlobalState.cityName = location.getAddrStr();
        this.owner.mLocClient.stop();
    }
}
