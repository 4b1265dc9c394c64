/*
 * Turns a location fix into the hospital query: it stores the coordinates in the owner's mQuery,
 * stops the client and sends the query with code 2.
 */
package com.talsadex.client.uiframe;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
    final CollectHospitalView owner;

    LocationReceiver(CollectHospitalView view) {
        owner = view;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Latitude goes into West and longitude into East, both as strings.
        owner.mQuery.setWest(String.valueOf(location.getLatitude()));
        owner.mQuery.setEast(String.valueOf(location.getLongitude()));
        // Stopping right after the fix ends the repeated updates that the scan span started.
        owner.mLocationClient.stop();
        owner.mEventCallBack.onEvent2(2, owner.mQuery);
    }

    /**
     * POI results are ignored.
     */
    @Override
    public void onReceivePoi(BDLocation location) {
    }
}
