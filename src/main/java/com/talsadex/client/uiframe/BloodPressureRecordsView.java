/*
 * Requests go out through the event callback, and results come back through setRecords and
 * finishLoading, so the view never fetches data itself. pageIndex and isRefreshing are shared by
 * both halves: requestFirstPage and onLoadMore set them before requestPage sends event 2.
 * setRecords and finishLoading then read them to decide whether to replace or append, and which
 * list indicator to stop. Taps on the title bar, the add row and list items become event numbers,
 * with Bundles carrying MEMBER_ID.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordText;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压测量记录列表界面。事件：1 返回，2 查询记录（RecordText），3 增加记录（MEMBER_ID），
 * 4 查看一条记录的结果（RECORD_RESULT），5 统计。
 */
public class BloodPressureRecordsView extends BaseView implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView recordList;
	private LinearLayout emptyView;
	private RecordAdapter adapter;
	private List<JkxSignBloodPressureRecordsResponse> records;
	private String memberId;
	/**
	 * Zero-based page number sent as PAGE_NO; it moves forward on load-more and back when a later
	 * page returns nothing.
	 */
	int pageIndex = 0;

	/** 是否处于刷新（而不是加载更多）状态 */
	private boolean isRefreshing;

	public BloodPressureRecordsView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
		// 第一次返回的记录替换列表
		isRefreshing = true;
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_blood_pressure_records_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initRecordList();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		Button mBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn); // 返回
		TextView mStatistic = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		mBack.setVisibility(View.VISIBLE);
		TextView mTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center); // 标题
		mTitle.setText("血压记录");
		mStatistic.setVisibility(View.VISIBLE);
		mStatistic.setText(mContext.getResources().getString(R.string.stastic));
		mStatistic.setBackgroundColor(Color.TRANSPARENT);
		mBack.setOnClickListener(this);
		mStatistic.setOnClickListener(this);
	}

	/***
	 * 血压测量记录列表
	 */
	private void initRecordList() {
		recordList = (DragListView) mJkxView.findViewById(R.id.health_records_list);
		emptyView = (LinearLayout) mJkxView.findViewById(R.id.empty);
		((LinearLayout) mJkxView.findViewById(R.id.add_blood_record)).setOnClickListener(this);
		recordList.setOnRefreshListener(this);
		// PAGE_SIZE comes from BaseView and is given both to the list and to each request, so both
		// use the same page length.
		recordList.setLimitPage(PAGE_SIZE);
		recordList.setOnItemClickListener(this);
		adapter = new RecordAdapter();
		recordList.setAdapter(adapter);
	}

	/**
	 * Set this before any request: requestPage and the add and item events send whatever value it
	 * holds, null included.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * 返回键交给 handler
	 */
	public void bindBackHandler(Handler handler) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	/**
	 * 从第 0 页重新请求
	 */
	public void requestFirstPage() {
		isRefreshing = true;
		pageIndex = 0;
		requestPage();
	}

	/**
	 * Only sends the request; the list changes only when the caller later passes the result to
	 * setRecords.
	 */
	private void requestPage() {
		RecordText request = new RecordText();
		request.setMemberId(memberId);
		request.setPAGE_NO(String.valueOf(pageIndex));
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	/**
	 * 刷新时替换列表，加载更多时追加；null 表示这一页没有记录
	 */
	public void setRecords(List<JkxSignBloodPressureRecordsResponse> list) {
		// Created lazily, so the adapter reports zero rows before the first response.
		if (records == null) {
			records = new ArrayList<JkxSignBloodPressureRecordsResponse>();
		}
		if (isRefreshing) {
			records.clear();
		}
		// Example: after two pages, onLoadMore makes pageIndex 2; if that page comes back null,
		// pageIndex returns to 1, so the next load-more asks for page 2 again. An empty non-null
		// list is appended as is and keeps the page number.
		if (list != null) {
			records.addAll(list);
		} else if (!isRefreshing && pageIndex > 0) {
			// 没有更多记录，页码退回
			pageIndex--;
		}
		emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 按最后一次 onRefresh/onLoadMore 的状态结束下拉或加载
	 */
	public void finishLoading() {
		// Relies on isRefreshing still matching the request being answered; a refresh or load-more
		// started in between changes it.
		if (isRefreshing) {
			recordList.onRefreshComplete(true);
		} else {
			recordList.onLoadMoreComplete(true);
		}
	}

	@Override
	public void onRefresh() {
		requestFirstPage();
	}

	@Override
	public void onLoadMore() {
		// Clearing isRefreshing first makes the next setRecords append instead of replace.
		isRefreshing = false;
		pageIndex++;
		requestPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn: // 返回
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right: // 统计
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.add_blood_record: // 增加
			Bundle bundle = new Bundle();
			bundle.putString("MEMBER_ID", memberId);
			mEventCallBack.onEvent2(3, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表带头部，位置减一
		int index = position - recordList.getHeaderViewsCount();
		// Ignores positions that fall outside the record list, such as the header, and any tap
		// before records exist.
		if (records == null || index < 0 || index >= records.size()) {
			return;
		}
		Bundle bundle = new Bundle();
		// The record object itself goes into the Bundle as a Serializable.
		bundle.putSerializable("RECORD_RESULT", records.get(index));
		bundle.putString("MEMBER_ID", memberId);
		mEventCallBack.onEvent2(4, bundle);
	}

	/**
	 * 血压状态：0 低血压，1 正常，其他为高血压
	 */
	String statusText(String status) {
		// Null or any other code, for example "2", falls through to the hypertension text.
		if ("0".equals(status)) {
			return mContext.getResources().getString(R.string.low_blood_ya);
		} else if ("1".equals(status)) {
			return mContext.getResources().getString(R.string.normal);
		}
		return mContext.getResources().getString(R.string.hypertension);
	}

	class RecordAdapter extends BaseAdapter {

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
			RecordViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_blood_pressure_records_item, null);
				holder = new RecordViewHolder();
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.valueView = (TextView) convertView.findViewById(R.id.value);
				holder.heartRateView = (TextView) convertView.findViewById(R.id.xinlv);
				holder.statusView = (TextView) convertView.findViewById(R.id.status);
				convertView.setTag(holder);
			} else {
				holder = (RecordViewHolder) convertView.getTag();
			}
			// Values are shown as received; for example, SBP 120 and DBP 80 give 120/80 followed
			// by the unit string.
			JkxSignBloodPressureRecordsResponse record = records.get(position);
			holder.timeView.setText(record.getTIME());
			holder.valueView.setText(record.getSBP() + "/" + record.getDBP()
					+ mContext.getResources().getString(R.string.blood_pressure_unit));
			holder.heartRateView.setText(record.getHEARTRATE());
			holder.statusView.setText(statusText(record.getSTATUS()));
			return convertView;
		}

		class RecordViewHolder {
			TextView timeView;
			TextView valueView;
			TextView heartRateView;
			TextView statusView;
		}
	}
}
