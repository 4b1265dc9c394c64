/*
 * Shows the reference range and a paged, pull-to-refresh history of one health index. loadHistory
 * raises event 2 with a Phone request that carries the index code in its phone field, together
 * with the inherited page number and size. showIndexInfo, updateHistory and finishLoading take in
 * the results. The refreshing flag, set by onRefresh or onLoadMore, tells updateHistory whether to
 * replace or append and tells finishLoading which list indicator to stop. PAGE_No and PAGE_SIZE
 * are strings that are parsed as numbers, and page numbers start at 0.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Phone;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.DragListView.OnRefreshLoadingMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HealthIndexHistoryView extends BaseView implements
		OnClickListener, OnItemClickListener, OnRefreshLoadingMoreListener {

	private DragListView listView;
	private HistoryAdapter historyAdapter;
	private String indexUrl;

	/**
	 * 标示符 用于标示 是重新加载 还是 加载更多
	 */
	private boolean refreshing = true;

	/**
	 * 指标代码
	 */
	private String indexCode;

	/**
	 * Null until the first updateHistory call with data; the adapter treats null as an empty list.
	 */
	private ArrayList<JkxHealthIndexResponse> historyItems;

	public HealthIndexHistoryView(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	public void loadHistory(String code) {

		// Kept so that onRefresh and onLoadMore can request the same index again.
		this.indexCode = code;

		Phone request = new Phone();
		request.setPhone(indexCode);
		// PAGE_No must already be set: onRefresh sets it to 0 and onLoadMore to the next page.
		request.setPAGE_NO(PAGE_No);
		request.setPAGE_SIZE(PAGE_SIZE);
		mEventCallBack.onEvent2(2, request);
	}

	@Override
	protected void createJkxLayout() {

		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_index_history_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	private void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.list_view);

		listView.setLimitPage(PAGE_SIZE);

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		historyAdapter = new HistoryAdapter();
		listView.setAdapter(historyAdapter);

		LinearLayout layoutInfo = (LinearLayout) mJkxView
				.findViewById(R.id.layout_info);
		layoutInfo.setOnClickListener(this);

	}

	public void showIndexInfo(JkxHealthIndexResponse indexInfo) {

		TextView txtName = (TextView) mJkxView.findViewById(R.id.text_name);
		TextView txtValue = (TextView) mJkxView.findViewById(R.id.text_value);

		String indexName = indexInfo.getmIndexName();
		String indexMin = indexInfo.getmIndexMin();
		String indexMax = indexInfo.getmIndexMax();
		// For example, min "3.9" and max "6.1" give "  参考值( 3.9~6.1)"; a null bound prints as
		// "null".
		String indexReference = "  参考值( " + indexMin + "~" + indexMax + ")";

		txtName.setText(indexName);
		txtValue.setText(indexReference);

		// Saved for the info row click, which sends it with event 3; it is null until this method
		// runs.
		indexUrl = indexInfo.getmIndexUrl();
	}

	public void updateHistory(List<JkxHealthIndexResponse> datas) {

		// There is nothing to show or clear yet, so the adapter is not notified.
		if (datas == null && historyItems == null) {
			return;
		}

		if (historyItems == null) {
			historyItems = new ArrayList<JkxHealthIndexResponse>();
		}

		if (refreshing) {
			// A refresh replaces everything, and a null page just empties the list.
			historyItems.clear();

			if (datas != null) {
				historyItems.addAll(datas);
			}
		} else {
			if (datas != null) {
				int page = Integer.parseInt(PAGE_No);
				int size = Integer.parseInt(PAGE_SIZE);
				// count is how many rows of this page are new: page * size rows come before the
				// page, minus the rows already shown. With size 10 and 25 rows shown, page 2 is
				// requested, and a 10-row reply gives 20 + 10 - 25 = 5, so 5 rows are added. With
				// 20 rows shown, the same reply gives 10, so all of them are added.
				int count = page * size + datas.size() - historyAdapter.getCount();

				// A count of zero or less means the reply adds nothing new.
				if (count > 0) {
					int listSize = datas.size();
					int start = Math.max(0, listSize - count);
					int i = 0;
					int curSize = 0;

					// The last count rows of the response are appended in their original order.
					for (i = start; i < listSize; i++) {
						historyItems.add(datas.get(i));
						curSize++;
						if(curSize == count) {
							break;
						}
					}
				}
			}

		}

		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载完成后刷新
	 */
	public void finishLoading() {

		// Call this once per load, after updateHistory; resetting to true makes the next update a
		// replace unless onLoadMore runs again.
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
		refreshing = true;
	}

	/**
	 * Reads historyItems directly, and each row's tag holds its response object.
	 */
	class HistoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return historyItems == null ? 0 : historyItems.size();
		}

		@Override
		public Object getItem(int position) {
			return historyItems == null ? null : historyItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_health_zb_history_item, null);
			}

			JkxHealthIndexResponse data = (JkxHealthIndexResponse) getItem(position);
			convertView.setTag(data);

			String indexSource = data.getIND_SOURCE();
			String indexTime = data.getIND_CTIME();
			String value = data.getmIndexValue();
			String indexExp = data.getmIndexExp();
			String indexTip = data.getmIndexTip();

			String symbol = "";
			// A tip of "2" adds an up arrow and "3" a down arrow; any other value adds no symbol.
			if (indexTip.equals("2")) {
				symbol = "↑";
			} else if (indexTip.equals("3")) {
				symbol = "↓";
			}

			TextView source = (TextView) convertView
					.findViewById(R.id.item_source);
			source.setText(indexSource);

			TextView time = (TextView) convertView.findViewById(R.id.item_time);
			// IND_CTIME must be a numeric string that fits a long, or parsing throws
			// NumberFormatException.
			long t = Long.parseLong(indexTime);
			time.setText(DateFormatUtil.formatDateTime(t));

			TextView result = (TextView) convertView
					.findViewById(R.id.item_result);
			result.setText(value + " " + symbol);

			// 指标异常时显示为红色
			Integer color;
			// Any value other than "1" gets 0xff00a7d2.
			if (indexExp.equals("1")) {
				color = 0xffff0000;
			} else {
				color = 0xff00a7d2;
			}

			result.setTextColor(color);

			return convertView;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onRefresh() {
		// Restarts from page 0, and updateHistory will clear the list first.
		refreshing = true;
		PAGE_No = "0";
		loadHistory(indexCode);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;

		// The next page is the number of full pages shown, so 25 rows at size 10 give page 2. A
		// partly filled page is fetched again, and updateHistory keeps only the rows not yet
		// shown.
		int count = historyAdapter.getCount();
		int size = Integer.parseInt(PAGE_SIZE);
		int max = count / size;

		PAGE_No = String.valueOf(max);
		loadHistory(indexCode);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;

		case R.id.layout_info:
			// Sends the URL saved by showIndexInfo, or null if that method has not run.
			mEventCallBack.onEvent2(3, indexUrl);
			break;

		}

	}

	private void initTitleBar() {
		Button btn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(this);

		TextView jkx_title_center = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		jkx_title_center.setText(R.string.jkx_health_index_history);
	}

}
