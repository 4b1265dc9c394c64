/*
 * Shows a paged, pull-to-refresh list of departments for the hospital stored in GlobalState.map
 * and reports actions through the event callback. Each fetch, whether from setByDepartment or a
 * gesture, builds a new RecordInfo and sends it with event 1. The host answers with
 * updateDepartments and then completeRefresh. A row tap sends the department with event 2, and the
 * back button sends event 3. isRefreshing, set by the gestures, chooses between replacing and
 * appending a page and picks which indicator completeRefresh stops.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordInfo;
import com.talsadex.client.rsp.obj.JkxDepartmentResponse;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponse;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectView extends BaseJkxFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;

	private boolean isRefreshing = true;
	/**
	 * When true, requests are narrowed to the department stored in GlobalState.map; otherwise the
	 * department slot is sent as an empty string.
	 */
	private boolean hasDepartment;
	private DepartmentAdapter adapter;
	private List<JkxDepartmentResponse> departments;

	public DepartmentSelectView(Context context, EventCallback ec) {
		super(context, ec);
	}

	@Override
	@SuppressLint("InflateParams")
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_department_select, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		listView = (DragListView) mJkxView.findViewById(R.id.department_list);
		adapter = new DepartmentAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	public void updateDepartments(final List<JkxDepartmentResponse> data) {
		if(data != null){
			if(departments == null){
				departments = new ArrayList<JkxDepartmentResponse>();
			}
			if(isRefreshing){
				departments.clear(); 
				departments.addAll(data);
			}else{
				//加载更多
				int count = Integer.parseInt(PAGE_No)*Integer.parseInt(PAGE_SIZE) + data.size() - adapter.getCount();
				// count is the number of page rows not yet shown. With page size 10 and 12 rows
				// shown, load-more asks for page 1; a reply of 5 rows (rows 10-14) gives 1*10+5-12
				// = 3, so rows 12-14 are appended.
				if(count > 0){
					// Takes the last count rows of the page, keeping their order.
					for (int index = Math.max(0, data.size()-count); index < data.size(); index++) {
						departments.add(data.get(index));
					}
				}
			}
			adapter.notifyDataSetChanged();
			
		}
	}
	
	private void requestDepartments() {
		// Sends nothing while GlobalState.map is null. Otherwise the map needs a "hospital" entry,
		// plus a "department" entry when hasDepartment is true.
		if(GlobalState.map != null){
			RecordInfo record = new RecordInfo();
			JkxSelectHospitalResponse hospital = (JkxSelectHospitalResponse) GlobalState.map.get("hospital");
			JkxDepartmentResponse d = (JkxDepartmentResponse) GlobalState.map.get("department");
			record.setSlot1(hospital.getmHospitalId());
			record.setSlot2(hasDepartment?d.getPCATE_ID():"");
			// PAGE_No is whatever the last refresh or load-more left it; setByDepartment does not
			// reset it.
			record.setPAGE_NO(PAGE_No);
			record.setPAGE_SIZE(PAGE_SIZE);
			mEventCallBack.onEvent2(1, record);
		}
	}

	private void initTitleBar() {
		TextView titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText(R.string.jkx_department_select);
		Button btn_back = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one because data rows start at list position 1. getItem returns null only
		// while departments is still null, which the check covers.
		JkxDepartmentResponse d = (JkxDepartmentResponse) adapter.getItem(position-1);
		if(d != null)
			mEventCallBack.onEvent2(2, d);
	}

	/**
	 * Stores the filter choice and fetches at once with the current page number.
	 */
	public void setByDepartment(boolean isByDepartment) {
		this.hasDepartment = isByDepartment;
		requestDepartments();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(3, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		PAGE_No = "0";
		requestDepartments();
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		if(adapter == null){
			PAGE_No = "0";
		}else{
			PAGE_No = String.valueOf(adapter.getCount()/Integer.parseInt(PAGE_SIZE));
		}
		requestDepartments();
	}
	
	/**
	 * listView is assigned in initJkxData, so this must not run before it.
	 */
	public void completeRefresh(){
		if(isRefreshing){
			listView.onRefreshComplete(true);
		}else{
			listView.onLoadMoreComplete(true);
		}
	}

	class DepartmentAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			return departments == null?0:departments.size();
		}

		@Override
		public Object getItem(int position) {
			return departments == null?null:departments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.department_item, null);
			}
			JkxDepartmentResponse d = (JkxDepartmentResponse) getItem(position);
			// The row's tag holds the department itself rather than a view holder, so the name
			// view is looked up on every bind.
			convertView.setTag(d);
			TextView nameView = (TextView) convertView.findViewById(R.id.item_name);
			nameView.setText(d.getPCATE_NAME());
			return convertView;
		}
		
	}
}
