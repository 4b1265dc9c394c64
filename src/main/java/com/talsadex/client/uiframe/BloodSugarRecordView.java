/*
 * Shows one member's blood sugar readings in a pull-to-refresh list where each row is a calendar
 * day holding a nested list of that day's readings. Page requests go out through the event
 * callback as event 2 with a shared RecordHint. Each page handed to onRecordsLoaded replaces or
 * extends the flat responses list, which is then regrouped from scratch into dayItems by the first
 * ten characters of each TIME. The isRefreshing flag, set by onRefresh or onLoadMore, decides both
 * whether a page replaces or extends the data and which indicator completeRefreshing stops.
 * initJkxData must run before any page arrives, since it creates the adapter and the empty view.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.bean.BloodSugarItem;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖测量记录列表界面
 */
public class BloodSugarRecordView extends BaseView implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {
	private LinearLayout emptyView;
	private DragListView recordList;
	private String memberId;
	/**
	 * Every reading loaded so far, in delivery order; dayItems is always rebuilt from this list,
	 * so grouping depends on readings of one day being adjacent in it.
	 */
	private List<JkxQueryBloodSugarResponse> responses;
	private DayGroupAdapter dayAdapter;
	private List<BloodSugarItem> dayItems;

	/**
	 * One request object is reused by every page request; load-more changes only its page number,
	 * while reloadRecords writes the member ID into slot 1.
	 */
	private RecordHint request = new RecordHint();
	/**
	 * Page last requested; reloadRecords resets it to 0 and each onLoadMore advances it by one, so
	 * successive load-more requests ask for pages 1, 2, 3 and so on.
	 */
	int pageIndex = 0;
	private LinearLayout emptyHintLayout;

	private int dataCursor; // 分天算法中当前读取到的下标

	public BloodSugarRecordView(Context pcContext,
			EventCallback pcEventCallBack) {
		super(pcContext, pcEventCallBack);
		dataCursor = 0;
		// Starting in refresh mode makes the first delivered page replace, rather than extend, the
		// still empty data.
		isRefreshing = true;
	}

	public void setMemberId(String message) {
		this.memberId = message;
	}

	/**
	 * Resets paging to page 0 and sends the first-page request as event 2; setMemberId should be
	 * called first, because memberId is copied into the request here.
	 */
	public void reloadRecords(String currentDate, boolean refresh) {
		pageIndex = 0;
		this.request.setSlot1(memberId);
		this.request.setPAGE_NO("0");
		this.request.setPAGE_SIZE(PAGE_SIZE);

		mEventCallBack.onEvent2(2, request);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(this.mContext).inflate(
				R.layout.jkx_sign_bloodsugar_records_view, null);
	}

	/***
	 * 通过对已有记录的分析计算出总天数
	 */
	private int countDays() {
		int result = 0;
		if (responses != null && !responses.isEmpty()) {
			// The first reading's date prefix seeds the current day; a TIME shorter than ten
			// characters throws StringIndexOutOfBoundsException here or at the later substring.
			String lastTime = responses.get(0).getTIME().substring(0, 10);
			int dayCount = 0;
			boolean hasRecords = false;
			for (int i = 0; i < responses.size(); i++) {
				JkxQueryBloodSugarResponse response = responses.get(i);
				String currentTime = response.getTIME();
				// contains, not equals, is used, so a TIME holding the current day's prefix
				// anywhere stays on that day. Example: days A, A, B, A give two changes, so 2 + 1
				// = 3 days, and a day that reappears after another is counted again.
				if (!currentTime.contains(lastTime)) {
					++dayCount;
					lastTime = currentTime.substring(0, 10);
				}
				hasRecords = true;
			}
			// A non-empty list always sets hasRecords, so the result is the number of day changes
			// plus one; a null or empty list returns 0.
			if (hasRecords)
				result = dayCount + 1;
			else
				result = dayCount;
		}
		return result;
	}

	/***
	 * 对记录进行分天算法
	 */
	public void groupRecordsByDay() {
		// Consumes readings from dataCursor onward: for each counted day it takes the prefix of
		// the reading at the cursor and collects the unbroken run of readings containing it,
		// advancing the cursor once per reading. The cursor must be 0 and dayItems non-null and
		// empty beforehand, which onRecordsLoaded ensures; for days A, A, B the first pass takes
		// two readings and the second takes one.
		int dayCount = countDays();
		for (int i = 0; i < dayCount; i++) {
			JkxQueryBloodSugarResponse response = responses.get(dataCursor);
			BloodSugarItem perDayItem = new BloodSugarItem();
			String time = response.getTIME().substring(0, 10);
			perDayItem.setDate(time);
			JkxQueryBloodSugarResponse currentResponse;
			for (int j = dataCursor; j < responses.size(); j++) {
				currentResponse = responses.get(j);
				// The reading at the cursor always matches its own prefix, so each day item gets
				// at least one reading and the cursor always moves forward.
				if (currentResponse.getTIME().contains(time)) {
					perDayItem.addItem(currentResponse);
					dataCursor++;
				} else {
					break;
				}
			}
			dayItems.add(perDayItem);
		}
	}

