/*
 * Searches designated medical institutions near a point and shows them in a paged, pull-to-refresh
 * list whose rows can start map navigation. setSearchParams stores the keyword, region and
 * coordinates. requestHospitals packs them into a new OrderDetail and sends it with event 2, and
 * the refresh and load-more gestures resend that same object with new page fields. The host
 * answers with updateHospitals and completeRefresh. Each row's map icon gets a
 * MapNavigationListener, which starts a location fix whose HospitalLocationListener writes the
 * city and address back into this view. The back button sends event 1.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.OrderDetail;
import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;

public class DesignatedHospitalView extends BaseJkxFragment implements
		View.OnClickListener, DragListView.OnRefreshLoadingMoreListener {

	private OrderDetail request;
	private DragListView listView;

	private HospitalAdapter adapter;
	private Boolean isRefreshing = true;

	private ArrayList<JkxDesignatedHospitalResponse> hospitals;

	/**
	 * Written by HospitalLocationListener after a fix and read by MapNavigationListener as the
	 * route start; null until a fix arrives.
	 */
	String address;
	String city;
	private double latitude;
	private double longitude;

	private String keyword; 
	private String region;

	private TextView emptyView;
	/**
	 * Navigation parameters shared by every row's map click; each click overwrites the same keys
	 * before the map is sent with event 3.
	 */
	HashMap<String, String> params;
	LocationClient locationClient;

	public DesignatedHospitalView(Context context, EventCallback ec) {
		super(context, ec);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_designated_medical_institutions_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	private void initTitleBar() {
		Button btn_back = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(this);

		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("定点医疗机构");
	}

	private void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.designated_hospital_list);
		listView.setOnRefreshListener(this);
		adapter = new HospitalAdapter();
		listView.setAdapter(adapter);
		
		params = new HashMap<String, String>();
		
		emptyView=(TextView)mJkxView.findViewById(R.id.search_empty);
		listView.setEmptyView(emptyView);
	}

	public void setSearchParams(AreaInfo areaInfo,double latitude2, double longitude2){
		this.latitude=latitude2;
		this.longitude=longitude2;
		this.keyword=areaInfo.getKeyword();
		this.region=areaInfo.getRegion();
	}
	
	/**
	 * Reuses OrderDetail fields to carry the search. The order id holds the keyword and the order
	 * status holds the region. The order note and coupon code hold the latitude and longitude as
	 * decimal strings, and the order time holds a fixed "2".
	 */
	public void requestHospitals() {
		request = new OrderDetail();
		request.setOrderId(keyword);
		request.setOrderStatus(region);
		request.setOrderNote(Double.toString(latitude));
		request.setCouponCode(Double.toString(longitude));
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setOrderTime("2");
		
		mEventCallBack.onEvent2(2, request);
	}
	
	public void bindHandler(Handler mHandler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), mHandler);
	}

	public void updateHospitals(final ArrayList<JkxDesignatedHospitalResponse> data) {
		if (data != null) {
			if(hospitals == null){
				hospitals = new ArrayList<JkxDesignatedHospitalResponse>();
			}
			if (isRefreshing) {
				hospitals.clear();
				hospitals.addAll(data);
			} else {
				// 加载更多
				int count = Integer.parseInt(PAGE_No)
						* Integer.parseInt(PAGE_SIZE) + data.size()
						- adapter.getCount();

				// Same arithmetic as the other lists: with page size 10 and 20 rows shown,
				// load-more asks for page 2, and a reply of 7 rows gives 2*10+7-20 = 7, so all 7
				// are appended.
				if (count > 0) {
					for (int index = Math.max(0, data.size() - count); index < data.size(); index++) {
						hospitals.add(data.get(index));
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 启动定位
	 */
	final void startLocation() {
		// The loading indicator shown here is dismissed by HospitalLocationListener when a fix
		// arrives.
		ViewHandlerUtil.showLoading(mContext);
		// The client is created and configured once. Later calls only restart it, because the
		// listener stops it after each fix.
		if (locationClient != null) {
			locationClient.start();
		} else {
			locationClient = new LocationClient(
					mContext.getApplicationContext());
			locationClient.registerLocationListener(new HospitalLocationListener(
					this));
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			// The 1000 ms scan span would repeat fixes, but the listener stops the client after
			// the first fix.
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		PAGE_No = "0";
		// request is created only in requestHospitals, so a refresh or load-more needs at least
		// one search before it.
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		if (adapter == null) {
			request.setPAGE_NO("0");
		} else {
			// Rows shown divided by page size, rounded down, so a partly filled last page is
			// fetched again; updateHospitals then skips the rows it already holds.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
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

	public void completeRefresh() {
		if (listView != null) {
			if (isRefreshing) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	class HospitalAdapter extends BaseAdapter {

		// Enclosing view, reached by the map click listener
		final DesignatedHospitalView owner = DesignatedHospitalView.this;

		@Override
		public int getCount() {
			return (hospitals == null) ? 0 : hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			return (hospitals == null) ? null : hospitals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HospitalViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_designated_medical_institutions_item, null);
				viewHolder = new HospitalViewHolder();
				viewHolder.mapIcon = (ImageView) convertView.findViewById(R.id.image_map);
				viewHolder.hospitalNameView = (TextView) convertView.findViewById(R.id.tv_hospital);
				viewHolder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
				viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (HospitalViewHolder) convertView.getTag();
			}
			
			JkxDesignatedHospitalResponse hospital = (JkxDesignatedHospitalResponse) getItem(position);
			//获取定点医疗机构名称
			final String hospitalName = hospital.getNAME();
			//获取定点医疗机构地址
			final String hospitalAddress=hospital.getADDRESS();
			//显示名称
			viewHolder.hospitalNameView.setText(hospitalName);
			//显示地址
			viewHolder.addressView.setText(hospitalAddress);
			//获取距离
			viewHolder.distanceView.setText(hospital.getDISTANCE());
			// A new listener is set on every bind, because recycled rows must navigate to the
			// hospital they now show.
			viewHolder.mapIcon.setOnClickListener(new MapNavigationListener(this, hospital, hospitalName, hospitalAddress));
			
			return convertView;
		}

		class HospitalViewHolder {
			ImageView mapIcon;
			TextView hospitalNameView;
			TextView addressView;
			TextView distanceView;
		}
	}
}
