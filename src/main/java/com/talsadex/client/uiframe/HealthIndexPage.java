/*
 * Shows health index values in two tabs, all and abnormal, with pull-to-refresh and load-more. It
 * asks the host for data by raising numbered events with a Comment that carries the paging fields.
 * The host answers through showIndexList and then finishLoading. showIndexList merges the answer
 * into one dataList shared by both tabs, and cachePage snapshots that list into the current tab's
 * slot and derives the next PAGE_No from its size. Switching tabs reuses a cached snapshot that
 * has rows and otherwise requests page 0, and onLoadMore continues from the current tab's cached
 * page number.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Comment;
import com.talsadex.client.rsp.obj.JkxHealthIndexResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row tap raises event 1 with that row's data, and the back button raises event 6.
 */
public class HealthIndexPage extends BaseJkxFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;

	/**
	 * Two snapshots: slot 0 holds type "1" (all) and slot 1 holds any other type.
	 */
	private IndexPageData[] indexPages;

	/**
	 * "1" for the all tab and "2" for abnormal; it picks the cache slot and the commentId sent
	 * with refresh and load-more.
	 */
	private String currentType;

	private TextView noDataView;

	private ArrayList<JkxHealthIndexResponse> dataList;

	private IndexAdapter adapter;

	private boolean refreshing = true;

	public HealthIndexPage(Context context, EventCallback callBack) {
		super(context, callBack);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListViews();
		indexPages = new IndexPageData[2];
		PAGE_No = "0";
		currentType = "1";
		refreshing = true;
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_index_view, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Shifting down by one maps list position 1 to data index 0.
		int offSet = position - 1;
		JkxHealthIndexResponse indexInfo = (JkxHealthIndexResponse) adapter
				.getItem(offSet);
		mEventCallBack.onEvent2(1, indexInfo);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.healthIndex_all:
			currentType = "1";
			IndexPageData indexData = this.indexPages[0];
			// A tab counts as uncached when its snapshot is missing or has no rows; paging then
			// restarts at page 0 and a first-load request is sent.
			if (indexData == null || indexData.getItems() == null
					|| indexData.getItems().size() < 1) {

				PAGE_No = "0";
				requestAllIndices();
			} else {
				List<JkxHealthIndexResponse> datas = indexData.getItems();
				// The cached rows go through showIndexList, which replaces dataList while
				// refreshing is true and then caches them again.
				showIndexList(datas);
			}

			break;
		case R.id.healthIndex_abnormal:
			currentType = "2";
			IndexPageData indexData2 = this.indexPages[1];
			if (indexData2 == null || indexData2.getItems() == null
					|| indexData2.getItems().size() < 1) {

				PAGE_No = "0";
				requestAbnormalIndices();
			} else {
				List<JkxHealthIndexResponse> datas = indexData2.getItems();
				showIndexList(datas);
			}

			break;
		}
	}

	public void showIndexList(List<JkxHealthIndexResponse> datas) {

		// The no-data message appears only when there is neither a response nor an earlier list; a
		// null response after a list exists just clears it in refresh mode.
		if (datas == null && dataList == null) {
			noDataView.setVisibility(View.VISIBLE);
			noDataView.setText("对不起,暂无您的健康指标信息");
			listView.setVisibility(View.GONE);
			return;
		}

		listView.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.GONE);

		if (dataList == null) {
			dataList = new ArrayList<JkxHealthIndexResponse>();
		}

		if (refreshing == true) {

			dataList.clear();
			if (datas != null) {
				dataList.addAll(datas);
			}
		} else {

			if (datas != null) {

				int offSet = 0;

				// New-row count: with PAGE_No 2, PAGE_SIZE 20, 20 returned and 45 shown, it is
				// 40+20-45 = 15, so the last 15 response rows are appended.
				offSet = Integer.parseInt(PAGE_No)
						* Integer.parseInt(PAGE_SIZE) + datas.size()
						- adapter.getCount();
				if (offSet > 0) {

					int count = 0;
					// Only the last offSet rows of the response are added, in response order.
					for (int i = Math.max(0, datas.size() - offSet); i < datas.size(); i++) {
						dataList.add(datas.get(i));
						count++;
						if (count == offSet) {
							break;
						}
					}
				}
			}
		}
		// Caching after every update keeps the tab's snapshot and PAGE_No in step with what is on
		// screen.
		cachePage(dataList);
		adapter.notifyDataSetChanged();
	}

	/** 缓存分页 */
	private void cachePage(List<JkxHealthIndexResponse> list) {

		if (this.indexPages == null) {
			this.indexPages = new IndexPageData[2];
		}

		// Rows are copied into a new holder. addItem drops nulls, so an empty list leaves items
		// null, and onCheckedChanged then treats the tab as uncached.
		IndexPageData page = new IndexPageData();
		for (int i = 0; i < list.size(); i++) {
			page.addItem(list.get(i));
		}
		// The next page is the count of whole pages held: with a page size of 20, both 40 and 45
		// rows give page 2.
		PAGE_No = String.valueOf(list.size()
				/ Integer.parseInt(PAGE_SIZE));

		page.setPageNo(Integer.parseInt(PAGE_No));

		if (currentType.equals("1")) {
			this.indexPages[0] = page;
		} else {
			this.indexPages[1] = page;
		}
	}

	public void finishLoading() {

		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
		// Resetting to true makes the next response, such as one after a tab switch, replace the
		// list instead of appending to it.
		refreshing = true;
	}

	public void requestAllIndices() {

		// commentId carries the tab ("" for all, "1" for abnormal), commentText the page and
		// commentAuthor "20". Event 4 is the first load for all, 5 for abnormal, 2 a refresh and 3
		// a load-more.
		Comment comment = new Comment();
		comment.setCommentId("");
		comment.setCommentText(PAGE_No);
		comment.setCommentAuthor("20");
		mEventCallBack.onEvent2(4, comment);
	}

	public void refreshIndices() {

		Comment comment = new Comment();
		if (currentType.equals("1")) {
			comment.setCommentId("");
		} else {
			comment.setCommentId("1");
		}
		comment.setCommentText(PAGE_No);
		comment.setCommentAuthor("20");
		mEventCallBack.onEvent2(2, comment);
	}

	public void loadMoreIndices() {

		Comment comment = new Comment();
		if (currentType.equals("1")) {
			comment.setCommentId("");
		} else {
			comment.setCommentId("1");
		}
		comment.setCommentText(PAGE_No);
		comment.setCommentAuthor("20");
		mEventCallBack.onEvent2(3, comment);
	}

	public void requestAbnormalIndices() {

		Comment comment = new Comment();
		comment.setCommentId("1");
		comment.setCommentText(PAGE_No);
		comment.setCommentAuthor("20");
		mEventCallBack.onEvent2(5, comment);
	}

	public void bindTitleHandler(Handler handler) {

		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	public void initListViews() {

		RadioGroup rg = (RadioGroup) mJkxView
				.findViewById(R.id.healthIndex_group);
		rg.setOnCheckedChangeListener(this);

		noDataView = (TextView) mJkxView.findViewById(R.id.no_data_des);
		listView = (DragListView) mJkxView.findViewById(R.id.healthIndex_list);
		listView.setLimitPage(PAGE_SIZE);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		adapter = new IndexAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar() {

		Button back = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		((TextView) mJkxView.findViewById(R.id.jkx_title_center))
				.setText(R.string.health_index_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(6, null);
			break;
		}
	}

	@Override
	public void onRefresh() {

		refreshing = true;
		PAGE_No = "0";
		refreshIndices();
	}

	@Override
	public void onLoadMore() {

		// Load-more needs a cached snapshot for the current tab; without one it ends the indicator
		// at once and sends nothing.
		IndexPageData page = indexPages[currentType.equals("1") ? 0 : 1];
		if (page == null) {
			listView.onLoadMoreComplete(true);
			return;
		}
		refreshing = false;
		int offSet = 0;
		if (currentType.equals("1")) {
			offSet = indexPages[0].getPageNo();
		} else {
			offSet = indexPages[1].getPageNo();
		}

		// The page number cachePage derived becomes the page requested next.
		PAGE_No = String.valueOf(offSet);
		loadMoreIndices();
	}

	class IndexAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList == null ? null : dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			IndexViewHolder holder = null;

			if (convertView == null) {

				convertView = (LayoutInflater.from(mContext).inflate(
						R.layout.jkx_health_index_item, null));
				holder = new IndexViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.index_name);
				holder.valueView = (TextView) convertView
						.findViewById(R.id.index_value);
				convertView.setTag(holder);
			} else {
				holder = (IndexViewHolder) convertView.getTag();
			}

			JkxHealthIndexResponse healthInfo = (JkxHealthIndexResponse) getItem(position);

			// mIndexExp "1" turns name and value red and "2" black; any other value leaves the
			// current colors.
			String error = healthInfo.getmIndexExp();
			if ("1".equals(error)) {
				holder.nameView.setTextColor(Color.RED);
				holder.valueView.setTextColor(Color.RED);
			} else if ("2".equals(error)) {
				holder.nameView.setTextColor(Color.BLACK);
				holder.valueView.setTextColor(Color.BLACK);
			}

			String nameVal = healthInfo.getmIndexName();
			String maxVal = healthInfo.getmIndexMax();
			String minVal = healthInfo.getmIndexMin();
			String tipVal = healthInfo.getmIndexTip();

			String tip = "";
			// A tip of "2" adds an up arrow and "3" a down arrow; e.g. name "X", min 3, max 6 and
			// tip "2" give "X (3 ~ 6)  ↑".
			if ("2".equals(tipVal)) {
				tip = " ↑";
			} else if ("3".equals(tipVal)) {
				tip = " ↓";
			}

			StringBuilder title = new StringBuilder();
			title.append(nameVal).append(" (").append(minVal).append(" ~ ")
					.append(maxVal).append(") ").append(tip);
			holder.nameView.setText(title.toString());
			holder.valueView.setText(healthInfo.getmIndexValue());

			return convertView;
		}

		class IndexViewHolder {
			TextView nameView;
			TextView valueView;
		}
	}

	/** 健康指标页面缓存数据 */
	class IndexPageData {

		private List<JkxHealthIndexResponse> items;
		private int pageNo;

		public List<JkxHealthIndexResponse> getItems() {
			return items;
		}

		/**
		 * The list is created on the first non-null item, so getItems returns null until one is
		 * added.
		 */
		public void addItem(JkxHealthIndexResponse item) {

			if (item != null) {
				if (items == null) {
					items = new ArrayList<JkxHealthIndexResponse>();
				}
				items.add(item);
			}
		}

		public int getPageNo() {
			return pageNo;
		}

		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}
	}
}
