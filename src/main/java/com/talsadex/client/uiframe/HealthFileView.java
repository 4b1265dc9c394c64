/*
 * Shows a paged, pull-to-refresh list of health archive records. The records themselves are
 * fetched by whoever handles the event callback. requestRecords, onRefresh and onLoadMore each
 * fill the one shared PatientRecord and send it with their own event code, and each records in
 * isRefreshing and pageNo what kind of fetch is pending. The caller passes results to
 * onDataLoaded, which replaces or extends records depending on that flag, and then calls
 * finishRefresh to end the matching list indicator. initViews must run before any result arrives,
 * because onDataLoaded notifies the adapter it creates.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class HealthFileView extends BaseJkxFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {
	private ViewPager pager;
	private DragListView listView;
	private HealthFileAdapter adapter;
	private List<JkxQueryBrChildResponse> records;
	/**
	 * Starts true, so a result that arrives before any load-more replaces the list instead of
	 * being appended.
	 */
	private boolean isRefreshing = true;

	/**
	 * One object is reused and changed by every fetch. Birth, card and page size set by
	 * requestRecords stay in place for later refresh and load-more calls, which only set paging
	 * fields.
	 */
	private PatientRecord request = new PatientRecord();
	protected final String pageSize = "20";
	private static final String sourceType = "2";
	/**
	 * Last page index asked for. Each refresh resets it to 0 and each load-more increments it
	 * before sending, so requests go 0, 1, 2.
	 */
	int pageNo = 0;

	public HealthFileView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_browser_child_view, null);
	}

	public void bindHandler(Handler handler) {
		View backView = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.bind(backView, handler);
	}

	@Override
	protected void initJkxData() {
		initViews();
	}

	/**
	 * Connects the list to its empty-text view, to this class for refresh, load-more and item
	 * clicks, and to an adapter that reads records directly.
	 */
	public void initViews() {
		pager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);

		listView = (DragListView) mJkxView.findViewById(R.id.health_file_list);
		TextView emptyView = (TextView) mJkxView.findViewById(R.id.empty);
		listView.setEmptyView(emptyView);
		listView.setOnRefreshListener(this);
		adapter = new HealthFileAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void requestRecords(String recordBirth, String recordId,
			int pageNo, boolean refresh) {
		// Marks the fetch as a refresh so its result replaces the list, and sends page "0" with
		// event code 1.
		isRefreshing = true;
		this.pageNo = 0;
		request.setRecordId(sourceType);
		request.setmRefreshOrLoadMore(false);
		request.setPAGE_NO("0");
		request.setPAGE_SIZE(pageSize);
		// The birth value and the recordId argument set here carry over to later refresh and
		// load-more requests, which never overwrite them.
		request.setRecordBirth(recordBirth);
		request.setRecordCard(recordId);
		mEventCallBack.onEvent2(1, request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn: {
			mEventCallBack.onEvent2(3, null);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Pull-down reload: returns to page 0 with the refresh-or-load-more flag set, and sends event
	 * code 4.
	 */
	@Override
	public void onRefresh() {
		isRefreshing = true;
		pageNo = 0;
		request.setPAGE_NO("0");
		request.setRecordId(sourceType);
		request.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(4, request);
	}

	@Override
	public void onLoadMore() {
		// Clearing the flag makes onDataLoaded append the result. After a refresh, the first
		// load-more sends "1" and the next sends "2".
		isRefreshing = false;
		// adapter is assigned in initViews, so the fixed page "1" only applies if load-more fires
		// before that.
		if (adapter == null) {
			request.setPAGE_NO("1");
		} else {
			pageNo++;
			request.setPAGE_NO("" + pageNo);
		}
		request.setRecordId(sourceType);
		request.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(5, request);
	}

	public void finishRefresh() {
		// 刷新和加载更多成功后调用
		if (listView != null) {
			if (isRefreshing) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	/**
	 * On a refresh the list is cleared and then filled from data when data is non-null. On a
	 * load-more a null result returns early and leaves both list and adapter unchanged, while a
	 * non-null one is appended in order.
	 */
	public void onDataLoaded(List<JkxQueryBrChildResponse> data) {
		// Created on the first result. Until then getCount sees null and reports 0 rows.
		if (records == null) {
			records = new ArrayList<JkxQueryBrChildResponse>();
		}
		if (isRefreshing) {
			records.clear();
			if (data != null) {
				records.addAll(data);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			if (data != null) {
				for (int i = 0; i < data.size(); i++) {
					records.add(data.get(i));
				}

			} else {
				return;
			}
		}
		adapter.notifyDataSetChanged();

	}

	@SuppressLint("InflateParams")
	class HealthFileAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return records == null ? 0 : records.size();
		}

		@Override
		public Object getItem(int position) {
			return records == null ? null : records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HealthFileViewHolder holder = null;
			// New rows inflate jkx_item and cache their views in a holder stored as the tag.
			// Recycled rows get that holder back from the tag instead of looking the views up
			// again.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_item, null);
				holder = new HealthFileViewHolder();
				holder.dateView = (TextView) convertView
						.findViewById(R.id.tv_date);
				holder.hospitalView = (TextView) convertView
						.findViewById(R.id.tv_hosp_name);
				holder.departmentView = (TextView) convertView
						.findViewById(R.id.tv_dep_name);
				holder.caseView = (TextView) convertView
						.findViewById(R.id.iv_case);
				holder.hospitalLabel = (TextView) convertView
						.findViewById(R.id.tv_hosp);
				holder.departmentLabel = (TextView) convertView
						.findViewById(R.id.tv_keshi);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.lv_titles);
				convertView.setTag(holder);
			} else {
				holder = (HealthFileViewHolder) convertView.getTag();
			}
			JkxQueryBrChildResponse response = records.get(position);
			String date = response.getARCHIVES_DATE();
			holder.dateView.setText(DateUtil.formatDate(date));
			String title = response.getARCHIVES_NAME();
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(title);
			holder.hospitalView.setText(DateFormatUtil.formatText(response
					.getHospital()));
			holder.departmentView.setText(DateFormatUtil.formatText(response
					.getDepartment()));

			// Labels change only for SOURCE "0" or "1". Any other value or null keeps whatever
			// labels the row already had, either from recycling or from the layout's defaults.
			if (response.getSOURCE() != null) {
				if (response.getSOURCE().equals("0")) {
					holder.hospitalLabel.setText(HealthFileView.this.mContext.getResources().getString(R.string.institution)+":");
					holder.departmentLabel.setText(HealthFileView.this.mContext.getResources().getString(R.string.type)+":");
				}
				if (response.getSOURCE().equals("1")) {
					holder.hospitalLabel.setText(HealthFileView.this.mContext.getResources().getString(R.string.hospital)+":");
					holder.departmentLabel.setText(HealthFileView.this.mContext.getResources().getString(R.string.department)+":");
				}
			}

			return convertView;
		}

		class HealthFileViewHolder {
			private TextView dateView;
			private TextView titleLabel;
			private TextView hospitalView;
			private TextView departmentView;
			private TextView countView;
			private TextView caseView;
			private TextView hospitalLabel;
			private TextView departmentLabel;
			private TextView titleView;
		}

	}

	/**
	 * The clicked position is one past the records index, so tapping list position 3 opens
	 * records.get(2). That record's title and URL go out with event code 2.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		JkxQueryBrChildResponse response = (JkxQueryBrChildResponse) adapter
				.getItem(arg2 - 1);
		Bundle data = new Bundle();
		data.putString("title", response.getARCHIVES_NAME());
		data.putString("url", response.getURL());
		mEventCallBack.onEvent2(2, data);
	}

}