	public void onRecordsLoaded(List<JkxQueryBloodSugarResponse> records) {
		// Both lists are created on the first delivery, so until then dayItems is null and the
		// adapter reports 0 rows.
		if (responses == null) {
			responses = new ArrayList<JkxQueryBloodSugarResponse>();
			dayItems = new ArrayList<BloodSugarItem>();
		}
		if (isRefreshing) {
			responses.clear();
			dayItems.clear();
			if (records != null) {
				responses.addAll(records);
				emptyView.setVisibility(View.GONE);
			} else {
				// A null refresh result leaves both lists cleared, so the adapter count is 0 and
				// the empty view is shown; the method returns before regrouping.
				dayAdapter.notifyDataSetChanged();
				if (dayAdapter.getCount() == 0)
					emptyView.setVisibility(View.VISIBLE);
				return;
			}
		} else {
			// In load-more mode a null page changes nothing, and a non-null one is appended after
			// the readings already held.
			if (records == null) {
				return;
			}
			int total = pageIndex * Integer.parseInt(PAGE_SIZE)
					+ records.size();
			for (int i = 0; i < records.size(); i++) {
				responses.add(records.get(i));
			}

		}

		// Regrouping starts over from the first reading rather than only the new page, so a day
		// split across two pages ends up as one row as long as its readings stay adjacent in the
		// combined list.
		dataCursor = 0;
		dayItems.clear();
		// 重新分组
		groupRecordsByDay();
		dayAdapter.notifyDataSetChanged();
	}

	/***
	 * 按天分组的记录 Adapter
	 */
	public class DayGroupAdapter extends BaseAdapter {
		/**
		 * Outer adapter with one row per day item; each bind gives the row a fresh PerDayAdapter
		 * for that day's readings and stretches its nested ListView to full height.
		 */
		private PerDayAdapter dayRecordAdapter;
		private Context context;
		private LayoutInflater inflater;
		private int selectedIndex = 0;

		public DayGroupAdapter(Context context) {
			super();
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public void setSelectedIndex(int index) {
			selectedIndex = index;
		}

		@Override
		public int getCount() {
			return dayItems == null ? 0 : dayItems.size();
		}

		@Override
		public Object getItem(int position) {
			return dayItems == null ? null : dayItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			DayGroupViewHolder holder;
			BloodSugarItem item = dayItems.get(position);
			if (v == null) {
				v = inflater.inflate(R.layout.jkx_bloodsugar_day_listitem, null);
				holder = new DayGroupViewHolder();
				holder.dateView = (TextView) v.findViewById(R.id.tv_title);
				holder.dayList = (ListView) v.findViewById(R.id.lv_contain);
				v.setTag(holder);
			} else {
				holder = (DayGroupViewHolder) v.getTag();
			}
			// A new inner adapter and click listener are made on every bind because a recycled row
			// view may have shown a different day.
			dayRecordAdapter = new PerDayAdapter(context,
					R.layout.jkx_bloodsugar_perday_listitem, item.getList());
			holder.dayList.setAdapter(dayRecordAdapter);
			holder.dayList.setOnItemClickListener(new DayItemClickListener(
					this, item));
			holder.dateView.setText(item.getDate());
			// The height is set after the adapter is attached, since adjustListHeight measures
			// through listView.getAdapter().
			adjustListHeight(holder.dayList);
			return v;
		}

		private void adjustListHeight(ListView listView) {
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter == null) {
				return;
			}

			// Each child is built and measured with measure(0, 0), that is unspecified width and
			// height, so natural sizes are summed; three 60px rows with a 2px divider give 180 + 2
			// × 2 = 184.
			int totalHeight = 0;
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}

		public class DayGroupViewHolder {
			TextView dateView;
			ListView dayList;
		}
	}

	/**
	 * Forwards the reading tapped in one day's nested list as event 4; position indexes that day's
	 * own reading list, not the flat responses list.
	 */
	class DayItemClickListener implements AdapterView.OnItemClickListener {
		final DayGroupAdapter owner;
		final BloodSugarItem item;

		DayItemClickListener(DayGroupAdapter owner, BloodSugarItem item) {
			this.owner = owner;
			this.item = item;
		}

