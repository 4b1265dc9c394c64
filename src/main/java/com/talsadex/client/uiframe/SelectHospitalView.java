/*
 * Hospital selection screen with a paged, pull-to-refresh list and a keyword search box. Each
 * request goes out as event 9 carrying the shared hospitalRequest. onRefresh sets the page to 0,
 * onLoadMore derives the page from the row count, and the refreshing flag records which kind of
 * request was sent. Results come back through setHospitals, which replaces or extends the shared
 * hospitals list, drops rows whose collection flag is "0" or missing while filtering is on, and
 * notifies whichever adapter is active; finishRefresh then ends the matching list state. Pressing
 * the search text switches to the search adapter and turns filtering off, and both adapters read
 * the same hospitals list.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordPage;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SelectHospitalView extends BaseJkxFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
 DragListView.OnRefreshLoadingMoreListener {
	private DragListView hospitalList;	
	private DoctorScreenAdapter listAdapter;
	private HospitalListAdapter searchAdapter;
	private String cityCode;
	private String districtCode;
	private String levelCode;
	private String typeCode;
	private String removedHospitalId;
	private boolean showImages;
	/**
	 * Starts true, so the first reply replaces the list instead of being appended to it.
	 */
	private boolean refreshing = true;
	/**
	 * Stays -1 in this class, which matches no position, so DoctorScreenAdapter checks no radio
	 * button.
	 */
	private int selectedIndex = -1;
	/**
	 * Decides two things: whether setHospitals applies the collection filter, and which adapter is
	 * notified after the list changes.
	 */
	private boolean filterEnabled = true;
	LocationClient locationClient;
	private boolean pendingLoad = false;
	private TextView searchText;
	private EditText searchEdit;
	private LinearLayout searchLayout;
	private int searchVersion = 0;
	private List<JkxSelectHospitalResponse> hospitals;
	private String keyWord;
	/**
	 * One request object is changed and sent again for every page. Fields that a given path does
	 * not set keep their earlier values; for example, onLoadMore leaves the city, district, level
	 * and type codes as the last refresh set them.
	 */
	RecordPage hospitalRequest =new RecordPage();
	public SelectHospitalView(Context context, EventCallback eventCallback) {
		super(context,eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_select_hospital_fillter, null);
	}

	@Override
	protected void initJkxData() {	
		initSearchBar();
		initListView();
	}
	
	public void  initSearchBar(){
		Button left = (Button)mJkxView.findViewById(R.id.jkx_title_left_btn);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);
		TextView center = (TextView)mJkxView.findViewById(R.id.jkx_title_center);
		center.setVisibility(View.GONE);
		LinearLayout search = (LinearLayout)mJkxView.findViewById(R.id.hospital_search);
		search.setVisibility(View.VISIBLE);
		searchEdit = (EditText)mJkxView.findViewById(R.id.hospital_search_edit);
		searchEdit.setVisibility(View.VISIBLE);
		searchText = (TextView)mJkxView.findViewById(R.id.hospital_search_text);
		searchText.setVisibility(View.VISIBLE);
		searchText.setOnClickListener(this);
	}
	public void initListView(){
		hospitalList = (DragListView)mJkxView.findViewById(R.id.selectHospital_list);
		// PAGE_SIZE is the same value that onLoadMore and setHospitals parse for their page
		// arithmetic.
		hospitalList.setLimitPage(PAGE_SIZE);
		hospitalList.setOnItemClickListener(this);
		hospitalList.setOnRefreshListener(this);
		listAdapter =   new DoctorScreenAdapter() ;
		hospitalList.setAdapter(listAdapter);
	}
	public void setLoadingState(boolean isLoading) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.hospital_search_text:
			// The adapter is swapped before onRefresh, so the reply notifies searchAdapter.
			// keyWord is read first, so the typed text goes into slots 13 and 5 of the request.
			filterEnabled = false;
			searchAdapter = new HospitalListAdapter();
			hospitalList.setAdapter(searchAdapter);
			keyWord = searchEdit.getText().toString();
			searchVersion++;
			onRefresh();
		break;
		default:
			break;
		}
	}

	/**
	 * 启动地图定位引擎
	 */
	private void startLocation() {
		ViewHandlerUtil.init(mContext);
		// Only the first call creates the client and registers the listener; later calls just
		// restart it, so listeners do not pile up.
		if (locationClient != null)
			locationClient.start();
		else {
			locationClient =  new LocationClient(mContext.getApplicationContext());
			locationClient.registerLocationListener(new ShopLocationListener(this));
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			// Asks the client to scan for a new position every 1000 milliseconds while it runs.
			option.setScanSpan(1000);
			option.setAddrType("all");
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}
	
	public void stopLocation(){
		if (locationClient != null)
			locationClient.stop();
	}
	
	public void loadFirstPage() {
		// Unlike resetRequest, this leaves refreshing and the refresh-or-load-more flag unchanged,
		// so setHospitals handles the reply according to whichever kind of request came last.
		PAGE_No = "0";
		hospitalRequest.setSlot13(keyWord);
		hospitalRequest.setSlot8(cityCode);
		hospitalRequest.setSlot9(districtCode);
		hospitalRequest.setSlot6(levelCode);
		hospitalRequest.setSlot7(typeCode);
		hospitalRequest.setSlot5(keyWord);
		hospitalRequest.setSlot2(PAGE_No);
		hospitalRequest.setSlot3("20");
		hospitalRequest.setSlot1("");
		mEventCallBack.onEvent2(9, 
				hospitalRequest);

	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		resetRequest();
		mEventCallBack.onEvent2(9,							
				hospitalRequest);
	}

	private void resetRequest() {
		// Marks the reply as a refresh, so setHospitals clears the list before adding the new
		// rows.
		refreshing = true;
		PAGE_No = "0";
		hospitalRequest.setSlot13(keyWord);
		hospitalRequest.setSlot8(cityCode);
		hospitalRequest.setSlot9(districtCode);
		hospitalRequest.setSlot6(levelCode);
		hospitalRequest.setSlot7(typeCode);
		hospitalRequest.setSlot5(keyWord);
		hospitalRequest.setSlot2(PAGE_No);
		hospitalRequest.setSlot3("20");
		hospitalRequest.setSlot1("");
		hospitalRequest.setmRefreshOrLoadMore(true);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		ViewHandlerUtil.init(mContext);
		// Marks the reply as a further page, so setHospitals appends rows instead of replacing the
		// list.
		refreshing = false;
		if (listAdapter == null) {
			hospitalRequest.setSlot2("0");
		} else {
			// Integer division of the rows held by the page size gives the next page number. For
			// example, 45 rows with PAGE_SIZE "20" give 45 / 20 = 2, so page "2" is requested.
			PAGE_No = String.valueOf(listAdapter.getCount() / Integer.parseInt(PAGE_SIZE));
			hospitalRequest.setSlot2(PAGE_No);
		}
		hospitalRequest.setSlot13(keyWord);
		hospitalRequest.setSlot3("20");
		hospitalRequest.setSlot1("");
		hospitalRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(9,							
				hospitalRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Shifts the list position down by one before indexing. listAdapter is read even in search
		// mode, but both adapters index the same hospitals list, so the object is the same.
		Object obj = listAdapter.getItem(position - 1);
		mEventCallBack.onEvent2(1,
				obj);
	}

	
	public void bindSearchHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.hospital_search_edit), handler);
	}
	
	public void animateOut(int from) {
		Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.listview_left_out);
		hospitalList.startAnimation(anim);
		anim.setAnimationListener(new AnimationEndListener(this));
	}
	
	public void finishRefresh() {
		// The refreshing value set by the last request decides whether the list ends a
		// pull-to-refresh or a load-more.
		if (refreshing)
			hospitalList.onRefreshComplete(true);
		else
			hospitalList.onLoadMoreComplete(true);
	}

	public void setHospitals(List<JkxSelectHospitalResponse> hospitals){

		// Created on the first reply, so from then on the adapters count a real list.
		if (this.hospitals == null) {
			this.hospitals = new ArrayList<JkxSelectHospitalResponse>();
		}
		
		// A null reply empties the list, whatever kind of request was sent.
		if(hospitals == null){
			this.hospitals.clear();
		}else if (refreshing) {
			this.hospitals.clear();
			this.hospitals.addAll(hospitals);
		} else {
			// Counts the rows this page adds beyond those already held. For example, with PAGE_No
			// 2, 15 returned and 45 held: 2*20 + 15 - 45 = 10. The loop then appends the page's
			// last 10 rows in page order.
			int pageNo = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + hospitals.size() - listAdapter.getCount();
			// A count of zero or less means every row of this page is already held, so nothing is
			// appended.
			if (pageNo > 0) {
				int index = 0;
				for (int i = hospitals.size() - pageNo; i < hospitals.size(); i++) {
					this.hospitals.add(hospitals.get(i));
					if (++index == pageNo)
						break;
				}
			}
		}
	
		// Walks backwards so that each removal shifts only rows already checked. Null entries are
		// kept; rows whose flag is "0" or null are removed.
		if (this.hospitals.size() >0 && filterEnabled) {
			for (int i = this.hospitals.size() - 1; i >= 0; i--) {
				
					if(this.hospitals.get(i)!=null){
						if(this.hospitals.get(i).getmIs_Collection()!=null){
							if(this.hospitals.get(i).getmIs_Collection().equals("0")){
								this.hospitals.remove(i);
							}
						}else{
							this.hospitals.remove(i);
						}
					}
				
			}
		}
		// Checked after filtering, so a page made up only of filtered-out rows also sends event 6
		// with the not-found message.
		if(this.hospitals.size()==0){
			mEventCallBack.onEvent2(6, "未找到符合条件的信息！");
		}
		if (filterEnabled)
			listAdapter.notifyDataSetChanged();
		else
			searchAdapter.notifyDataSetChanged();
	}

	public void setShowImages(boolean showImages) {
		this.showImages = showImages;
	}
	
	public void removeHospital(String id) {
		// Removes every row with a matching id, walking backwards so indices stay valid, and then
		// notifies the active adapter.
		removedHospitalId = id;
		for (int i = hospitals.size() - 1; i >= 0; i--)
			if (hospitals.get(i).getmHospitalId().equals(removedHospitalId))
				hospitals.remove(i);
		if (filterEnabled)
			listAdapter.notifyDataSetChanged();
		else
			searchAdapter.notifyDataSetChanged();
	}
	
	class HospitalListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return  hospitals== null ? 0 : hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			return  hospitals== null ? null : hospitals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			HospitalViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_select_hospital_item, null);
				holder = new HospitalViewHolder();
				holder.iconView = (ImageView)convertView.findViewById(R.id.hospital_icon);
				holder.nameView = (TextView)convertView.findViewById(R.id.hospital_name);
				holder.levelView = (TextView)convertView.findViewById(R.id.hospital_level);
				holder.distanceView = (TextView)convertView.findViewById(R.id.hospital_distance);
				holder.featureView = (TextView)convertView.findViewById(R.id.hospital_feature);
				convertView.setTag(holder);
			} else {
				holder = (HospitalViewHolder)convertView.getTag();
			}
			JkxSelectHospitalResponse shop = (JkxSelectHospitalResponse)getItem(position);
			// When images are on, the hospital picture is loaded with memory and disk caching, and
			// the default hospital icon is shown while it loads or when the URI is empty. When
			// images are off, the default icon is set directly.
			if (showImages) {
				com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder= new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
				builder.cacheInMemory().cacheOnDisc().showImageForEmptyUri(R.drawable.ic_hospital_default).showImageOnLoading(R.drawable.ic_hospital_default);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(shop.getmHospitalPic(), holder.iconView, builder.build());
			} else
				holder.iconView.setImageResource(R.drawable.ic_hospital_default);
			holder.nameView.setText(shop.getmHospitalName());
			holder.levelView.setText(shop.getmHospitalLevel());
			holder.distanceView.setText(shop.getmHospitalDistance());
			// The feature text is shown after a fixed "Feature:" label.
			holder.featureView.setText("特色："+shop.getmHospitalFeature());
			
			return convertView;
		}
		
		class HospitalViewHolder {
			ImageView iconView;
			TextView nameView;
			TextView levelView;
			TextView distanceView;
			TextView featureView;
		}
	}
		
	class DoctorScreenAdapter extends BaseAdapter {
		
		public void setSelectListener(ScreenSelectListener listener) {
		}

		@Override
		public int getCount() {
			return hospitals == null ? 0 : hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			return hospitals == null ? null : hospitals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			DoctorScreenViewHolder holder;
			if (convertView == null) {
				holder = new DoctorScreenViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_doctor_screen_item, null);
				holder.titleView = (TextView)convertView.findViewById(R.id.jkx_doctor_screen_title);
				holder.radioButton = (RadioButton)convertView.findViewById(R.id.jkx_doctor_screen_radio);
				holder.container = (LinearLayout)convertView.findViewById(R.id.jkx_doctor_screen_linearlayout);
				convertView.setTag(holder);
			} else {
				holder = (DoctorScreenViewHolder)convertView.getTag();
			}

			holder.titleView.setText(hospitals.get(position).getmHospitalName());

			// Both branches are needed because rows are recycled: a reused row would otherwise
			// keep the checked state of the row it last showed.
			if (position == selectedIndex) 
				holder.radioButton.setChecked(true);
			else 
				holder.radioButton.setChecked(false);

			return convertView;
		}
		
		class DoctorScreenViewHolder {
			TextView titleView;
			RadioButton radioButton;
			LinearLayout container;
		}
	}
	
	public interface ScreenSelectListener {
		public  void onSelect(int index);
	}

}
