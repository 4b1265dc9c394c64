// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the state of one map (centre,
// zoom level, "my location" point, route lines and markers drawn by the overlays, the info
// window). The owning MapView draws that state plainly; there are no map tiles.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	/** 覆盖物点击监听（路线覆盖物实现它） */
	public interface OnMarkerClickListener {
	}

	static final float MIN_ZOOM = 3f;
	static final float MAX_ZOOM = 21f;

	private final MapView mapView;
	LatLng center;
	float zoom = 15f;
	MyLocationData locationData;
	boolean myLocationEnabled;
	MyLocationConfiguration locationConfiguration;
	final List<List<LatLng>> lines = new ArrayList<List<LatLng>>();
	final List<LatLng> markers = new ArrayList<LatLng>();
	OnMapClickListener mapClickListener;
	OnMapLoadedCallback mapLoadedCallback;
	OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		locationConfiguration = configuration;
		mapView.refresh();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		mapView.refresh();
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		mapLoadedCallback = callback;
		mapView.notifyLoaded();
	}

	/**
	 * Stored but never called: Baidu's OnMarkerClickListener has onMarkerClick(Marker), which this
	 * empty interface lacks.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** 清除地图上的所有覆盖物和信息窗 */
	public void clear() {
		lines.clear();
		markers.clear();
		hideInfoWindow();
		mapView.refresh();
	}

	public void setMapStatus(MapStatusUpdate update) {
		apply(update);
	}

	/**
	 * Applies the change at once, as setMapStatus does, where the Baidu SDK animates it.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		apply(update);
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		mapView.showInfoWindow(infoWindow);
	}

	public void hideInfoWindow() {
		mapView.showInfoWindow(null);
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
		if (center == null && data != null) {
			center = new LatLng(data.latitude, data.longitude);
		}
		mapView.refresh();
	}

	private void apply(MapStatusUpdate update) {
		if (update == null) {
			return;
		}
		if (update.center != null) {
			center = update.center;
		}
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + update.zoomBy));
		mapView.refresh();
	}

	// ---- The three methods below serve the stand-in route overlays (overlayutil, which is demo
	// source in the real SDK); they are not part of the app's calls. ----

	/** 加一条折线（路线） */
	public void addLine(List<LatLng> points) {
		lines.add(new ArrayList<LatLng>(points));
		mapView.refresh();
	}

	public void addMarker(LatLng point) {
		markers.add(point);
		mapView.refresh();
	}

	/** 以这些点的外接矩形为视野 */
	public void showSpan(List<LatLng> points) {
		if (points.isEmpty()) {
			return;
		}
		double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
		for (LatLng p : points) {
			minLat = Math.min(minLat, p.latitude);
			maxLat = Math.max(maxLat, p.latitude);
			minLng = Math.min(minLng, p.longitude);
			maxLng = Math.max(maxLng, p.longitude);
		}
		center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
		zoom = mapView.zoomToFit(minLat, maxLat, minLng, maxLng);
		mapView.refresh();
	}
}
