/*
 * Shows a pageable list of doctors and their open booking slots for one hospital and department,
 * and turns every user action into a numbered event on mEventCallBack instead of calling services
 * itself. setQueryParams or a refresh builds the shared Prescription request and sends event 5.
 * The caller returns rows through updateDoctorList and then calls completeRefresh, and the
 * refreshing flag tells both whether this was a reload or a load-more. The inner adapter renders
 * each doctor's specialty chips and first free slot. Taps on a row's slot buttons are sent by
 * DoctorSlotClickListener and MoreSlotsClickListener through the adapter's owner.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.DeptRequest;
import com.talsadex.client.request.obj.Prescription;
import com.talsadex.client.rsp.obj.HYData;
import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxHYChildPeriodResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponse;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CircleImageView;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.FilterPopupWindow;
import com.talsadex.client.view.HYPeriodPopupWindows;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click, item-click, pull-refresh and load-more listener, and as the
 * receiver for both popups' callbacks, so all input ends up in this class.
 */
public class DoctorListView extends BaseJkxFragment implements View.OnClickListener,AdapterView.OnItemClickListener,DragListView.OnRefreshLoadingMoreListener,FilterPopupWindow.TransmitDataFilter,HYPeriodPopupWindows.TransmitData{
	
	private TextView titleText;
	private DragListView listView;
	private DoctorListAdapter adapter;
	private TextView emptyView;
	/**
	 * Stays null until the first updateDoctorList call; the adapter reports zero rows while it is
	 * null.
	 */
	private ArrayList<JkxHYListResponse> doctors;
	/**
	 * True for a first-page load or reload and false during load-more; updateDoctorList uses it to
	 * replace or append, and completeRefresh uses it to pick which list indicator to close.
	 */
	private boolean refreshing = true;
	
	private LinearLayout filterLayout;
	private RelativeLayout filterButton;
	private RelativeLayout serializeLayout;
	private HYPeriodPopupWindows periodPopup;
	
	/**
	 * One request object is reused for every page. The filter fields set by the popup stay on it
	 * across reloads until a serialize click clears them.
	 */
	private Prescription request = new Prescription();
	private String hospitalId;//医院编号
	private String deptId;//科室编号
	private FilterPopupWindow filterPopup;
	public DoctorListView(Context context,
			EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_list, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}
	
