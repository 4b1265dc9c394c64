/*
 * Shows a bus route to a destination taken from the Intent, starting from the device position or
 * from a typed address. onCreate parses the destination and starts location updates.
 * onReceiveLocation sets currentLatLng, calls searchRoute and stops updates, and
 * onGetTransitRouteResult draws the first route and keeps it in routeLine for popup. onQuery
 * instead geocodes the typed start and hands the result to QueryRouteGeoListener, which is built
 * with this activity. The map, route search, geocoder and location client are all created in
 * onCreate and released in onDestroy.
 */
package com.talsadex.client.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mobstat.StatService;
import com.talsadex.client.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询去医院的公交路线：终点取 Intent 的 "loc" 中 "Shop_LatLng"（Shop_Lat、Shop_Lng、mCity、
 * MapStart、MapEndName），起点取定位结果，或用户输入起点后由 QueryRouteGeoListener 地理编码。
 * 与药店路线页共用布局 jkx_pharmacy_route。
 */
public class JkxQueryRouteActivity extends JkxParentActivity implements View.OnClickListener,
		BDLocationListener, OnGetRoutePlanResultListener {

	private LocationClient locationClient;
	private MapView mapView;
	private BaiduMap baiduMap;
	private EditText startEdit;
	private RoutePlanSearch routeSearch;
	private GeoCoder geoCoder;
	private OnGetGeoCoderResultListener geoCoderListener = new QueryRouteGeoListener(this);
	private LatLng hospitalLatLng;
	private String cityName;
	private String startAddress;
	private String endName;
	private RouteLine routeLine;
	/**
	 * 起点，定位或地理编码后写入，searchRoute 使用。
	 */
	LatLng currentLatLng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK is initialized before setContentView inflates the MapView that the layout
		// contains.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.jkx_pharmacy_route);
		Bundle loc = getIntent().getBundleExtra("loc");
		if (loc != null) {
			// 各页面放进来的经纬度有 String 也有 Double，统一按字符串解析
			HashMap<String, Object> data = (HashMap<String, Object>) loc.getSerializable("Shop_LatLng");
			// A missing or non-numeric coordinate makes the parse throw, which leaves
			// hospitalLatLng null, so searchRoute later shows the no-result toast. For example, an
			// absent Shop_Lat becomes the text "null" through String.valueOf and fails to parse,
			// while " 31.2 " is trimmed and parses to 31.2.
			try {
				if (data != null) {
					hospitalLatLng = new LatLng(Double.valueOf(String.valueOf(data.get("Shop_Lat")).trim()),
							Double.valueOf(String.valueOf(data.get("Shop_Lng")).trim()));
					// Optional keys are read only when present, because String.valueOf would
					// otherwise turn a missing value into the text "null".
					if (data.get("mCity") != null) {
						cityName = String.valueOf(data.get("mCity")).trim();
					}
					if (data.get("MapStart") != null) {
						startAddress = String.valueOf(data.get("MapStart")).trim();
					}
					if (data.get("MapEndName") != null) {
						endName = String.valueOf(data.get("MapEndName")).trim();
					}
				}
			} catch (NumberFormatException e) {
				hospitalLatLng = null;
			}
		}
		Button back = (Button) findViewById(R.id.jkx_title_left_btn);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		((TextView) findViewById(R.id.jkx_title_center)).setText(endName);
		startEdit = (EditText) findViewById(R.id.start);
		startEdit.setText(startAddress);
		((EditText) findViewById(R.id.map_end)).setText(endName);
		mapView = (MapView) findViewById(R.id.map);
		baiduMap = mapView.getMap();
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
		// The location layer is turned on before the client starts, so the first fix can be drawn
		// as the user's position.
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
		// Updates use GPS, bd09ll coordinates to match the map, a 1000 ms interval and full
		// address data; onReceiveLocation puts that address into the start field.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * 从 currentLatLng 到医院查公交路线，结果在 onGetTransitRouteResult。
	 */
	public void searchRoute() {
		// No search is made until both ends are known; hospitalLatLng stays null when the Intent
		// gave no usable coordinates.
		if (currentLatLng == null || hospitalLatLng == null) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// The previous route and its overlay are dropped first, so popup and the map never show an
		// old result while the new search is pending.
		routeLine = null;
		baiduMap.clear();
		// cityName is either the Intent's mCity or, when that was absent, the city from the first
		// location fix.
		routeSearch.transitSearch(new TransitRoutePlanOption().from(PlanNode.withLocation(currentLatLng))
				.city(cityName).to(PlanNode.withLocation(hospitalLatLng)));
	}

	/**
	 * 按输入的起点地址重新查询。
	 */
	public void onQuery(View v) {
		// The location layer is switched off because the start now comes from the typed address
		// rather than the device.
		baiduMap.setMyLocationEnabled(false);
		// A null city is replaced before it reaches the geocode option.
		geoCoder.geocode(new GeoCodeOption().city(cityName == null ? "" : cityName)
				.address(startEdit.getText().toString().trim()));
	}

	/**
	 * 重新定位，定位结果会再查一次路线。
	 */
	public void onRelocation(View v) {
		// Restarting the client leads to onReceiveLocation again, which searches once more and
		// then stops the client.
		baiduMap.clear();
		baiduMap.setMyLocationEnabled(true);
		locationClient.start();
	}

	/**
	 * 列出路线的每一步。
	 */
	public void popup(View v) {
		if (routeLine == null || routeLine.getAllStep() == null) {
			return;
		}
		ArrayList<String> steps = new ArrayList<String>();
		// Only transit steps supply instruction text here; the dialog gets a null item listener,
		// so its rows are display-only.
		for (Object step : routeLine.getAllStep()) {
			if (step instanceof TransitRouteLine.TransitStep) {
				steps.add(((TransitRouteLine.TransitStep) step).getInstructions());
			}
		}
		new AlertDialog.Builder(this).setTitle(endName)
				.setItems(steps.toArray(new String[steps.size()]), null).show();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Returns without any change when there is no location or no map view yet.
		if (location == null || mapView == null) {
			return;
		}
		startEdit.setText(location.getAddrStr());
		// A city given in the Intent takes precedence; the located city fills cityName only when
		// none was given.
		if (cityName == null) {
			cityName = location.getCity();
		}
		currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
				.latitude(location.getLatitude()).longitude(location.getLongitude()).build());
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currentLatLng));
		// Each fix triggers one search and then stops the client, so the 1000 ms updates do not
		// repeat the search; onRelocation starts the client again.
		searchRoute();
		locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// Any status other than NO_ERROR shows the toast and leaves routeLine null and the map as
		// searchRoute cleared it.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到公交路线", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the first returned line is used, both for the overlay and for the step list in
		// popup.
		routeLine = result.getRouteLines().get(0);
		TransitRouteOverlay overlay = new TransitRouteOverlay(baiduMap);
		// The overlay is registered as the marker listener so that taps on its route markers reach
		// it.
		baiduMap.setOnMarkerClickListener(overlay);
		overlay.setData(result.getRouteLines().get(0));
		overlay.addToMap();
		overlay.zoomToSpan();
		baiduMap.setMyLocationEnabled(false);
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.jkx_title_left_btn) {
			finish();
		}
	}

	public void onBack(View v) {
		finish();
	}

	@Override
	protected void onPause() {
		// The MapView lifecycle calls follow the activity's own onPause and onResume, as the map
		// SDK requires.
		mapView.onPause();
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Location updates are stopped first, then the location layer, the searches and the
		// geocoder are released, and the MapView is destroyed last, before the activity's own
		// teardown.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		routeSearch.destroy();
		geoCoder.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}
}
