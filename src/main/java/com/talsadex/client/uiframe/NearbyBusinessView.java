/*
 * Shows a pull-to-refresh, load-more list of nearby service points and lets the user call each one
 * or navigate to it. Nothing is fetched here: refresh and load-more fill a paged request and pass
 * it to the event callback, the host hands the rows back through updateList, and finishLoading
 * closes the list's spinner. The refreshing flag, set by onRefresh or onLoadMore, decides whether
 * updateList replaces or appends and which completion finishLoading reports. initJkxData builds
 * the title, the list and the params map, then starts a location lookup. The location listener
 * fills startAddress and the city in params for later navigation requests. Event codes are 1 back,
 * 2 page request, 3 phone call and 4 navigation.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordExtra;
import com.talsadex.client.rsp.obj.JkxNetPointResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

//附近商户的界面
public class NearbyBusinessView extends BaseView implements OnClickListener,
		OnItemClickListener, OnGetPoiSearchResultListener,
		OnRefreshLoadingMoreListener {

	// ---------------------自定义类型---------------------------------------
	// 自定义适配器
	class NetPointAdapter extends BaseAdapter {

		/**
		 * The row count follows netPoints, which stays null until the first updateList call, so
		 * the list starts out empty.
		 */
		@Override
		public int getCount() {
			return netPoints == null ? 0 : netPoints.size();
		}

		@Override
		public Object getItem(int position) {
			return netPoints == null ? null : netPoints.get(position);// 先看是否获得到对象
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// 赋值
			View v;
			// Rows are recycled: a row is inflated and its child views cached in a holder only
			// when no old view is passed in; otherwise the holder is read back from the view's
			// tag.
			NetPointViewHolder mViewHolder;
			if (view == null) {
				v = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_net_point_item, null);
				mViewHolder = new NetPointViewHolder();
				mViewHolder.nameView = (TextView) v
						.findViewById(R.id.pharmacy_name);
				mViewHolder.addressView = (TextView) v
						.findViewById(R.id.pharmacy_address);
				mViewHolder.distanceView = (TextView) v
						.findViewById(R.id.pharmacy_distance);
				mViewHolder.hereLayout = (LinearLayout) v
						.findViewById(R.id.pharmacy_here);
				mViewHolder.telephoneLayout = (LinearLayout) v
						.findViewById(R.id.pharmacy_telephone);
				v.setTag(mViewHolder);
			} else {
				v = view;
				mViewHolder = (NetPointViewHolder) v.getTag();
			}

			// 设置数据
			JkxNetPointResponse info = (JkxNetPointResponse) getItem(position);
			mViewHolder.nameView.setText(info.getNAME());
			mViewHolder.addressView.setText(info.getADDRESS());
			// The distance string is parsed as a float and divided by 1000, so "1500" shows as
			// "1.5 km"; a non-numeric value throws NumberFormatException.
			mViewHolder.distanceView.setText((Float.parseFloat(info
					.getDISTANCE()) / 1000) + " km");
			// New listeners are made on every bind, so a recycled row acts on its current position
			// and not on the one it was first built for.
			mViewHolder.telephoneLayout
					.setOnClickListener(new PhoneCallClickListener(position));
			mViewHolder.hereLayout
					.setOnClickListener(new MapNavigateClickListener(position));

			return v;
		}

		// 存放数据的类
		class NetPointViewHolder {
			TextView nameView;
			TextView addressView;
			TextView distanceView;
			LinearLayout hereLayout;
			LinearLayout telephoneLayout;
		}

	} // ------------------自定义适配器

	// 百度地图导航
	private class MapNavigateClickListener implements OnClickListener {
		int position;

		public MapNavigateClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			JkxNetPointResponse info = (JkxNetPointResponse) adapter
					.getItem(position);
			String startAdress = startAddress;
			String EndName = info.getNAME();
			String EndAdress = info.getADDRESS();
			// Shop name and address must both be present. The shop coordinates, the start address
			// from the last location fix and the end point then go into the shared params map,
			// which also carries mCity, and are sent as event 4.
			if (EndName != null && EndAdress != null) {

				params.put("Shop_Lng", info.getLONGITUDE());
				params.put("Shop_Lat", info.getLATITUDE());
				params.put("MapStart", startAdress);
				params.put("MapEndName", EndName);
				params.put("MapEndAdress", EndAdress);
				mEventCallBack.onEvent2(4, params);
			} else
				Toast.makeText(mContext, "网络不给力！获取地图参数不全！", Toast.LENGTH_SHORT)
						.show();
		}

	}

	private class PhoneCallClickListener implements OnClickListener {
		int position;

		public PhoneCallClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			JkxNetPointResponse info = (JkxNetPointResponse) adapter
					.getItem(position);
			String phoneNo = info.getMOBILE();
			// Only a non-null, non-empty mobile number is passed on, in a Bundle under "phoneNO",
			// as event 3; otherwise a toast says there is no number.
			if (phoneNo != null && !phoneNo.equals("")) {
				Bundle params = new Bundle();
				params.putString("phoneNO", phoneNo);
				mEventCallBack.onEvent2(3, params);
			} else {
				Toast.makeText(mContext, "没有电话号码", Toast.LENGTH_SHORT).show();
			}
		}

	}

	// ---------------------类变量---------------------------------------
	private DragListView listView;
	private NetPointAdapter adapter;
	/**
	 * Reused for every page request: requestData sets both page number and size, while onLoadMore
	 * sets only the page number.
	 */
	private RecordExtra request = new RecordExtra();

	private TextView emptyView;
	private PoiSearch poiSearch;
	/**
	 * True for pull-to-refresh and false for load-more; updateList does not reset it, so it holds
	 * until the next gesture.
	 */
	private Boolean refreshing = true;
	LocationClient locationClient;
	private ArrayList<JkxNetPointResponse> netPoints;
	/**
	 * Set by NearbyLocationListener from the current fix and used as the navigation start.
	 */
	String startAddress;
	/**
	 * Navigation parameters shared with the location listener, which writes mCity into them; the
	 * map is created in initList.
	 */
	HashMap<String, String> params;

	// ---------------------类函数---------------------------------------

	public NearbyBusinessView(Context context, EventCallback ec) {
		super(context, ec);
	}

	// 创建主视图
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_nearby_business_view, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Closes whichever spinner the last request started, chosen by refreshing.
	 */
	public void finishLoading() {
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh always restarts at page 0 and sends event 2 through requestData.
		PAGE_No = "0";
		refreshing = true;

		requestData();
	}

	@Override
	public void onLoadMore() {

		refreshing = false;
		if (adapter == null) {
			request.setPAGE_NO("0");
		} else {
			// The next page is the number of rows shown divided by the page size, with integer
			// division: with size 10 and 25 rows it asks for page 2.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		mEventCallBack.onEvent2(2, request);

	}

	public void stopLocation() {
		if (locationClient != null)
			locationClient.stop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initJkxData() {
		// Order matters here: initList creates params before startLocation starts the listener
		// that writes into it.
		initTitleBar();
		initList();
		startLocation();
	}

	public void setHandler(Handler handler) {
		View main_center = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.attachHandler(main_center, handler);
	}

	public void requestData() {

		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);

		// 父类传递数据
		mEventCallBack.onEvent2(2, request);
	}

	// 初始化标题
	private void initTitleBar() {
		Button leftButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);

		// 标题中间
		TextView title_tv = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		title_tv.setText("办卡网点");

	}

	// 初始化列表
	private void initList() {
		// 搜索结果列表
		listView = (DragListView) mJkxView.findViewById(R.id.hospital_list);
		adapter = new NetPointAdapter();
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);

		// 空数据默认显示列表
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		listView.setEmptyView(emptyView);

		// poi关键字搜索对象
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		params = new HashMap<String, String>();
	}

	// 更新列表
	public void updateList(ArrayList<JkxNetPointResponse> rsp) {
		if (netPoints == null) {
			netPoints = new ArrayList<JkxNetPointResponse>();
		}
		// A null response changes no data but still notifies the adapter, in both branches.
		if (refreshing) {
			if (rsp == null) {
				adapter.notifyDataSetChanged();
				return;
			}
			// refresh
			// 刷新列表
			netPoints.clear();
			netPoints.addAll(rsp);

		} else {
			if (rsp == null) {
				adapter.notifyDataSetChanged();
				return;
			}
			// load more
			int limit = Integer.parseInt(PAGE_No)
					* Integer.parseInt(PAGE_SIZE) + rsp.size()
					- adapter.getCount();

			// limit is how many of the response's rows are new: page × size + response size − rows
			// shown. With size 10, 15 rows shown and page 1 returning 10 rows, limit is 5, so the
			// loop starts at index 5 and appends only the last five rows. With 10 rows shown, it
			// appends all ten.
			if (limit > 0) {
				int count = 0, size = rsp.size();
				for (int i = Math.max(0, size - limit); i < size; ++i) {
					netPoints.add(rsp.get(i));
					if (++count == limit) {
						break;
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

	// 获取poi searc结果
	@Override
	public void onGetPoiResult(PoiResult result) {

	}

	private void startLocation() {
		// The loading indicator stays up until the listener hides it on the first fix.
		ViewHandlerUtil.showLoading(mContext);
		// An existing client is only restarted, because the listener stops it after each fix.
		if (locationClient != null) {

			locationClient.start();
		} else {
			locationClient = new LocationClient(mContext.getApplicationContext());
			locationClient.registerLocationListener(new NearbyLocationListener(
					this));
			// GPS is enabled, with Baidu bd09ll coordinates, a 1000 ms scan interval and full
			// address data so that the listener can read the city and the address string.
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}
}
