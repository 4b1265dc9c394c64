/*
 * Finds drugstores near the device with Baidu POI search and shows them in a paged DragListView.
 * initJkxData wires the title, search box and list, then initSearch starts location.
 * PharmacyLocationListener stores the fix in this view and calls searchNearby. The result returns
 * through onGetPoiResult, which builds JkxNearbyPharmacyResponse rows with a computed distance and
 * sends them to the callback as event 5. The public showPharmacies and finishRefresh replace or
 * append rows according to isRefresh, which onRefresh and onLoadMore set before each search. Taps
 * on a row's phone or navigation area become callback events.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.RecordSummary;
import com.talsadex.client.rsp.obj.JkxNearbyPharmacyResponse;
import com.talsadex.client.rsp.obj.JkxNearbyPharmacyResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PharmacyNearbyView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, OnGetPoiSearchResultListener, DragListView.OnRefreshLoadingMoreListener{
	
	/**
	 * Rows behind PharmacyAdapter. The first showPharmacies call creates the list, and until then
	 * the adapter reports zero rows.
	 */
	private List<JkxNearbyPharmacyResponse> pharmacies;
	private PharmacyAdapter adapter;
	private DragListView listView;
	private TextView emptyText;
	/**
	 * Set by onRefresh and onLoadMore. showPharmacies reads it to choose between replacing and
	 * appending, and finishRefresh reads it to choose which list gesture to end.
	 */
	private boolean isRefresh = true;
	/**
	 * Zero-based page sent to the POI search. onRefresh resets it to 0 and loadNextPage increments
	 * it, separately from the one-based PAGE_No used to merge rows.
	 */
	private int pageIndex = 0;
	/**
	 * Return value of the last searchNearby request; false means the request was not sent.
	 */
	private boolean searchStarted;

	private EditText keywordInput;

	private PoiSearch poiSearch;
	/**
	 * Shared with PharmacyLocationListener, which stores mCity, and with NavigateClickListener,
	 * which overwrites the shop and route keys on each click.
	 */
	HashMap<String, String> navParams;
	LocationClient locationClient;
	
	/**
	 * Package-private so PharmacyLocationListener can fill them. longitude and latitude stay 0
	 * until the first fix. searchNearby uses them as the search center and onGetPoiResult as the
	 * distance origin.
	 */
	String startAddress;
	double longitude;
	double latitude;
	String keyword;
	String city;
	private String phoneNumber;
	private String pharmacyName;
	private String pharmacyAddress;
	
	private DistanceCalculator distanceCalculator;
	
	public PharmacyNearbyView(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_nearby_pharmacy, null);
	}

	@Override
	protected void initJkxData() {
		initTitle();
		initViews();
		initSearch();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// The cast requires mContext to be a JkxContentActivity. While the keyboard is open,
			// the first back press only hides it; once hideSoftInputFromWindow returns false, back
			// event 1 is sent.
			View view = ((JkxContentActivity) mContext).getWindow().peekDecorView();  
			if (view != null) {  
			    InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE); 
			    boolean isHide = inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			    if (isHide) {
			    	break;
			    }
			}
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.pharmacy_search:
			onRefresh();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {
		isRefresh = true;
		RecordSummary obj = new RecordSummary();
		// A refresh always restarts at PAGE_No 1 and search page 0. The trimmed search box text is
		// carried through a RecordSummary slot and joined with a space to the drugstore string to
		// form the keyword.
		PAGE_No = "1";
		if (keywordInput != null && keywordInput.getText() !=null) {
			obj.setSlot1(keywordInput.getText().toString().trim());
		}
		keyword = obj.getSlot1()+" "+mContext.getResources().getString(R.string.drugstore);
		pageIndex = 0;
		searchNearby(null);
	}

	@Override
	public void onLoadMore() {
		isRefresh = false; 
		RecordSummary obj = new RecordSummary();
		if (adapter == null) {
			PAGE_No = "1";
		} else {
			// The page size is 10 throughout, matching pageCapacity and the list limit. With 20
			// rows held, PAGE_No becomes "3", the one-based number of the page about to load.
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt("10") + 1);
		}
		if (keywordInput != null && keywordInput.getText() !=null) {
			obj.setSlot1(keywordInput.getText().toString().trim());
		}
		keyword = obj.getSlot1()+" "+mContext.getResources().getString(R.string.drugstore);
		// loadNextPage advances pageIndex before searching, so the first load more after a refresh
		// asks for search page 1.
		loadNextPage(null);
	}
	
	public void finishRefresh() {
		if (isRefresh) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}
	
	public void showPharmacies(List<JkxNearbyPharmacyResponse> _pharmacies) {
		if (pharmacies == null) {
			pharmacies = new ArrayList<JkxNearbyPharmacyResponse>();
		}
		if (isRefresh == true)  {
			// On refresh the old rows are dropped even when the new page is null, and then the
			// empty message takes the list's place.
			pharmacies.clear();
			if (_pharmacies == null) {
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText(mContext.getResources().getString(R.string.no_index_data));
				listView.setVisibility(View.GONE);
			} else {
				pharmacies.addAll(_pharmacies);
				emptyText.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				// Scrolls back to the top after new refresh rows arrive.
				listView.setSelection(0);
			}
		} else {
			// A null page while loading more changes nothing.
			if (_pharmacies != null) {
				// Example: PAGE_No "3", 20 rows held and 10 incoming give start 20 and number 10,
				// so the page is appended. With 30 rows held, number is 0 and the page is dropped,
				// which keeps a repeated page from being added twice. When number is positive only
				// the last number rows of the page are added.
				int start = (Integer.parseInt(PAGE_No) -1) * Integer.parseInt("10");
				int number = _pharmacies.size() + start - adapter.getCount(); 
				if (number>0) {
					int size = _pharmacies.size();
					for (int i = Math.max(0, size - number); i < size; i++) {
						pharmacies.add(_pharmacies.get(i));
					}
				}
				adapter.notifyDataSetChanged();
				// After an append, the empty message is shown only when no rows are held at all.
				if (pharmacies.isEmpty()) {
					emptyText.setVisibility(View.VISIBLE);
					emptyText.setText(mContext.getResources().getString(R.string.no_index_data));
					listView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	public void initViews() {
		keywordInput = (EditText) mJkxView.findViewById(R.id.pharmacy_key);
		((Button) mJkxView.findViewById(R.id.pharmacy_search)).setOnClickListener(this);
		emptyText = (TextView) mJkxView.findViewById(R.id.nearby_pharmacy_text);
		listView = (DragListView) mJkxView.findViewById(R.id.nearby_pharmacy_list);
		// A limit of 10 matches the search page size.
		listView.setLimitPage("10");
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new PharmacyAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitle() {
		Button left_btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		left_btn.setVisibility(View.VISIBLE);
		left_btn.setOnClickListener(this);
		TextView right_txt = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		right_txt.setText(mContext.getResources().getString(R.string.nearby_drugstore));
	}
	
	public void bindHandler(Handler mHandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mHandler);
	}
	
	class PharmacyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return pharmacies == null ? 0 : pharmacies.size();
		}

		@Override
		public Object getItem(int position) {
			return pharmacies == null ? null : pharmacies.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			PharmacyViewHolder holder;
			// Views are cached in a PharmacyViewHolder tag on first inflation. New click listeners
			// are attached on every bind, so a recycled row's phone and navigation areas act on
			// the position the row now shows.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_nearby_pharmacy_item, null);
				holder = new PharmacyViewHolder();
				holder.header = (ImageView) convertView.findViewById(R.id.pharmacy_header);
				holder.name = (TextView) convertView.findViewById(R.id.pharmacy_name);
				holder.address = (TextView) convertView.findViewById(R.id.pharmacy_address);
				holder.distance = (TextView) convertView.findViewById(R.id.pharmacy_distance);
				holder.phone = (TextView) convertView.findViewById(R.id.pharmacy_phone);
				holder.telephoneLayout = (LinearLayout) convertView.findViewById(R.id.pharmacy_telephone);
				holder.hereLayout = (LinearLayout) convertView.findViewById(R.id.pharmacy_here);
				convertView.setTag(holder);
			} else {
				holder = (PharmacyViewHolder) convertView.getTag();
			}
			JkxNearbyPharmacyResponse pharmacyResponse = (JkxNearbyPharmacyResponse) getItem(position);
			holder.name.setText(pharmacyResponse.getmPharmacyName());
			holder.address.setText(pharmacyResponse.getmPharmacyAddress());
			// Distance is displayed as the raw string built in onGetPoiResult, which holds metres
			// as a double.
			holder.distance.setText(pharmacyResponse.getmPharmacyDistance());
			holder.phone.setText(pharmacyResponse.getmPhoneNum());
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().showImageOnLoading(R.drawable.bg_pharmacy_default).showImageForEmptyUri(R.drawable.bg_pharmacy_default).build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(pharmacyResponse.getmPharmacyImage(), holder.header, options);
			holder.telephoneLayout.setTag(position);
			holder.telephoneLayout.setOnClickListener(new PhoneClickListener(position));
			holder.hereLayout.setTag(position);
			holder.hereLayout.setOnClickListener(new NavigateClickListener(position));
			return convertView;
		}

		class PharmacyViewHolder {
			TextView name;
			ImageView header;
			TextView address;
			TextView distance;
			TextView phone;
			LinearLayout telephoneLayout;
			LinearLayout hereLayout;
		}
	}
	
	/**
	 * Looks up the row when clicked, keeps its number in phoneNumber, and sends event 3 with the
	 * number, or event 2 with the no_telephone message when the number is null or empty.
	 */
	private class PhoneClickListener implements View.OnClickListener {
		int position;
		public PhoneClickListener(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			JkxNearbyPharmacyResponse pharmacy = (JkxNearbyPharmacyResponse) adapter.getItem(position);
			phoneNumber= pharmacy.getmPhoneNum();
			if (phoneNumber != null && !phoneNumber.equals("")) {
				mEventCallBack.onEvent2(3, phoneNumber);
			} else {
				mEventCallBack.onEvent2(2, mContext.getResources().getString(R.string.no_telephone));
			}
		}
	}
	
	/**
	 * Sends event 4 with navParams only when both name and address are non-null, otherwise event 2
	 * with the parameter_not_complete message. Keys already in the shared map, such as mCity, are
	 * sent with it.
	 */
	private class NavigateClickListener implements View.OnClickListener {
		int position;
		public NavigateClickListener(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			JkxNearbyPharmacyResponse pharmacy = (JkxNearbyPharmacyResponse) adapter.getItem(position);
			pharmacyName = pharmacy.getmPharmacyName();
			pharmacyAddress = pharmacy.getmPharmacyAddress();
			if (pharmacyName != null && pharmacyAddress != null) {
				navParams.put("Shop_Lng", pharmacy.getmLongitude());
				navParams.put("Shop_Lat", pharmacy.getmLatitude());
				navParams.put("MapStart", startAddress);
				navParams.put("MapEndName", pharmacyName);
				navParams.put("MapEndAdress", pharmacyAddress);
				mEventCallBack.onEvent2(4, navParams);
			} else {
				mEventCallBack.onEvent2(2, mContext.getResources().getString(R.string.parameter_not_complete));
			}
		}
	}
	
	public void initSearch() {
		// poiSearch, navParams and distanceCalculator are created before location starts, because
		// the listener's first fix writes navParams and triggers a search that needs all three.
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		navParams = new HashMap<String, String>();
		distanceCalculator = new DistanceCalculator();
		startLocation();
	}
	
    private void startLocation() {
    	// Builds and configures the client once with PharmacyLocationListener registered; later
    	// calls only restart it. GPS is on, coordinates are bd09ll, a fix is asked for every 1000
    	// ms with the full address. PharmacyLocationListener hides the loading indicator shown
    	// here.
    	ViewHandlerUtil.showLoading(mContext);
        if (locationClient != null) {
            locationClient.start();
        } else {
            locationClient = new LocationClient(mContext.getApplicationContext());
            locationClient.registerLocationListener(new PharmacyLocationListener(this));
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            option.setAddrType("all");
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }
    
	public void stopLocation() {
        if (locationClient != null) {
        	locationClient.stop();
        }
    }
	

    public void searchNearby(View view) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(latitude, longitude));
        nearbySearchOption.keyword(keyword);
        // A radius of 10000000 metres in the SDK is 10,000 km. Results are requested 10 per page
        // at pageIndex.
        nearbySearchOption.radius(10000000);
        nearbySearchOption.pageNum(pageIndex);
        nearbySearchOption.pageCapacity(10);
        searchStarted = poiSearch.searchNearby(nearbySearchOption);
        // When the request is not sent, an empty list still goes out as event 5, so the caller
        // gets an answer.
        if (searchStarted == false) {
        	JkxNearbyPharmacyResponseList list = new JkxNearbyPharmacyResponseList();
        	mEventCallBack.onEvent2(5, list);
        }
    }

    public void loadNextPage(View view) {
        pageIndex++;
        searchNearby(null);
    }
    
	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// A null result or RESULT_NOT_FOUND sends event 2 with a message and stops. Error codes
		// other than the three handled here send nothing.
		if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			mEventCallBack.onEvent2(2, mContext.getResources().getString(R.string.no_obtain_want_information));
			return;
		}
		if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
			JkxNearbyPharmacyResponseList list = new JkxNearbyPharmacyResponseList(); 
			if (poiResult.getAllPoi().size() > 0) {
				for (int i = 0; i < poiResult.getAllPoi().size(); i++){
					// These locals are the POI's position. this.latitude and this.longitude are
					// the device position used as the distance origin.
					double latitude = poiResult.getAllPoi().get(i).location.latitude;
					double longitude = poiResult.getAllPoi().get(i).location.longitude;
					JkxNearbyPharmacyResponse pharmacyResponse = new JkxNearbyPharmacyResponse();
					pharmacyResponse.setmPharmacyAddress(poiResult.getAllPoi().get(i).address);
					pharmacyResponse.setmPharmacyName(poiResult.getAllPoi().get(i).name);
					pharmacyResponse.setmCity(poiResult.getAllPoi().get(i).city);
					pharmacyResponse.setmPhoneNum(poiResult.getAllPoi().get(i).phoneNum);
					pharmacyResponse.setmLatitude(String.valueOf(latitude));
					pharmacyResponse.setmLongitude(String.valueOf(longitude));
					pharmacyResponse.setmUid(poiResult.getAllPoi().get(i).uid);
					double distance = distanceCalculator.distance(this.longitude, this.latitude, longitude, latitude);
					String mPharmacyDistance = String.valueOf(distance);
					pharmacyResponse.setmPharmacyDistance(mPharmacyDistance);
					if (pharmacyResponse != null) {
						list.setmList(pharmacyResponse);
					}
				}
			}
			mEventCallBack.onEvent2(5, list);
		}
		// Example: suggested cities A and B give the at string, then A,B, with a trailing comma,
		// then the find_result string, sent as event 2.
		if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			String result = mContext.getResources().getString(R.string.at);
			for (CityInfo info : poiResult.getSuggestCityList()) {
				result += info.city + ",";
			}
			String conclusion = result + mContext.getResources().getString(R.string.find_result);
			mEventCallBack.onEvent2(2, conclusion);
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
	}
	
	@SuppressWarnings("unused")
	public class DistanceCalculator {
	      private static final double PI = 3.141592653589793; 
	      private static final double EARTH_RADIUS = 6.371229E06;
	      
	      /**
	       * Each point is given longitude first, then latitude; the result is in metres and is
	       * never negative.
	       */
	      public double distance(double lon1, double lat1, double lon2, double lat2){   
	            
	          double distance = 0;  
	          double avglat = 0;    
	          double term1 = 0;      
	          double term2 = 0;      
	          double m = 0;         
	              
	          avglat = PI * ((lat1 + lat2) / 2.0) / 180.0;   
	          term1 = (lon2 - lon1) * PI * EARTH_RADIUS * Math.cos(avglat) / 180.0;   
	          term2 = (lat2 - lat1) * PI * EARTH_RADIUS / 180.0;   
	          m = Math.hypot(term1, term2);    
	          distance = m;   
	              
	          return distance;   
	      }   
	}
}