	public void setHandler(Handler mHandler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mHandler);
	}
	
	/**
	 * Must run after initJkxData, because titleText is only assigned in initTitleBar. Storing the
	 * ids here also lets later refreshes and reloads reuse them.
	 */
	public void setQueryParams(String hospId,String dept,String title){
		hospitalId = hospId;
		deptId = dept;
		titleText.setText(title);
		requestFirstPage();
	}

	/**
	 * 切换号源周期PopupWindow
	 * @param periodList
	 */
	public void showPeriodPopup(JkxHYPeriodResponse periodList){
		// The popup is built and its callback bound only once; later calls just swap in the new
		// period list.
		if(periodPopup == null){
			periodPopup = new HYPeriodPopupWindows(mContext);
			periodPopup.setTransmitData(this);
		}
		periodPopup.setAdapter(periodList);
		periodPopup.showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 号源周期PopupWindow选中响应
	 */
	@Override
	public void TransmitStringData(JkxHYPeriodResponse data,
			JkxHYChildPeriodResponse childPeroid) {
		// The receiver of event 4 reads the chosen period and child period back under these two
		// keys.
		Bundle bundle = new Bundle();
		bundle.putSerializable("Period", data);
		bundle.putSerializable("Child_Period", childPeroid);
		mEventCallBack.onEvent(4, bundle);
	}
	
	/**
	 * Restarts paging at "0" and copies the hospital id into DrugName and the department id into
	 * Dosage before sending event 5; reloadData performs the same steps.
	 */
	private void requestFirstPage(){
		refreshing = true;
		PAGE_No="0"; 
		request.setDrugName(hospitalId);
		request.setDosage(deptId);
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent(5, request);
	}
	
	/**
	 * Expects to be called with the rows that answer the latest event 5 request, while refreshing
	 * still has the value that request set.
	 */
	public void updateDoctorList(List<JkxHYListResponse> data){
		if(doctors == null)
			doctors=new ArrayList<JkxHYListResponse>();
		// Only a reload replaces the list and updates the empty-state text. An empty first page
		// shows the empty view; an empty load-more page leaves it as it was.
		if(refreshing){
			doctors.clear();
			doctors.addAll(data);
			if(doctors.size() > 0){
				emptyView.setVisibility(View.GONE);
			} else{
				emptyView.setVisibility(View.VISIBLE);
			}
		} else{
			for(int i = 0; i < data.size(); i++){
				doctors.add(data.get(i));
			}
		}
		// A single notify covers both the replace and the append path.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	/**
	 * Reads the outer doctors list directly, so it needs no copy of the data, and
	 * notifyDataSetChanged is enough after every update.
	 */
	class  DoctorListAdapter extends BaseAdapter{
		// outer view, reached by the slot click listeners
		final DoctorListView owner = DoctorListView.this;
		private int selectedPosition = -1;
		private ArrayList<HYData> periodList = new ArrayList<HYData>();
		public void setSelectedPosition(int position) {     
	         selectedPosition = position;     
	         notifyDataSetChanged();
	     }
	    @Override
		public int getCount() {
			return doctors == null ? 0 : doctors.size();
		}

		@Override
		public Object getItem(int arg0) {
			return doctors == null ? null : doctors.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * Builds one doctor row in four steps: avatar and text, specialty chips, parsed slots,
		 * then either the first slot button or the no-slot state.
		 */
		@Override
		public View getView( int position, View view, ViewGroup arg2) {
			ViewHolder holder = null;
			// A new list is made for each row, so the "more" listener below receives only this
			// doctor's slots.
			HYDataList hyDataList = new HYDataList();
			// Recycled rows reuse the holder stored in the tag, which avoids repeated findViewById
			// calls.
			if(view == null){
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(R.layout.jkx_hy_list_item, null);
				holder.avatar = (CircleImageView) view.findViewById(R.id.hy_img);
				holder.nameText = (TextView) view.findViewById(R.id.doctor_name);
				holder.titleText = (TextView) view.findViewById(R.id.zhicheng);
				holder.hospitalText = (TextView) view.findViewById(R.id.rb_start);
				holder.symptomsLayout = (LinearLayout) view.findViewById(R.id.zhengzhuangArray);
				holder.bookedCountText = (TextView) view.findViewById(R.id.yuyueTimes);
				holder.bookedImage = (ImageView) view.findViewById(R.id.yuyue_img);
				holder.slotsLayout =  (LinearLayout) view.findViewById(R.id.haveHY);
				holder.noSlotButton = (Button) view.findViewById(R.id.noHY);
				view.setTag(holder);
			}else {
				holder = (ViewHolder) view.getTag();
			}
			JkxHYListResponse doctor = (JkxHYListResponse)getItem(position);
			
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_doctor_default)
                .showImageForEmptyUri(R.drawable.ic_doctor_default)
                .build();
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(doctor.getDOCTOR_IMG(), holder.avatar, options);
			holder.nameText.setText(doctor.getNS_NAME());
			holder.hospitalText.setText(doctor.getHOS_NAME());
			holder.titleText.setText(doctor.getNS_TITLE());
			// Recycled rows still hold the previous doctor's chips, so they are cleared before new
			// ones are added.
			holder.symptomsLayout.removeAllViews();
			// A value of "a;b" gives two chips. An empty specialty splits into [""], which the
			// check below treats as no chips.
			String[] zhengzhuangArray = doctor.getNS_SPECIALTY().split(";");
			if(zhengzhuangArray.length > 0 && !"".equals(zhengzhuangArray[0])){
				for (int i = 0; i < zhengzhuangArray.length; i++) {
					View v = LayoutInflater.from(mContext).inflate(R.layout.jkx_zhengzhuang_item, null);
					TextView tv = (TextView)v.findViewById(R.id.zhengzhuang);
					tv.setText(zhengzhuangArray[i]);
					View margin = v.findViewById(R.id.margin);
					// The first chip hides its leading margin, so spacing appears only between
					// chips.
					if(i==0){
						margin.setVisibility(View.GONE);
					} else{
						margin.setVisibility(View.VISIBLE);
					}
					
					holder.symptomsLayout.addView(v);
				}
			}
			// This list is one field shared by every row and is refilled on each getView call, so
			// its contents are valid only during this call. The listeners receive the slot object
			// and hyDataList instead.
			periodList.clear();
			String[] dayNumArray = doctor.getDAYNUM().split(";");
			if(dayNumArray.length > 0 && !"".equals(dayNumArray[0])){
				for(int i = 0; i < dayNumArray.length; i++){
					HYData data = new HYData();
					// Each ";"-separated entry must hold at least four "##"-separated fields in
					// the order ID, TIME, COUNT, PERIOD; for example "7##T##3##0" gives ID "7",
					// TIME "T", COUNT "3", PERIOD "0".
					String []array = dayNumArray[i].split("##");
					data.setID(array[0]);
					data.setTIME(array[1]);
					data.setCOUNT(array[2]);
					data.setPERIOD(array[3]);
					hyDataList.setmListJg(data);
					periodList.add(data);
				}
			}
			if(periodList.size() > 0){
				holder.slotsLayout.setVisibility(View.VISIBLE);
				holder.noSlotButton.setVisibility(View.GONE);
				holder.bookedImage.setBackgroundResource(R.drawable.img_keyuyue);
				Button hyTime = (Button) holder.slotsLayout.findViewById(R.id.hy_time);
				HYData data = periodList.get(0);
				// Drops the first five characters of TIME; "abcdefgh" would display as "fgh".
				String time = data.getTIME().substring(5, data.getTIME().length());
				// PERIOD "0" appends 上午 (morning); any other value appends 下午 (afternoon).
				hyTime.setText(data.getPERIOD().equals("0")?time+"  上午":time+"  下午");
				// Only the first parsed slot gets a direct booking button; the other slots are
				// reached through the "more" control.
				hyTime.setOnClickListener(new DoctorSlotClickListener(this,doctor,data));
				LinearLayout more = (LinearLayout) holder.slotsLayout.findViewById(R.id.more);
				more.setOnClickListener(new MoreSlotsClickListener(this,hyDataList,doctor));
			}else{
				holder.slotsLayout.setVisibility(View.GONE);
				holder.noSlotButton.setVisibility(View.VISIBLE);
				holder.bookedImage.setBackgroundResource(R.drawable.img_yiman);
			}
			return view;
		}
		
		class ViewHolder{
			CircleImageView avatar;
			TextView nameText;
			TextView titleText;
			TextView hospitalText;
			LinearLayout symptomsLayout;
			TextView bookedCountText;
			ImageView bookedImage;
			LinearLayout slotsLayout;
			Button noSlotButton;
		}
	}
	
	/**
	 * Called after initTitleBar from initJkxData. It starts with the serialize control highlighted
	 * and the filter control dimmed, and creates the filter popup once.
	 */
	public void initViews(){
		listView = (DragListView) mJkxView.findViewById(R.id.mHYList);
		emptyView = (TextView) mJkxView.findViewById(R.id.search_empty);
		adapter = new DoctorListAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		
		filterLayout = (LinearLayout) mJkxView.findViewById(R.id.filter_layout);
		serializeLayout = (RelativeLayout) mJkxView.findViewById(R.id.serialze);
		serializeLayout.setOnClickListener(this);
		filterButton = (RelativeLayout) mJkxView.findViewById(R.id.filter);
		filterButton.setOnClickListener(this);
		setSerializeSelected();
		setFilterUnselected();
		if(filterPopup == null){
			filterPopup = new FilterPopupWindow(mContext);
			filterPopup.setTransmitData(this);
		}
	}
	/*
	 * 按序列排序按钮选中效果
	 */
	private void setSerializeSelected(){
		TextView textView = (TextView) serializeLayout.findViewById(R.id.serialzeText);
		Drawable right = mContext.getResources().getDrawable(R.drawable.icon_xla);
		// setCompoundDrawables draws using the drawable's own bounds, so they must be set first;
		// with empty bounds the arrow would not show.
		right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
		textView.setTextColor(Color.parseColor("#00c4ad"));
		textView.setCompoundDrawablePadding(10);
		textView.setCompoundDrawables(null, null, right, null);
	}
	
	/*
	 * 按序列排序按钮未选中效果
	 */
	private void setSerializeUnselected(){
		TextView textView = (TextView) serializeLayout.findViewById(R.id.serialzeText);
		Drawable right = mContext.getResources().getDrawable(R.drawable.icon_xiala1);
		right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
		textView.setCompoundDrawablePadding(10);
		textView.setTextColor(Color.parseColor("#888888"));
		textView.setCompoundDrawables(null, null, right, null);
	}
	
	/*
	 * 筛选按钮选中效果
	 */
	private void setFilterSelected(){
		TextView textView = (TextView) filterButton.findViewById(R.id.filterText);
		Drawable right = mContext.getResources().getDrawable(R.drawable.icon_xla);
		right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
		textView.setTextColor(Color.parseColor("#00c4ad"));
		textView.setCompoundDrawablePadding(10);
		textView.setCompoundDrawables(null, null, right, null);
	}
	
	/*
	 * 筛选按钮未选中效果
	 */
	private void setFilterUnselected(){
		TextView textView = (TextView) filterButton.findViewById(R.id.filterText);
		Drawable right = mContext.getResources().getDrawable(R.drawable.icon_xiala1);
		right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
		textView.setCompoundDrawablePadding(10);
		textView.setTextColor(Color.parseColor("#888888"));
		textView.setCompoundDrawables(null, null, right, null);
	}

	public void initTitleBar(){
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.bt_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
	}
	
	/**
	 * Asks for the department detail with event 8 instead of reloading the list.
	 */
	private void requestDetail(){
		DeptRequest deptRequest = new DeptRequest();
		deptRequest.setHospitalId(hospitalId);
		deptRequest.setDeptId(deptId);
		mEventCallBack.onEvent(8, deptRequest);
	}
	
	public void reloadData(){
		refreshing = true;
		PAGE_No="0"; 
		request.setDrugName(hospitalId);
		request.setDosage(deptId);
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent(5, request);
	}
	
	@Override
	public void onRefresh() {
		// The empty-string test comes first but cannot throw, because equals on a literal returns
		// false for null; a missing or empty hospital id falls through to reloadData.
		if(!"".equals(hospitalId) && hospitalId != null){
			requestDetail();
		} else{
			reloadData();
		}
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		// Advances the string page number, for example "0" to "1". The hospital, department and
		// filter fields stay as the last reload left them.
		PAGE_No=""+(Integer.parseInt(PAGE_No)+1); 
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		request.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent(5, request);
	}

	/**
	 * Closes the pull-refresh header after a reload and the load-more footer after a page append,
	 * depending on which request last set the flag.
	 */
	public void completeRefresh() {
		if(refreshing){
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}

	/**
	 * 搜索条件回调方法
	 */
	@Override
	public void TransmitStringData(String duration, String usageNote) {
		// The filter popup's choices are stored on the shared request, and the list restarts from
		// page 0.
		request.setDuration(duration);
		request.setUsageNote(usageNote);
		reloadData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent(1, null);
			break;
		case R.id.detail:
			mEventCallBack.onEvent(3, null);
			break;
		// Selecting serialize clears both filter fields and reloads, which undoes an earlier
		// filter.
		case R.id.serialze:
			setSerializeSelected();
			setFilterUnselected();
			request.setUsageNote("");
			request.setDuration("");
			reloadData();
			break;
		// Only highlights the control and opens the popup; nothing is requested until the popup
		// calls TransmitStringData.
		case R.id.filter:
			setFilterSelected();
			setSerializeUnselected();
			filterPopup.showAsDropDown(filterLayout);
			break;
		}
	}
}
