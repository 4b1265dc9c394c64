/*
 * Shows one discounted business and a list of related places. showDetail fills the header, amenity
 * icons, phone and map rows, offer text and dates from a JkxCheapBusinessResponse. showBusinesses
 * keeps a paged list of JkxSignHospitalResponse rows behind BusinessAdapter. initJkxData builds
 * the title, the POI search object, the navigation map and the adapter, then starts location with
 * a CityLocationListener2 attached. Clicks become numbered events on the callback. onRefresh and
 * onLoadMore set isRefresh and PAGE_No, which showBusinesses reads to choose between replacing
 * rows and appending them.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxCheapBusinessResponse;
import com.talsadex.client.rsp.obj.JkxSignHospitalResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;

public class BusinessDetailView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, OnGetPoiSearchResultListener, DragListView.OnRefreshLoadingMoreListener{

	/**
	 * Set by showDetail. The map case of onClick reads its coordinates and name, so showDetail has
	 * to run before that row is clicked.
	 */
	private JkxCheapBusinessResponse detail;
	/**
	 * Backing list for BusinessAdapter. The first showBusinesses call creates it, and until then
	 * the adapter reports zero rows.
	 */
	private ArrayList<JkxSignHospitalResponse> businessList;
	private BusinessAdapter adapter;
	/**
	 * onLoadMore sets this false and onRefresh sets it true. While it is false, showBusinesses
	 * takes the append path.
	 */
	private Boolean isRefresh = true;

	private PoiSearch poiSearch;
	/**
	 * Created in initJkxData and reused for every navigation click, so each click overwrites the
	 * same five keys before the map is sent as event 3.
	 */
	HashMap<String, String> navParams;
	LocationClient locationClient;
	/**
	 * Sent as MapStart in the navigation parameters; nothing in this class assigns it.
	 */
	String startAddress;
	/**
	 * Number sent with the dial event; showDetail sets it only when the business mobile is not the
	 * empty string.
	 */
	private String phone;
	
	public BusinessDetailView(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_nearby_business_detail_view, null);
	}

	/**
	 * The first call builds the client, registers a CityLocationListener2 for this view and sets
	 * its options. Later calls only restart the existing client, so the listener is registered
	 * once. The loading indicator is shown before every start.
	 */
	private void startLocation() {
		ViewHandlerUtil.showLoading(mContext);
        if (locationClient != null) {
            locationClient.start();
        } else {
            locationClient = new LocationClient(mContext.getApplicationContext());
            locationClient.registerLocationListener(new CityLocationListener2(this));
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            
            // bd09ll requests Baidu latitude/longitude coordinates. A scan span of 1000 ms asks
            // for a fix every second until stop is called, and address type all requests the
            // street address with each fix.
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            option.setAddrType("all");
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }
	
	@Override
	public void onRefresh() {
		isRefresh = true;
	}

	@Override
	public void onLoadMore() {
		isRefresh = false; 
		if (adapter != null) {
			// PAGE_No becomes the number of full pages already held, by integer division: with
			// PAGE_SIZE "20", both 40 rows and 45 rows give "2". showBusinesses multiplies it back
			// into the start offset of the incoming page. No request is issued here.
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
		}
	}

	@Override
	public void onClick(View v) {
		// Event ids are local to this view: 1 goes back, 2 asks to dial with the number under the
		// key phoneNO, and 3 asks for navigation.
		switch(v.getId()){
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.phone:
			Bundle bundle = new Bundle();
			bundle.putString("phoneNO", phone);
			mEventCallBack.onEvent2(2, bundle);
			break;
		case R.id.map:
			// The shop point comes from the detail's coordinate strings and the end name from its
			// NAME, while the end address is a fixed literal, not a field of the detail.
			navParams.put("Shop_Lng", detail.getLONGITUDE());
			navParams.put("Shop_Lat", detail.getLATITUDE());
			navParams.put("MapStart", startAddress);
			navParams.put("MapEndName", detail.getNAME());
			navParams.put("MapEndAdress", "北京市朝阳区");
			mEventCallBack.onEvent2(3, navParams);
			break;
		default:
			break;
		}
		
	}

	public void stopLocation() {
        // Does nothing when location was never started, because the client is only created by
        // startLocation.
        if (locationClient != null) {
        	locationClient.stop();
        }
    }
	
	@Override
	protected void initJkxData() {
		// The title and navigation map are set up before location starts. The adapter must exist
		// before any showBusinesses call, which uses it without a null check.
		initTitle();
		initEmptyState();

		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		navParams = new HashMap<String, String>();
		adapter = new BusinessAdapter();

		startLocation();
	}
	
	public void bindHandler(Handler mHandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mHandler);
	}

	private void initTitle() {
		Button left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		left_btn.setVisibility(View.VISIBLE);
		left_btn.setOnClickListener(this);
		TextView right_txt = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		right_txt.setText("商家详情");
	}

	private void initEmptyState() {

	}
	
	/**
	 * Reads businessList from the enclosing view on every call, so after that list changes,
	 * notifyDataSetChanged is enough to redraw the rows.
	 */
	class BusinessAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return businessList == null ? 0 : businessList.size();
		}

		@Override
		public Object getItem(int position) {
			return businessList == null ? null : businessList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			BusinessViewHolder holder;
			// Rows are inflated once and their child views cached in a BusinessViewHolder tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_near_business_item, null);
				holder = new BusinessViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				holder.name = (TextView) convertView.findViewById(R.id.hospital);
				holder.type = (TextView) convertView.findViewById(R.id.hospitalType);
				holder.distance = (TextView) convertView.findViewById(R.id.distance);
				convertView.setTag(holder);
			} else {
				holder = (BusinessViewHolder) convertView.getTag();
			}
			JkxSignHospitalResponse business = (JkxSignHospitalResponse) getItem(position);
			holder.name.setText(business.getBASEAGENCY_NAME());
			holder.type.setText(business.getBASEAGENCY_ADDRESS());
			// The address is shown in the type slot, and DISTANCE is shown as received with a km
			// suffix, so 1.2 becomes 1.2km.
			holder.distance.setText(business.getDISTANCE()+"km");
			// Images are cached in memory and on disc, and the default hospital drawable is shown
			// while loading and for an empty URL.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.ic_hospital_default02).showImageForEmptyUri(R.drawable.ic_hospital_default02).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(business.getBASEAGENCY_URL(), holder.image, options);
			return convertView;
		}

		class BusinessViewHolder {
			ImageView image;
			TextView name;
			TextView type;
			TextView distance;
		}
	}
	
	/**
	 * Stores the detail for later clicks and fills every detail view. Null FAVORABLE, FSTIME,
	 * FETIME, WTIME and FAVORABLE_DETAILS values are shown as empty text.
	 */
	public void showDetail(JkxCheapBusinessResponse detail) {
		this.detail = detail;
		ImageView image = (ImageView)mJkxView.findViewById(R.id.image);
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.img_mrsj).showImageForEmptyUri(R.drawable.img_mrsj).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(detail.getPIC(), image, options);
		
		TextView hospitalName = (TextView)mJkxView.findViewById(R.id.hospital);
		hospitalName.setText(detail.getNAME());
		
		TextView hospitalType = (TextView)mJkxView.findViewById(R.id.business);
		hospitalType.setText(detail.getTYPE());
		
		LinearLayout wifi = (LinearLayout)mJkxView.findViewById(R.id.wifi);
		wifi.setOnClickListener(this);
		// An amenity icon appears only when its flag is exactly the string 1.
		if("1".equals(detail.getIS_WIFI())){
			wifi.setVisibility(View.VISIBLE);
		}else{
			wifi.setVisibility(View.GONE);
		}
		
		LinearLayout parking = (LinearLayout)mJkxView.findViewById(R.id.icon_p);
		parking.setOnClickListener(this);
		if("1".equals(detail.getIS_DEPOT())){
			parking.setVisibility(View.VISIBLE);
		}else{
			parking.setVisibility(View.GONE);
		}
		
		LinearLayout phone = (LinearLayout)mJkxView.findViewById(R.id.phone);
		phone.setOnClickListener(this);
		// The phone row is hidden only for an empty-string mobile. Any other value, including
		// null, keeps the row visible and is stored for the dial event.
		if("".equals(detail.getMOBILE())){
			phone.setVisibility(View.GONE);
		}else{
			phone.setVisibility(View.VISIBLE);
			this.phone = detail.getMOBILE();
		}
		
		LinearLayout map = (LinearLayout)mJkxView.findViewById(R.id.map);
		map.setOnClickListener(this);
		// The map row is hidden only when both coordinates are empty strings; one empty coordinate
		// still shows it.
		if(("").equals(detail.getLATITUDE()) && ("").equals(detail.getLONGITUDE())){
			map.setVisibility(View.GONE);
		}else{
			map.setVisibility(View.VISIBLE);
		}
		
		TextView favourite = (TextView) mJkxView.findViewById(R.id.favourite_detail);
		favourite.setText(detail.getFAVORABLE() == null?"":detail.getFAVORABLE());
		
		TextView expireTime = (TextView) mJkxView.findViewById(R.id.expireTime);
		String fstime = detail.getFSTIME() == null?"":detail.getFSTIME();
		String fetime = detail.getFETIME() == null?"":detail.getFETIME();
		// Start and end dates are joined around the separator text, so when both are missing only
		// the separator remains.
		expireTime.setText(fstime+" 至  "+fetime);
		
		TextView workTime = (TextView) mJkxView.findViewById(R.id.workTime);
		
		workTime.setText(detail.getWTIME() == null?"":detail.getWTIME());
		
		TextView ruleWarning = (TextView) mJkxView.findViewById(R.id.ruleWarning);
		ruleWarning.setText(detail.getFAVORABLE_DETAILS() == null?"":detail.getFAVORABLE_DETAILS());
	}

	/**
	 * Creates the list on first use, then replaces its rows on a refresh or appends to them on
	 * load more. A null argument leaves the held rows unchanged in both modes and only notifies
	 * the adapter.
	 */
	public void showBusinesses(ArrayList<JkxSignHospitalResponse> businesses) {
		if (businessList == null) {
			businessList = new ArrayList<JkxSignHospitalResponse>();
		}
		if (isRefresh == true)  {
			if (businesses == null) {
				adapter.notifyDataSetChanged();
				return;
			} else {
				businessList.clear();
				businessList.addAll(businesses);
			}
		} else {
			if (businesses == null) {
				adapter.notifyDataSetChanged();
				return;
			} else {
				// Example: PAGE_No "2", 40 rows held and 20 incoming give start 40 and number 20,
				// so all 20 are appended. With 45 held, number is 15. The last number rows of the
				// incoming list are appended, in their incoming order.
				int start = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE);
				int number = businesses.size() + start - adapter.getCount(); 
				if (number > 0) {
					int size = businesses.size();
					// Math.max keeps the first index at zero when number exceeds the incoming
					// size: number 25 with 20 incoming appends all 20.
					for (int i = Math.max(0, size - number); i < size; i++) {
						businessList.add(businesses.get(i));
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * POI search results are not used by this view.
	 */
	@Override
	public void onGetPoiResult(PoiResult result) {
		
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		
	}
	
}
