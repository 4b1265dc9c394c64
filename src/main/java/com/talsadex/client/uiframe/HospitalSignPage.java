/*
 * Shows the family-doctor hub: shortcut rows, a keyword search and a pull-to-refresh list of at
 * most five nearby hospitals. Taps become numbered events on the callback. Hospital searches go
 * out as event 3 carrying one reused HospitalRequest, and the host returns results through
 * updateHospitalList and then calls completeRefresh. The refreshing flag is set by search,
 * refresh, clearing the keyword and load-more. It decides whether results replace or extend the
 * list, and which completion the list is told of. setMemberAndLocation must run before any
 * request, since requestHospitals reads the stored area info.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.HospitalRequest;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.rsp.obj.hospitalResponse;
import com.bramerel.client.tool.ViewHandlerBinder;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

public class HospitalSignPage extends BaseView implements TextWatcher,View.OnClickListener,AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener{
	/**
	 * Package-private so UnreadBadgeUpdater2 can set its text and visibility.
	 */
	TextView unreadCountView;
	private DragListView hospitalList;
	private TextView searchView;
	private TextView moreHospitalView,titleView;
	private EditText keywordInput;
	private View divider;
	private LinearLayout myDoctorLayout, myFamilyLayout,serviceBagLayout,emptyView;
	private RelativeLayout vaccinationLayout,conversationLayout,signLayout,applyPurchaseLayout;
	private HospitalAdapter adapter;
	private double latitude, longitude;
	private String keyword;
	private AreaInfo member;
	/**
	 * True when the next result replaces the list, false when it is appended; starting true makes
	 * the first result a replacement.
	 */
	private Boolean refreshing = true;
	/**
	 * One request object reused for every search; requestHospitals sets every field, while
	 * onLoadMore changes only the page number and resends it.
	 */
	private HospitalRequest request = new HospitalRequest();
	/**
	 * Created on the first result; the adapter treats null as an empty list.
	 */
	private ArrayList<hospitalResponse> hospitals;
	
	public HospitalSignPage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_hospital_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
		
	}
	
	private void initTitleBar() {
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		TextView rightButton = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(mContext.getResources().getString(R.string.family_doctor));
		rightButton.setBackgroundResource(R.drawable.icon_saoys);
		rightButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}


	private void initViews(){
		hospitalList = (DragListView) mJkxView.findViewById(R.id.hospital_list);
		searchView = (TextView) mJkxView.findViewById(R.id.tv_search);
		keywordInput = (EditText) mJkxView.findViewById(R.id.et_key_word);
		emptyView = (LinearLayout) mJkxView.findViewById(R.id.empty);
		myDoctorLayout = (LinearLayout) mJkxView.findViewById(R.id.layout_my_doctor);
		myFamilyLayout = (LinearLayout) mJkxView.findViewById(R.id.my_family);
		vaccinationLayout = (RelativeLayout) mJkxView.findViewById(R.id.vaccination);
		serviceBagLayout = (LinearLayout) mJkxView.findViewById(R.id.my_service_bag);
		unreadCountView = (TextView) mJkxView.findViewById(R.id.unread_msg_number);
		divider = mJkxView.findViewById(R.id.line);
		signLayout = (RelativeLayout) mJkxView.findViewById(R.id.layout_my_sign);
		applyPurchaseLayout =  (RelativeLayout) mJkxView.findViewById(R.id.rl_apply_purchase);
		applyPurchaseLayout.setOnClickListener(this);
		moreHospitalView = (TextView) mJkxView.findViewById(R.id.more_hospital);
		moreHospitalView.setOnClickListener(this);
		conversationLayout = (RelativeLayout)mJkxView.findViewById(R.id.layout_conversation);
		conversationLayout.setOnClickListener(this);
		hospitalList.setOnItemClickListener(this);
		hospitalList.setOnRefreshListener(this);
		adapter = new HospitalAdapter();
		hospitalList.setAdapter(adapter);
		searchView.setOnClickListener(this);
		keywordInput.addTextChangedListener(this);
		myDoctorLayout.setOnClickListener(this);
		myFamilyLayout.setOnClickListener(this);
		vaccinationLayout.setOnClickListener(this);
		signLayout.setOnClickListener(this);
		serviceBagLayout.setOnClickListener(this);

	}
	
	/**
	 * May be called off the UI thread; the badge change is posted with runOnUiThread, which needs
	 * mContext to be an Activity.
	 */
	public void setUnreadCount(int unreadCount) {
		((Activity)mContext).runOnUiThread(new UnreadBadgeUpdater2(this, unreadCount));
	}

	public void bindHandler(Handler handler) {
        ViewHandlerBinder.bind(mJkxView.findViewById(R.id.jkx_title_center),handler);
	}
	
	public void requestHospitals() {

		// Always starts at page "0". The keyword is null until a search or a cleared box sets it.
		request.setPAGE_NO("0");
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setLatitude(Double.toString(latitude));
		request.setLongitude(Double.toString(longitude));
		request.setAreaCode(member.getAreaCode());
		request.setKeyword(keyword);
		request.setAreaName(member.getAreaName());
		mEventCallBack.onEvent2(3, request);
	}
	
	/**
	 * Sends event 10 with a newly created, unfilled Location.
	 */
	public void openServiceRequest() {
		Location location =new Location();
		mEventCallBack.onEvent2(10, location);
	}

	public void setMemberAndLocation(AreaInfo areaInfo,double latitude,double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.member = areaInfo;
		// The apply-purchase row and its divider show only when the apply flag is exactly "1"; any
		// other value, including null, hides both.
		if("1".equals(this.member.getApplyFlag())) {
			applyPurchaseLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.GONE);
			applyPurchaseLayout.setVisibility(View.GONE);
		}
	}

	public void updateHospitalList(ArrayList<hospitalResponse> response) {
		
		if(hospitals==null){
			hospitals = new ArrayList<hospitalResponse>();
		}

		if(refreshing){
			hospitals.clear();
			// After the clear, the adapter count is always 0 here, so an empty or null result
			// shows the empty view. It then returns before the "more" link is updated.
			if (response == null || response.size() == 0) {

				adapter.notifyDataSetChanged();
				if (adapter.getCount() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				}

				return;
			}
			else{
				hospitals.addAll(response);
				emptyView.setVisibility(View.GONE);
			}
		}
		else{
			// Example: PAGE_No "1", a page of 20 and 20 items held give 1*20 + 20 − 20 = 20 items to
			// add.
			int dataCount = 0;
			// A null page leaves the list and the adapter untouched.
			if(response==null)
				return;
			
			// number of items in this page that are not yet in the list
			dataCount = Integer.parseInt(PAGE_No) * Integer.parseInt(PAGE_SIZE) + response.size()- hospitals.size();
			int addedCount = 0;
			// A count of zero or less means the page holds nothing new. For example, PAGE_No "1",
			// size 20, a page of 20 and 40 held give 20 + 20 − 40 = 0.
			if (dataCount > 0) {
				// The last dataCount items of the page are appended in page order.
				for (int i = Math.max(0, response.size() - dataCount); i < response.size(); i++) {
					hospitals.add(response.get(i));
					addedCount++;
				}

			}

		}
		// The "more" link shows once over five hospitals are held, matching the adapter's cap of
		// five rows.
		if(hospitals.size() > 5){
			moreHospitalView.setVisibility(View.VISIBLE);
		}else{
			moreHospitalView.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.jkx_title_left_btn:
				// The right title button and the my-sign row both send event 2.
				mEventCallBack.onEvent2(1, null);break;
			case R.id.jkx_title_right:
				mEventCallBack.onEvent2(2, null);break;
			case R.id.layout_my_doctor:
				mEventCallBack.onEvent2(5, null);break;
			case R.id.my_family:
				mEventCallBack.onEvent2(6, null);break;
			case R.id.my_service_bag:
				mEventCallBack.onEvent2(9, null);break;
			case R.id.layout_conversation:
				mEventCallBack.onEvent2(8, null);break;
			case R.id.more_hospital:
				mEventCallBack.onEvent2(11, null);break;
			case R.id.layout_my_sign:
				mEventCallBack.onEvent2(2, null);break;
			// A search replaces the list, using the box's current text as the keyword.
			case R.id.tv_search:
				refreshing = true;
				keyword =  keywordInput.getText().toString();
				requestHospitals();
				break;
			case R.id.vaccination:
				mEventCallBack.onEvent2(7, null);break;
			case R.id.rl_apply_purchase:
				mEventCallBack.onEvent2(12, null);break;
			
		}
		
	}
	/**
	 * The host calls this after a result arrives; refreshing picks which end the list is told of,
	 * so it must not change between the request and this call.
	 */
	public void completeRefresh() {
		if (hospitalList != null) {
			if (refreshing) {
				hospitalList.onRefreshComplete(true);
			} else {
				hospitalList.onLoadMoreComplete(true);
			}
		}
	}

	@Override
	public void onRefresh() {

		// requestHospitals sets page "0" again, so the page-number lines here only keep PAGE_No in
		// step.
		refreshing = true;
		PAGE_No = "0";
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		requestHospitals();
	
	}

	@Override
	public void onLoadMore() {

		refreshing = false;
		// initViews always creates the adapter, so once views exist the else branch is taken.
		if(adapter==null){
			request.setPAGE_NO("0");
		} else {
			// The page follows the number of items held. The rest of the request stays as last
			// set by requestHospitals.
			PAGE_No = String.valueOf((hospitals == null ? 0 : hospitals.size())/ Integer.parseInt(PAGE_SIZE));
			request.setPAGE_NO(PAGE_No);
		}
		mEventCallBack.onEvent2(3, request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Bundle data = new Bundle();
		data.putString("BASEAGENCY_ID",
				((hospitalResponse) adapter.getItem(position - 1)).getBASEAGENCY_ID());
		mEventCallBack.onEvent2(4, data);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the box reloads without a keyword, replacing the list.
		if (s.toString().length() == 0) {
			refreshing = true;
			keyword="";
			requestHospitals();
		}
	}
	
	/**
	 * Shows only the first five held hospitals. getCount also sets the "more" link's visibility
	 * each time the list asks for the count.
	 */
	class HospitalAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			int count = hospitals == null? 0 : hospitals.size();
			if(count>5){
				moreHospitalView.setVisibility(View.VISIBLE);
			}else{
				moreHospitalView.setVisibility(View.GONE);
			}
			return count > 5? 5 : count;
		}

		@Override
		public Object getItem(int position) {
			// Returns null only before the first result, when getCount is 0 and no row asks for an
			// item.
			return hospitals == null? null : hospitals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			HospitalViewHolder holder;
			// A recycled row keeps its holder in the view tag, so the findViewById lookups run
			// once per inflated row.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_sign_hospital_item, null);
				holder = new HospitalViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
				holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
				convertView.setTag(holder);
			} else {
				holder = (HospitalViewHolder) convertView.getTag();
			}

			hospitalResponse hospitalItem = (hospitalResponse) getItem(position);
			holder.nameView.setText(hospitalItem.getBASEAGENCY_NAME());
			holder.addressView.setText(hospitalItem.getBASEAGENCY_ADDRESS());
			// A null distance shows a placeholder string; otherwise the value is shown with "km"
			// appended.
			holder.distanceView.setText(hospitalItem.getDISTANCE()==null ? mContext.getResources().getString(R.string.zan_wu) : hospitalItem.getDISTANCE() + "km");

			// The options are rebuilt for each row. They cache images in memory and on disc, and
			// show the default hospital drawable while loading or when the URL is empty.
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
					.showImageOnLoading(R.drawable.ic_hospital_default02)
					.showImageForEmptyUri(R.drawable.ic_hospital_default02)
					.build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(hospitalItem.getBASEAGENCY_URL(), holder.icon,
					options);
			return convertView;

		}

		class HospitalViewHolder {
			ImageView icon;
			TextView nameView;
			TextView addressView;
			TextView distanceView;
		}

	}


}
