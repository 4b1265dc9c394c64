/*
 * Shows a paged, pull-to-refresh list of one hospital's categories and reports user actions to the
 * host through the event callback. requestMenus and the list's refresh and load-more gestures each
 * send the shared CategoryListRequest with event 3. The host is expected to answer by calling
 * updateMenus with the page and then completeRefresh. The isRefreshing flag, set by the gestures,
 * decides whether a page replaces or extends the list and which indicator completeRefresh stops.
 * Tapping a row sends event 1 with a Bundle describing it, and the back button sends event 2.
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
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.rsp.obj.JkxmenResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;

public class CategoryListView extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	private CategoryAdapter adapter;
	/**
	 * One request object is reused for every page fetch: requestMenus sets its hospital id, and
	 * refresh and load-more change only its page fields.
	 */
	private CategoryListRequest menuRequest = new CategoryListRequest();

	private DragListView listView;

	/**
	 * Set true by a pull-to-refresh and false by load-more; it starts true, so the first page
	 * after requestMenus replaces the empty list.
	 */
	private Boolean isRefreshing = true;

	private ArrayList<JkxmenResponse> menus;

	private String hospitalId;
	
	public CategoryListView(Context context,EventCallback ec) {
		super(context,ec);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_department_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	private void initTitleBar() {
		TextView btn_right = (TextView) mJkxView
				.findViewById(R.id.jkx_title_right);
		Button btn_back = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		btn_back.setVisibility(View.VISIBLE);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("科室列表");
		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);
	}

	private void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.hospital_list);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	    adapter = new CategoryAdapter();
		listView.setAdapter(adapter);
	}
	
	public void bindHandler(Handler mHandler){
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_left_btn), mHandler);
	}
	
	/**
	 * Starts loading a hospital's categories from page 0 and keeps the id for the Bundle sent when
	 * a row is tapped.
	 */
	public void requestMenus(String id){
		this.hospitalId = id;
		PAGE_No = "0";
		menuRequest.setPAGE_NO(PAGE_No);
		menuRequest.setPAGE_SIZE(PAGE_SIZE);
		menuRequest.setHospitalId(id);
		mEventCallBack.onEvent2(3, menuRequest);
	}

	public void updateMenus(final ArrayList<JkxmenResponse> data) {
		if (data != null) {
			if(menus == null){
				menus = new ArrayList<JkxmenResponse>();
			}
			if (isRefreshing) {
				menus.clear();
				menus.addAll(data);
			} else {
				// 加载更多
				int count = Integer.parseInt(PAGE_No)
						* Integer.parseInt(PAGE_SIZE) + data.size()
						- adapter.getCount();
				// count is how many rows of this page are not yet shown. For example, with page
				// size 10 and 25 rows shown, load-more asks for page 2; a full reply of 10 rows
				// gives 2*10+10-25 = 5, so only the last 5 are appended. Zero or less adds
				// nothing.
				if (count > 0) {
					// Appends the last count rows of the page in their original order.
					for (int index = Math.max(0, data.size() - count); index < data.size(); index++) {
						menus.add(data.get(index));
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(2, null);
			break;
		default:
			break;
		}
	}

	/**
	 * Called after a reply; stops the refresh or load-more indicator according to the last
	 * isRefreshing value, and does nothing before initJkxData has created the list.
	 */
	public void completeRefresh() {
		if (listView != null) {
			if (isRefreshing) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	@Override
	public void onRefresh() {
		isRefreshing = true;
		PAGE_No = "0";
		menuRequest.setPAGE_NO(PAGE_No);
		menuRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(3, menuRequest);
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		if (adapter == null) {
			menuRequest.setPAGE_NO("0");
		} else {
			// Rows shown divided by page size, rounded down: 25 rows with size 10 gives page 2,
			// which fetches rows 20-29 again, and updateMenus then drops the 5 already shown.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(PAGE_SIZE));
			menuRequest.setPAGE_NO(PAGE_No);
		}
		menuRequest.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(3, menuRequest);
	}

	class CategoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return (menus == null) ? 0 : menus.size();
		}

		@Override
		public Object getItem(int position) {
			return (menus == null) ? null : menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CategoryViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_ment_item, null);
				viewHolder = new CategoryViewHolder();
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.ks_name);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CategoryViewHolder) convertView.getTag();
			}
			JkxmenResponse info = (JkxmenResponse) getItem(position);
			viewHolder.nameView.setText(info.getPCATE_NAME());
			return convertView;
		}

		class CategoryViewHolder {
			TextView nameView;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The list position is one above the adapter index, so list position 1 is the first
		// category.
		String PCATE_ID = ((JkxmenResponse) adapter.getItem(position-1)).getPCATE_ID();
		String PCATE_NAME = ((JkxmenResponse) adapter.getItem(position-1)).getPCATE_NAME();
		String PCATE_SUB =  ((JkxmenResponse) adapter.getItem(position-1)).getPCATE_SUB();
		bundle.putString("HOSPITAL_ID", hospitalId);
		bundle.putString("BASEAGENCY_ID", PCATE_ID);
		bundle.putString("BASEAGENCY_NAME",PCATE_NAME);
		bundle.putString("PCATE_SUB", PCATE_SUB);
		mEventCallBack.onEvent2(1, bundle);
	}
}
