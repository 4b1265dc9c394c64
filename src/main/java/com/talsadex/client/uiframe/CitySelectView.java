/*
 * Shows provinces as a list, each row holding a grid of its cities and, for the one province that
 * holds the county selection, a grid of counties. Selections are kept as flags on the city and
 * county objects of the province tree, set by markSelectedArea, selectCity and the relay listeners
 * and read back when rows are rebuilt. A location fix arrives through CityLocationListener3, which
 * fills the current names before applyLocatedArea turns them into an AreaInfo. Results and
 * navigation leave through mEventCallBack.onEvent2 with integer codes.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.activity.CityGridAdapter;
import com.talsadex.client.activity.CountyListAdapter;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxSelectCityResponse;
import com.talsadex.client.rsp.obj.JkxSelectCountyResponse;
import com.talsadex.client.rsp.obj.JkxSelectProvinceResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CitySelectView extends BaseJkxFragment implements View.OnClickListener {
	/**
	 * The view's own copy of the province tree. It stays null until setProvinces, so the adapter
	 * reports zero rows before then.
	 */
	private List<JkxSelectProvinceResponse> provinces;
	private ListView provinceList;
	private TextView titleView;
	private AreaInfo selectedArea;
	/**
	 * Counties shown under the row at selectedProvince. The -1 start matches no row, so no county
	 * grid shows until a county is tapped or found.
	 */
	ArrayList<JkxSelectCountyResponse> selectedCounties;
	int selectedProvince = -1;
	AreaAdapter areaAdapter;
	LocationClient locationClient;
	/**
	 * Names from the last location fix, written by CityLocationListener3 and compared with each
	 * level's AREA_FULLNAME in applyLocatedArea.
	 */
	String currentCity, currentProvince, currentDistrict;

	private RelativeLayout locationLayout;
	public CitySelectView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_select_city_new, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();

		provinceList = (ListView) mJkxView.findViewById(R.id.listview_area);
		areaAdapter = new AreaAdapter();
		provinceList.setAdapter(areaAdapter);

		locationLayout = (RelativeLayout)mJkxView.findViewById(R.id.location);
		TextView retlocation = (TextView) mJkxView.findViewById(R.id.relocation);
		retlocation.setOnClickListener(this);
	}

	private void initTitleBar() {
		Button backButton;
		backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText(mContext.getResources().getString(
				R.string.select_area));
		Drawable drawable_call = mContext.getResources().getDrawable(
				R.drawable.ic_city);
		drawable_call.setBounds(0, 0, drawable_call.getMinimumWidth(),
				drawable_call.getMinimumHeight());
		titleView.setCompoundDrawables(drawable_call, null, null, null);
		titleView.setMaxEms(12);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	}

	public void bindBackHandler(Handler handler) {
		View titleView = mJkxView.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.bindHandler(titleView, handler);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.relocation:
			startLocating();
			break;
		}
	}

	public void setSelectedArea(AreaInfo area) {
		this.selectedArea = area;
	}

	public void hideLocationLayout(){
		locationLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows the loading indicator, which CityLocationListener3 hides on the fix. An existing
	 * client is restarted, not rebuilt, so the listener is registered once.
	 */
	public void startLocating() {
		ViewHandlerUtil.showLoading(mContext);
		if (locationClient != null) {
			locationClient.start();
		} else {
			locationClient = new LocationClient(mContext.getApplicationContext());
			locationClient.registerLocationListener(new CityLocationListener3(this));
			LocationClientOption option = new com.baidu.location.LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll"); // 设置坐标类型

			// Sets a repeat interval of 1000. The listener stops the client after its first
			// callback, so one result normally ends a locate.
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}

	public void stopLocating() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	/**
	 * Wraps the coordinates in a LocationInfo for event 6. The listener calls this only when the
	 * fix resolved a city.
	 */
	public void reportLocation(double longit, double latit) {
		LocationInfo locationInfo = new LocationInfo();
		locationInfo.setLongitude(longit);
		locationInfo.setLatitude(latit);
		mEventCallBack.onEvent2(6, locationInfo);
	}

	/**
	 * Walks every province, city and county, copying fields from each level whose AREA_FULLNAME
	 * equals the located name. Later writes overwrite earlier ones, so the deepest match wins: a
	 * matching province, city and district yields the county's id and level, while an unmatched
	 * district leaves the city's values. It needs setProvinces to have run, because provinces is
	 * read without a null check.
	 */
	final void applyLocatedArea() {
		AreaInfo areaInfo = new AreaInfo();
		for (int i = 0; i < provinces.size(); i++) {
			if (provinces.get(i).getAREA_FULLNAME().equals(currentProvince)) {
				areaInfo.setAreaId(provinces.get(i).getPROVINCE_ID());
				areaInfo.setAreaName(provinces.get(i).getPROVINCE_NAME());
				areaInfo.setAreaLevel(provinces.get(i).getmAREA_LEVEL());
				areaInfo.setRecord(provinces.get(i).getIS_RECORD());
				areaInfo.setRegistration(provinces.get(i).getmIS_REGISTRATION());
				areaInfo.setShow(provinces.get(i).getmIS_SHOW());
				areaInfo.setDrugCirculation(provinces.get(i).getIS_DRUG_CIRCULATION());
				areaInfo.setXnh(provinces.get(i).getmIS_XNH());
			}
			ArrayList<JkxSelectCityResponse> cityList = provinces.get(i)
					.getCityList();
			for (int j = 0; j < cityList.size(); j++) {
				if (cityList.get(j).getAREA_FULLNAME().equals(currentCity)) {
					areaInfo.setAreaId(cityList.get(j).getCITY_ID());
					areaInfo.setAreaName(cityList.get(j).getCITY_NAME());
					areaInfo.setAreaLevel(cityList.get(j).getAREA_LEVEL());
					areaInfo.setRecord(cityList.get(j).getIS_RECORD());
					areaInfo.setRegistration(cityList.get(j).getIS_REGISTRATION());
					areaInfo.setShow(cityList.get(j).getIS_SHOW());
					areaInfo.setDrugCirculation(cityList.get(j).getIS_DRUG_CIRCULATION());
					areaInfo.setXnh(cityList.get(j).getIS_XNH());
				}
				ArrayList<JkxSelectCountyResponse> counties = cityList.get(j)
						.getmCountyList();
				// Counties are searched only inside the city whose name matched, so a district of
				// the same name under another city is never picked.
				if (counties != null && counties.size() > 0
						&& cityList.get(j).getAREA_FULLNAME().equals(currentCity)) {
					for (int k = 0; k < counties.size(); k++) {
						if (counties.get(k).getAREA_FULLNAME()
								.equals(currentDistrict)) {
							areaInfo.setAreaId(counties.get(k).getCOUNTY_ID());
							areaInfo.setAreaName(counties.get(k).getCOUNTY_NAME());
							areaInfo.setAreaLevel(counties.get(k).getAREA_LEVEL());
							areaInfo.setRecord(counties.get(k).getIS_RECORD());
							areaInfo.setRegistration(counties.get(k)
									.getIS_REGISTRATION());
							areaInfo.setShow(counties.get(k).getIS_SHOW());
							areaInfo.setXnh(counties.get(k).getIS_XNH());
							areaInfo.setDrugCirculation(counties.get(k).getIS_DRUG_CIRCULATION());
							// Stops at the first county match in this city; the outer loops still
							// continue.
							break;
						}
					}
				}
			}
		}
		// 默认邯郸
		if (areaInfo.getAreaId() == null || areaInfo.getAreaId().length() <= 0) {
			// This is the fallback when no level matched or the matched id was null or empty. Drug
			// circulation and show are not set in this branch.
			areaInfo.setAreaId("130400");
			areaInfo.setAreaName(mContext.getResources().getString(R.string.handan_city));
			areaInfo.setAreaLevel("2");
			areaInfo.setXnh("1");
			areaInfo.setRegistration("1");
			areaInfo.setRecord("1");
		}
		// After event 5 carries the area out, the area is persisted and the old flags are cleared
		// before the new ones are set. setSelectedArea must come before markSelectedArea, which
		// reads it. The closing event 1 is the same one the back button raises.
		mEventCallBack.onEvent2(5, areaInfo);

		saveAreaPrefs(areaInfo);
		setSelectedArea(areaInfo);
		clearSelections();
		markSelectedArea();
		areaAdapter.notifyDataSetChanged();
		mEventCallBack.onEvent2(1, null);
	}

	/**
	 * Writes the area's fields to the "tempProvinceName" preferences only when its id differs from
	 * the stored "area_id", so applying the same area again writes nothing. Each key is committed
	 * on its own.
	 */
	private void saveAreaPrefs(AreaInfo area) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"tempProvinceName", Context.MODE_PRIVATE);
		if (area != null
				&& !area.getAreaId().equals(
						sharedPreferences.getString("area_id", ""))) {
			sharedPreferences.edit().putString("area_id", area.getAreaId()).commit();
			sharedPreferences.edit().putString("area_name", area.getAreaName())
					.commit();
			sharedPreferences.edit().putString("area_level", area.getAreaLevel())
					.commit();
			sharedPreferences.edit().putString("XNH", area.getXnh()).commit();
			sharedPreferences.edit().putString("DRUG", area.getDrugCirculation()).commit();
			sharedPreferences.edit().putString("YYGH", area.getRegistration()).commit();
			sharedPreferences.edit().putString("RECORD", area.getRecord()).commit();
			sharedPreferences.edit().putString("isshow", area.getShow()).commit();
		}
	}

	public void cancelSelection() {
		mEventCallBack.onEvent2(3, null);
	}

	/**
	 * Copies the incoming references into the view's own list, so later changes to the caller's
	 * list don't reach the adapter. A null or empty list raises event 2 with a message instead of
	 * a refresh. markSelectedArea reads selectedArea, so setSelectedArea must come before any list
	 * holding cities. initJkxData must already have created areaAdapter.
	 */
	public void setProvinces(List<JkxSelectProvinceResponse> provinces) {
		if (this.provinces == null) {
			this.provinces = new ArrayList<JkxSelectProvinceResponse>();
		}
		this.provinces.clear();
		if (provinces != null) {
			this.provinces.addAll(provinces);
			markSelectedArea();
		}
		if (this.provinces.size() == 0) {
			mEventCallBack.onEvent2(2, mContext.getResources().getString(
					R.string.no_obtain_zone_information));
		} else {
			areaAdapter.notifyDataSetChanged();
		}
	}

	private class ProvinceHolder {
		TextView titleView;
		GridView cityGrid;
		GridView countyGrid;

	}

	/**
	 * Clears the flag on every city and every county and skips null county lists. It leaves
	 * selectedProvince and selectedCounties as they were.
	 */
	private void clearSelections() {
		for (int i = 0; i < provinces.size(); i++) {
			ArrayList<JkxSelectCityResponse> cities = provinces.get(i)
					.getCityList();
			for (int j = 0; j < cities.size(); j++) {
				cities.get(j).setSelected(false);
				ArrayList<JkxSelectCountyResponse> counties = cities.get(j)
						.getmCountyList();
				if (counties != null) {
					for (JkxSelectCountyResponse county : counties) {
						county.setSelected(false);
					}
				}
			}
		}
	}

	/**
	 * Flags each city whose CITY_ID equals the selected area id, and each county whose COUNTY_ID
	 * does. A county match also flags its parent city and points selectedProvince and
	 * selectedCounties at it, and the last match wins. Flags are only set here, so
	 * applyLocatedArea clears them first.
	 */
	private void markSelectedArea() {
		for (int i = 0; i < provinces.size(); i++) {
			ArrayList<JkxSelectCityResponse> cities = provinces.get(i)
					.getCityList();
			for (int j = 0; j < cities.size(); j++) {
				if (cities.get(j).getCITY_ID().equals(selectedArea.getAreaId())) {
					cities.get(j).setSelected(true);
				}
				ArrayList<JkxSelectCountyResponse> counties = cities.get(j)
						.getmCountyList();
				if (counties != null) {
					for (JkxSelectCountyResponse county : counties) {
						if (county.getCOUNTY_ID().equals(selectedArea.getAreaId())) {
							selectedCounties = counties;
							selectedProvince = i;
							cities.get(j).setSelected(true);
							county.setSelected(true);
						}
					}
				}
			}
		}
	}

	/**
	 * Clears and re-tests every city in every province, so only cities with the tapped CITY_ID
	 * stay flagged. County flags are untouched.
	 */
	void selectCity(JkxSelectCityResponse city) {
		Iterator<JkxSelectProvinceResponse> itProvince = provinces.iterator();
		while (itProvince.hasNext()) {
			ArrayList<JkxSelectCityResponse> cities = itProvince.next()
					.getCityList();
			Iterator<JkxSelectCityResponse> itCity = cities.iterator();
			while(itCity.hasNext()){
				JkxSelectCityResponse c = itCity.next();
				c.setSelected(false);
				if(c.getCITY_ID().equals(city.getCITY_ID())){
					c.setSelected(true);
				}
			}
		}
	}

	/**
	 * Gives one row per province. Each call inflates a fresh row and builds new city and county
	 * adapters whose relays write back into the outer view.
	 */
	class AreaAdapter extends BaseAdapter {
		// outer view, used by the selection listeners
		final CitySelectView owner = CitySelectView.this;

		@Override
		public int getCount() {
			return provinces == null ? 0 : provinces.size();
		}

		@Override
		public Object getItem(int position) {
			return provinces == null ? null : provinces.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ProvinceHolder viewHolder = new ProvinceHolder();
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.jkx_area_item_new, parent, false);
			viewHolder.titleView = (TextView) view
					.findViewById(R.id.tv_province);
			viewHolder.cityGrid = (GridView) view
					.findViewById(R.id.city_gridview);
			viewHolder.countyGrid = (GridView) view
					.findViewById(R.id.county_gridview);
			viewHolder.titleView.setText(provinces.get(position)
					.getPROVINCE_NAME());
			// Only the row at selectedProvince with a non-empty county list gets a county adapter;
			// other rows keep the grid as inflated.
			if(selectedProvince==position&&selectedCounties!=null&&selectedCounties.size()>0){
				viewHolder.countyGrid.setVisibility(View.VISIBLE);
				CountyListAdapter adapter = new CountyListAdapter(mContext, selectedCounties, new CountySelectRelay(CitySelectView.AreaAdapter.this));
				viewHolder.countyGrid.setAdapter(adapter);
			}

			ArrayList<JkxSelectCityResponse> cityList = provinces
					.get(position).getCityList();
			// The city relay carries this row's position, so a city tap makes this province the
			// expanded one.
			CityGridAdapter cityAdapter = new CityGridAdapter(mContext,
					cityList, new CitySelectRelay(CitySelectView.AreaAdapter.this, position),new  CitySelectRelay2(CitySelectView.AreaAdapter.this));		
					
			viewHolder.cityGrid.setAdapter(cityAdapter);
			return view;
		}

	}

	public interface CitySelectListener {
		public void onCitySelected(ArrayList<JkxSelectCountyResponse> selectedCounties,JkxSelectCityResponse city);
	}

	/**
	 * Implemented by CitySelectRelay2 and CountySelectRelay, which both raise event 4 with the
	 * area.
	 */
	public interface AreaSelectListener {
		public void onAreaSelected(AreaInfo area);
	}
}
