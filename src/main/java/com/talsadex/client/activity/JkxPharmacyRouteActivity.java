/*
 * Shows a route on a Baidu map from the device's current position to a shop whose coordinates and
 * labels arrive in a serializable map, either in the launching intent or in saved state. The first
 * location fix fills the start field, centres the map, starts a transit search and stops the
 * location client. The radio group then switches between driving, walking and transit searches.
 * Each search clears the map and the route state, and the matching result callback draws the first
 * route line, resets the step cursor and rebuilds the instruction list that the bottom popup
 * shows. The prev and next controls walk that route's steps through a shared info window.
 */
package com.talsadex.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mobstat.StatService;
import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.view.PharmacyRoutePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class JkxPharmacyRouteActivity extends JkxParentActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, BDLocationListener, BaiduMap.OnMapClickListener,
		BaiduMap.OnMapLoadedCallback, OnGetRoutePlanResultListener, PharmacyRoutePopupWindow.PharmacyTransmitData {

	private Button prevButton = null;
	private Button nextButton = null;
	private RadioButton driveButton = null;
	private RadioButton transitButton = null;
	private RadioButton walkButton = null;
	/**
	 * Instruction text of each step of the current route, rebuilt by collectInstructions after
	 * each result and handed to the popup with routeType.
	 */
	private ArrayList<String> stepInstructions;
	private TextView infoView = null;
	/**
	 * Cursor into routeLine's steps; -1 means no step has been shown yet, and every successful
	 * route result resets it to -1.
	 */
	private int stepIndex = -1;
	/**
	 * Set to null by every search and only set again by a successful result, so nodeClick and
	 * collectInstructions see no route while a search is pending or after it fails.
	 */
	private RouteLine routeLine = null;
	private LocationClient locationClient;
	private EditText startEdit;
	private EditText endEdit;
	private String startAddress;
	private String endName;
	private MapView mapView = null;
	private BaiduMap baiduMap = null;
	private String cityName;
	/**
	 * Stays null until onReceiveLocation runs, and every search uses it as the start node.
	 */
	LatLng currentLocation;
	private PharmacyRoutePopupWindow routePopup;

	private RoutePlanSearch routeSearch = null;
	private String routeType;
	private GeoCoder geoCoder = null;
	/**
	 * Receives geocoding results for onQuery; it is built with this activity so it can reach back
	 * into it.
	 */
	private OnGetGeoCoderResultListener geoCoderListener = new PharmacyRouteGeoListener(
			this);
	private LatLng shopLocation;
	private HashMap<String, String> shopData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.jkx_pharmacy_route);
		Intent intent = getIntent();
		Bundle shop = intent.getBundleExtra("loc");
		// The shop map comes from the Bundle extra "loc", and a saved state written by
		// onSaveInstanceState takes its place after recreation.
		shopData = (HashMap<String, String>) shop.getSerializable("Shop_LatLng");
		if (savedInstanceState != null) {
			shopData = (HashMap<String, String>) savedInstanceState.getSerializable("Shop_LatLng");
		}
		try {
			// Any failure here (a missing "Shop_Lat" or "Shop_Lng" key makes trim throw, or the
			// text is not a number) is only logged. In that case shopLocation stays null and city,
			// start and end name keep their defaults.
			if (shopData != null) {
				// Values are trimmed before parsing, so " 39.9 " becomes 39.9.
				double mLat = Double.valueOf(shopData.get("Shop_Lat").trim());
				double mLng = Double.valueOf(shopData.get("Shop_Lng").trim());
				shopLocation = new LatLng(mLat, mLng);
				if (shopData.get("mCity") != null) {
					cityName = shopData.get("mCity").trim();
				}
				if (shopData.get("MapStart") != null) {
					startAddress = shopData.get("MapStart").trim();
				}
				if (shopData.get("MapEndName") != null) {
					endName = shopData.get("MapEndName").trim();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("tag", e.toString());
		}
		// Order matters: the title and the edit fields read endName and startAddress parsed above,
		// and initLocation needs baiduMap, which initViews sets.
		initTitleBar();
		initViews();
		initLocation();
		initRouteSearch();
		initGeoCoder();
		createInfoView();
	}

	public void initTitleBar() {
		Button btn = (Button) findViewById(R.id.jkx_title_left_btn);
		btn.setVisibility(View.VISIBLE);
		btn.setBackgroundResource(R.drawable.bt_back);
		btn.setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.jkx_title_center);
		tv.setText(endName);

	}

	/**
	 * Builds the popup on first use and registers this activity as its data callback. Every call
	 * pushes the current instruction list and route type before showing it at the bottom of the
	 * window.
	 */
	public void showRoutePopup() {
		if (routePopup == null) {
			routePopup = new PharmacyRoutePopupWindow(this);
			routePopup.setTransmitData(this);
		}
		routePopup.setAdapter(stepInstructions, routeType);
		routePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	public void initViews() {
		startEdit = (EditText) findViewById(R.id.start);//起点
		endEdit = (EditText) findViewById(R.id.map_end);//终点
		startEdit.setText(startAddress);
		endEdit.setText(endName);
		driveButton = (RadioButton) findViewById(R.id.drive);
		transitButton = (RadioButton) findViewById(R.id.transit);
		walkButton = (RadioButton) findViewById(R.id.walk);
		RadioGroup group = (RadioGroup) this.findViewById(R.id.route_group);
		group.setOnCheckedChangeListener(this);
		group.findViewById(R.id.transit).setOnClickListener(this);
		group.findViewById(R.id.drive).setOnClickListener(this);
		group.findViewById(R.id.walk).setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.map);
		// Clears the padding of the MapView's third child view by position, so this relies on the
		// view order inside MapView.
		mapView.getChildAt(2).setPadding(0, 0, 0, 0);

		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		baiduMap.setOnMapClickListener(this);
		baiduMap.setOnMapLoadedCallback(this);

		prevButton = (Button) findViewById(R.id.pre);
		nextButton = (Button) findViewById(R.id.next);
		// The step buttons start hidden, and every search hides them again.
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
	}

	public void initLocation() {
		// Turns on the map's own-location layer with the normal mode; onReceiveLocation feeds it
		// data.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// bd09ll gives coordinates in the same system the map and route search use, so the fix can
		// go straight into a PlanNode.
		option.setCoorType("bd09ll");
		// Asks for a fix every 1000 ms, but onReceiveLocation stops the client after the first
		// one.
		option.setScanSpan(1000);
		// Address type "all" makes getAddrStr return an address, which onReceiveLocation writes
		// into the start field.
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}
	public void initRouteSearch() {
		routeSearch = RoutePlanSearch.newInstance();
		// All three route modes report back through this activity's onGet...Result callbacks, on
		// the search's own schedule.
		routeSearch.setOnGetRoutePlanResultListener(this);
	}

	public void initGeoCoder() {
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
	}



	/**
	 * Each search first drops the old route line, hides step navigation and clears the overlays,
	 * so stale steps cannot be browsed while the new request is pending.
	 */
	public void searchTransitRoute() {
		routeLine = null;
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		baiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(currentLocation);
		PlanNode enNode = PlanNode.withLocation(shopLocation);
		TransitRoutePlanOption transitRoute = new TransitRoutePlanOption();
		// Transit planning needs the city name taken from the shop map's "mCity" entry.
		transitRoute.from(stNode).city(cityName).to(enNode);
		routeSearch.transitSearch(transitRoute);
	}

	public void searchDrivingRoute() {
		routeLine = null;
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		baiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(currentLocation);
		PlanNode enNode = PlanNode.withLocation(shopLocation);
		routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));

	}

	/**
	 * Sends the same transit request as searchTransitRoute, built as one chained expression.
	 */
	public void searchTransitRouteDup() {
		routeLine = null;
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		baiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(currentLocation);
		PlanNode enNode = PlanNode.withLocation(shopLocation);
		routeSearch.transitSearch((new TransitRoutePlanOption()).from(stNode)
				.city(cityName).to(enNode));
	}

	public void searchWalkingRoute() {
		routeLine = null;
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		baiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(currentLocation);
		PlanNode enNode = PlanNode.withLocation(shopLocation);
		routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode)
				.to(enNode));
	}

	/**
	 * Builds the single TextView that every step info window reuses; nodeClick only changes its
	 * text.
	 */
	public void createInfoView() {
		infoView = new TextView(this);
		infoView.setBackgroundResource(R.drawable.popup);
		infoView.setPadding(10, 10, 10, 30);
		infoView.setEms(10);
		infoView.setTextColor(0xFF00A7D2);
	}

	/**
	 * Moves the step cursor and shows that step. With 3 steps and stepIndex -1, next goes to 0, 1,
	 * 2, and a further next returns. Prev at 0, or at -1, returns without change.
	 */
	public void nodeClick(View v) {
		LatLng nodeLocation = null;
		String nodeTitle = null;
		if (routeLine == null || routeLine.getAllStep() == null) {
			return;
		}
		if (stepIndex == -1 && v.getId() == R.id.pre) {
			return;
		}
		if (v.getId() == R.id.next) {
			if (stepIndex < routeLine.getAllStep().size() - 1) {
				stepIndex++;
			} else {
				return;
			}
		} else if (v.getId() == R.id.pre) {
			if (stepIndex > 0) {
				stepIndex--;
			} else {
				return;
			}
		}
		// Steps are typed per travel mode, so the cast follows the step's class to reach its
		// entrance location and instruction text.
		Object step = routeLine.getAllStep().get(stepIndex);
		if (step instanceof DrivingRouteLine.DrivingStep) {
			nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace().getLocation();
			nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
		} else if (step instanceof WalkingRouteLine.WalkingStep) {
			nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace().getLocation();
			nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
		} else if (step instanceof TransitRouteLine.TransitStep) {
			nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace().getLocation();
			nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
		}
		// A step without a location or text is not shown, and the cursor stays on it.
		if (nodeLocation == null || nodeTitle == null) {
			return;
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));

		infoView.setText(nodeTitle);
		baiduMap.showInfoWindow(new InfoWindow(infoView, nodeLocation, 0));

	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		// Result callbacks turn the own-location layer off once a route is drawn, so a mode change
		// turns it back on before searching.
		baiduMap.setMyLocationEnabled(true);
		// Any checked id other than drive or walk runs a transit search.
		if (arg1 == R.id.drive) {
			searchDrivingRoute();
		} else if (arg1 == R.id.walk) {
			searchWalkingRoute();
		} else {
			searchTransitRoute();
		}
	}
	/**
	 * These View-argument variants run the same searches as the radio group and can serve as click
	 * handlers.
	 */
	public void onCheckedChangeds(View v) {
		baiduMap.setMyLocationEnabled(true);
		searchTransitRoute();
	}
	public void onCheckedChangedtransit(View v) {
		baiduMap.setMyLocationEnabled(true);
		searchTransitRouteDup();
	}
	public void onCheckedChangeddrive(View v) {
		baiduMap.setMyLocationEnabled(true);
		searchDrivingRoute();
	}
	public void onCheckedChangedwalk(View v) {
		baiduMap.setMyLocationEnabled(true);
		searchWalkingRoute();
	}
	public void popup(View v){
		showRoutePopup();
	}
	public void fangda(View v){
		// Changes the map zoom by one level through a status update and leaves the centre where it
		// is.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomIn();
		baiduMap.setMapStatus(msu);
	}
	public void suoxiao(View v){
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomOut();
		baiduMap.setMapStatus(msu);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The mapView check drops fixes that arrive before initViews has created the map.
		if (location == null || mapView == null)
			return;
		startEdit.setText(location.getAddrStr());
		currentLocation = new LatLng(location.getLatitude(),
				location.getLongitude());
		// Direction is fixed at 100 and accuracy comes from the fix radius.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
		baiduMap.setMyLocationData(locData);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currentLocation));
		// Each new fix starts a transit search, then stops the client. onRelocation restarts it,
		// which leads to a fresh fix and a new search.
		searchTransitRoute();
		locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {

	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A failed or null result shows a toast and leaves routeLine null and the instruction list
		// as it was.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, getResources().getString(R.string.sorry_no_result),	Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			// Only the first route line is used, for both the overlay and step navigation.
			routeLine = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new DrivingRouteOverlay(
					baiduMap);
			// Marker taps on the route go to the overlay.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
			baiduMap.setMyLocationEnabled(false);
		}
		routeType = "drive";
		collectInstructions();
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// A null result or an unsupported bus search shows a toast and leaves routeType and the
		// instruction list untouched.
		if (result == null) {
			Toast.makeText(this, getResources().getString(R.string.no_bus_line), Toast.LENGTH_SHORT).show();
		} else if (result.error == SearchResult.ERRORNO.NOT_SUPPORT_BUS) {
			Toast.makeText(this, getResources().getString(R.string.not_support_bus_search), Toast.LENGTH_SHORT).show();
		} else if (result.error == SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY) {
			Toast.makeText(this, getResources().getString(R.string.not_support_crosscity_bus), Toast.LENGTH_SHORT).show();
		} else {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				stepIndex = -1;
				routeLine = result.getRouteLines().get(0);
				TransitRouteOverlay overlay = new TransitRouteOverlay(
						baiduMap);
				baiduMap.setOnMarkerClickListener(overlay);
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
				baiduMap.setMyLocationEnabled(false);
			} else {
				// Other errors still reach collectInstructions below with routeLine null, which
				// leaves the list empty and sets routeType to transit.
				Toast.makeText(this, getResources().getString(R.string.no_bus_line), Toast.LENGTH_SHORT).show();
			}
			routeType = "transit";
			collectInstructions();
		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null) {
			Toast.makeText(this, getResources().getString(R.string.sorry_no_result), Toast.LENGTH_SHORT).show();
		} else if (result.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
			Toast.makeText(this, getResources().getString(R.string.up_finish_tooclose), Toast.LENGTH_SHORT).show();
		}else {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				stepIndex = -1;
				routeLine = result.getRouteLines().get(0);
				WalkingRouteOverlay overlay = new WalkingRouteOverlay(
						baiduMap);
				baiduMap.setOnMarkerClickListener(overlay);
				overlay.setData(result.getRouteLines().get(0));
				// If adding the overlay throws IllegalArgumentException, a toast is shown and the
				// own-location layer stays on, but zoomToSpan still runs.
				try {
					overlay.addToMap();
					baiduMap.setMyLocationEnabled(false);
				} catch (IllegalArgumentException e) {
					Toast.makeText(this, getResources().getString(R.string.sorry_no_result),Toast.LENGTH_SHORT).show();
				}
				overlay.zoomToSpan();
			} else {
				Toast.makeText(this, getResources().getString(R.string.sorry_no_result), Toast.LENGTH_SHORT).show();
			}
			routeType = "walk";
			collectInstructions();
		}
	}

	@Override
	public void onMapClick(LatLng point) {
		// Any tap on the map closes the step info window opened by nodeClick.
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves POI taps unhandled here.
		return false;
	}

	@Override
	public void onMapLoaded() {

	}

	public void onQuery(View v) {
		// Geocodes the text typed in the start field. The result goes to geoCoderListener, not to
		// the route callbacks.
		baiduMap.setMyLocationEnabled(false);
		geoCoder.geocode(new GeoCodeOption().city("")
				.address(startEdit.getText().toString().trim()));

	}

	public void onRelocation(View v) {
		// Clears the drawn route and shows the own position again before asking for a new fix.
		baiduMap.clear();
		baiduMap.setMyLocationEnabled(true);
		locationClient.start();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved before super so onCreate can read the shop map back under the same key.
		outState.putSerializable("Shop_LatLng", shopData);
		super.onSaveInstanceState(outState);
	}
	public void onBack(View v) {
		// Opens JkxContentActivity and closes this screen, the same as the title bar's back button
		// in onClick.
		startActivity(new Intent(this, JkxContentActivity.class));
		finish();
	}
	@Override
	protected void onPause() {
		// Forwards the pause and resume to MapView, which needs them to pause and resume its
		// rendering, and reports page time to StatService.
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
		// Stops location updates and releases the search and geocoding handles before the MapView
		// is destroyed and super runs.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		routeSearch.destroy();
		geoCoder.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jkx_title_left_btn:
				startActivity(new Intent(this, JkxContentActivity.class));
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Rebuilds one list in place and creates it on first use. With routeLine null it stays empty.
	 */
	public void collectInstructions() {
		if (stepInstructions == null) {
			stepInstructions = new ArrayList<>();
		}
		stepInstructions.clear();
		if (routeLine != null) {
			for (int i = 0; i < routeLine.getAllStep().size(); i++) {
				Object step = routeLine.getAllStep().get(i);
				String nodeTitle = null;
				LatLng nodeLocation = null;
				if (step instanceof DrivingRouteLine.DrivingStep) {
					nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace().getLocation();
					nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
				} else if (step instanceof WalkingRouteLine.WalkingStep) {
					nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace().getLocation();
					nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
				} else if (step instanceof TransitRouteLine.TransitStep) {
					nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace().getLocation();
					nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
				}
				// Stops at the first step with no location or text, so the list can hold only the
				// steps before it. For example, if step 3 of 5 has no text, the list holds 2
				// entries.
				if (nodeLocation == null || nodeTitle == null) {
					return;
				}
				stepInstructions.add(nodeTitle);
			}
		}
	}

	/**
	 * Callback from the popup's data interface; nothing here handles it.
	 */
	@Override
	public void TransmitStringData(JkxHYPeriodResponse period_model, JkxHYChildPeriodResponse sub_period_model) {

	}
}