		@Override
		public void onItemClick(AdapterView<?> av, View view, int position,
				long idInDB) {
			mEventCallBack.onEvent2(4, item.getList().get(position));
		}
	}

	/**
	 * Inner adapter for a single day's readings; each row shows the text of TIME from index 11,
	 * after the date part, and the VALUE string.
	 */
	public class PerDayAdapter extends BaseAdapter {
		List<JkxQueryBloodSugarResponse> responses;
		private int layoutRes;
		private LayoutInflater inflater;

		public PerDayAdapter(Context context, int layoutRes,
				List<JkxQueryBloodSugarResponse> responses) {
			super();
			this.layoutRes = layoutRes;
			this.inflater = LayoutInflater.from(context);
			this.responses = responses;
		}

		@Override
		public int getCount() {
			return responses.size();
		}

		@Override
		public Object getItem(int position) {
			return responses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PerDayViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(layoutRes, null);
				holder = new PerDayViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.valueView = (TextView) convertView
						.findViewById(R.id.value);
				holder.ageView = (TextView) convertView.findViewById(R.id.age);
				convertView.setTag(holder);
			} else {
				holder = (PerDayViewHolder) convertView.getTag();
			}
			JkxQueryBloodSugarResponse response = responses.get(position);
			holder.timeView.setText(response.getTIME().substring(11));
			holder.valueView.setText(response.getVALUE());
			return convertView;
		}

		public class PerDayViewHolder {
			TextView ageView;
			TextView nameView;
			TextView timeView;
			TextView valueView;
		}
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initRecordList();
		initFooter();

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		Button mBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn); // 返回
		TextView mAdd = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		mBack.setVisibility(View.VISIBLE);
		TextView mTitile = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center); // 标题
		mTitile.setText(mContext.getResources().getString(
				R.string.blood_sugar_record));
		mAdd.setVisibility(View.VISIBLE);
		mAdd.setText(mContext.getResources().getString(R.string.stastic));
		mAdd.setBackgroundColor(Color.TRANSPARENT);
		mBack.setOnClickListener(this);
		mAdd.setOnClickListener(this);
	}

	/***
	 * 血糖测量记录列表
	 */
	private void initRecordList() {
		recordList = (DragListView) mJkxView
				.findViewById(R.id.health_records_list);
		emptyView = (LinearLayout) mJkxView.findViewById(R.id.empty);
		emptyHintLayout = (LinearLayout) mJkxView.findViewById(R.id.empty);
		((LinearLayout) mJkxView.findViewById(R.id.add_blood_record))
				.setOnClickListener(this);
		recordList.setOnRefreshListener(this);
		recordList.setLimitPage("12");
		recordList.setOnItemClickListener(this);
		dayAdapter = new DayGroupAdapter(mContext);
		recordList.setAdapter(dayAdapter);

	}

	private void initFooter() {

	}

	/**
	 * Requests page 0 again as event 2 without touching pageIndex or the member ID in slot 1, so
	 * it uses whatever an earlier reloadRecords left in the request.
	 */
	public void requestRecordsPage() {
		this.request.setPAGE_NO("0");
		this.request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	public void setHandler(Handler pcHandler) {
		View mBack = mJkxView.findViewById(R.id.jkx_title_left_btn); // 返回
		ViewHandlerUtil.bindHandler(mBack, pcHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn: // 返回
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right: // 跳转
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.add_blood_record: // 增加
			// The add button passes the member ID in a Bundle under MEMBER_ID as event 3.
			Bundle adapterBundle = new Bundle();
			adapterBundle.putString("MEMBER_ID", memberId);
			mEventCallBack.onEvent2(3, adapterBundle);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Stops the indicator that matches the current mode: the refresh header after onRefresh, the
	 * load-more footer after onLoadMore.
	 */
	public void completeRefreshing() {
		if (isRefreshing) {
			recordList.onRefreshComplete(true);
		} else {
			recordList.onLoadMoreComplete(true);
		}
	}

	/** Whether in refreshing state */
	private boolean isRefreshing;

	@Override
	public void onRefresh() {
		isRefreshing = true;
		reloadRecords("", true);

	}

	@Override
	public void onLoadMore() {
		// Leaving refresh mode makes the next delivered page append to the data.
		isRefreshing = false;
		if (dayAdapter == null) {
			request.setPAGE_NO("0");
		} else {
			int count = dayAdapter.getCount();
			int maxPage = count / Integer.parseInt(PAGE_SIZE);
			// With an adapter present the next page number is requested, so pageIndex 0 after a
			// refresh becomes page "1"; without one, page 0 is requested and pageIndex is left as
			// it was.
			pageIndex++;
			request.setPAGE_NO("" + pageIndex);
		}
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

}
