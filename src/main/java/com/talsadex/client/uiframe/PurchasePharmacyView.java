/*
 * Lists nearby pharmacies in a pull-to-refresh list with paging and hands the chosen one back to
 * the caller. The refreshing flag sets the mode: onRefresh sets it and resets the page to "0", and
 * onLoadMore clears it and advances the page. requestPharmacies then sends the query as event 1,
 * showPharmacies replaces or appends rows according to that flag, and finishRefresh ends the
 * matching list animation. updateLocation must run before the first request so the area keys and
 * coordinates are filled.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.GlobalState;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RecordStatus;
import com.talsadex.client.rsp.obj.JkxPurchasePharmacyResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchasePharmacyView extends BaseView implements View.OnClickListener,AdapterView.OnItemClickListener,DragListView.OnRefreshLoadingMoreListener{

	private DragListView listView;
	private TextView emptyView;
	private PharmacyAdapter adapter;
	private ArrayList<JkxPurchasePharmacyResponse> pharmacies;
	private String firstKey;
	private String secondKey;
	/**
	 * Starts true so that the first response replaces the list and hides or shows the empty text.
	 */
	private boolean refreshing = true;
	
	public PurchasePharmacyView(Context context, EventCallback callback) {
		super(context, callback);

	}

	@Override
	protected void createJkxLayout() {
		
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_purchase_pharmacy_view, null);
		

	}

	@Override
	protected void initJkxData() {
		 
		initTitleBar();
		initViews();

	}
	
	/**
	 * PAGE_No is an inherited string page counter; setting it to "0" here makes the first
	 * load-more ask for page 1.
	 */
	private void initViews(){
		
		listView = (DragListView) mJkxView.findViewById(R.id.Jkx_drag_listview);
		adapter = new PharmacyAdapter();
		listView.setAdapter(adapter);
		emptyView = (TextView) mJkxView.findViewById(R.id.empty);
		listView.setOnItemClickListener(this);
		PAGE_No = "0";
		listView.setOnRefreshListener(this);
	}
	
	private void initTitleBar(){
		
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		
		TextView centerText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerText.setText("附近药店");
	
	}
	
	public void showPharmacies(List<JkxPurchasePharmacyResponse> list){
		
		if(list == null){
			
			return;
		}
		
		if(pharmacies == null){
			
			pharmacies = new ArrayList<JkxPurchasePharmacyResponse>();
		}
		
		// On refresh, an empty result clears the rows, shows the empty text and returns early,
		// while a non-empty one replaces all rows. When loading more, rows are appended, and an
		// empty page adds nothing and leaves the empty text as it was.
		if(refreshing){
			
			emptyView.setVisibility(View.GONE);
			if(list.size() <= 0){
				
				emptyView.setVisibility(View.VISIBLE);
				pharmacies.clear();
				adapter.notifyDataSetChanged();
				return;
			}
			
			pharmacies.clear();
			pharmacies.addAll(list);
			
		}else{
			
			if(list != null){
				
				for(int i = 0; i < list.size(); i++){
					
					pharmacies.add(list.get(i));
				}
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Calls only the completion method for the mode of the last request, passing true in both
	 * cases.
	 */
	public void finishRefresh(){
		
		if(refreshing){
			
			listView.onRefreshComplete(true);
			
		}else{
			
			listView.onLoadMoreComplete(true);
		}
	}
	
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.jkx_title_left_btn:
			
			mEventCallBack.onEvent2(0, null);
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
	
		refreshing = true;
		PAGE_No = "0";
		requestPharmacies();		
	}

	@Override
	public void onLoadMore() {
		
		refreshing = false;
		// Parses the string counter, adds one and stores it back as text; for example, "2" becomes
		// "3".
		PAGE_No = (Integer.parseInt(PAGE_No) + 1) + "";
		requestPharmacies();
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		HashMap<String,Object> map = new HashMap<String,Object>();
		// Indexes with position - 1, so list row 1 maps to the first pharmacy. The choice is
		// handed over through GlobalState.tempParams under "purchase_pharmacy", and then event 0
		// is sent, the same code the back button sends.
		map.put("purchase_pharmacy", pharmacies.get(position - 1));
		GlobalState.tempParams = map;
		
		mEventCallBack.onEvent2(0, null);
	}
	
	public void setTitleHandler(Handler handler){
	
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
	
	public void requestPharmacies(){
				
		RecordStatus status = new RecordStatus();
		status.setSlot1(firstKey);
		status.setSlot2(secondKey);
		// Slot3 carries the longitude and Slot4 the latitude, each turned into a string by
		// concatenation with an empty string.
		status.setSlot4(lattitude + "");
		status.setSlot3(longlatitude + "");
		status.setPAGE_NO(PAGE_No);
		status.setPAGE_SIZE(PAGE_SIZE);
			
		mEventCallBack.onEvent2(1, status);
	}
	
	public void updateLocation(AreaInfo info, LocationInfo location){
		
		firstKey = info.getFirstKey();
		secondKey = info.getSecondKey();
		lattitude = location.getLatitude();
		longlatitude = location.getLongitude();
	}
	
	/**
	 * Adapter over the pharmacies field; rows are reused through the PharmacyHolder kept in each
	 * row's tag.
	 */
	public class PharmacyAdapter extends BaseAdapter{
		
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
		public View getView(int position, View convertView, ViewGroup parent) {
			
			PharmacyHolder holder;
			if(convertView == null){
					
				holder = new PharmacyHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_purchase_pharmacy_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.addressView = (TextView) convertView.findViewById(R.id.tv_location);
				holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
				holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
					
				convertView.setTag(holder);
				
			}else{
				
					holder = (PharmacyHolder) convertView.getTag();
			}
			
			JkxPurchasePharmacyResponse response = (JkxPurchasePharmacyResponse) getItem(position);
			holder.nameView.setText(response.getNAME());
			holder.addressView.setText(response.getADDRESS());
			holder.distanceView.setText(response.getDISTANCE());
			
			// An empty or null phone number shows a fixed placeholder text instead.
			if(TextUtils.isEmpty(response.getMOBILE())){
				
				holder.phoneView.setText("暂无");
			
			}else{
				
				holder.phoneView.setText(response.getMOBILE());
			}
			return convertView;
		}
		
		public class PharmacyHolder{
			
			TextView nameView;
			TextView addressView;
			TextView distanceView;
			TextView phoneView;
			
		}
	
		
	}
}
