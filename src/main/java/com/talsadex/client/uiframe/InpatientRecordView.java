/*
 * Shows a pull-to-refresh list of inpatient records and turns list gestures, button taps and
 * server replies into integer-coded events on the inherited mEventCallBack: 1 for back, 2 with an
 * error message, 5 for a detail query, 6 for a settlement query and 7 for a page of records.
 * Replies come back through addRecords and addDetails, and refreshView or showDetails then redraws
 * the list or the no-data text. onRefresh and onLoadMore only set the inherited PAGE_No, which
 * requestRecords reads later. initJkxData looks up views in the tree that createJkxLayout
 * inflates, so createJkxLayout must run first.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.CardQueryRequest;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxC020003Response;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院记录查询
 */
@SuppressLint({ "InflateParams" })
public class InpatientRecordView extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;
	private RecordAdapter adapter;
	private TextView statusText;
	// Rows behind RecordAdapter. addRecords or refreshView creates the list on first use, and
	// nothing in this class ever clears it.
	private List<JkxC020003Response> records;
	// Grows with every batch passed to addDetails, and showDetails is handed the whole list each
	// time, not just the newest batch.
	private List<JkxC020007Response> detailItems;
	// Starts true, so a finishLoading call with no prior gesture ends a refresh.
	private boolean refreshing = true;

	// A row's query button sends event 6 only when this equals B020011. Any other value, null
	// included, reports the unknown-parameter message.
	private String queryType; // 查询类型
	// Set from the clicked row before it is checked, so these keep the last row's values even when
	// its query is rejected.
	private String cardNo; // 医疗证号
	private String inHospitalNo; // 住院号

	public InpatientRecordView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		// Inflated with no parent view. Every later findViewById in this class searches this tree.
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_c020003_view, null);

	}

	@Override
	protected void initJkxData() {

		initTitleBar();
		initViews();
	}

	// 事件监听方法
	@Override
	public void onClick(View view) {

		// Only the title bar's back button is handled here. Clicks from any other view are
		// ignored.
		switch (view.getId()) {

		case R.id.jkx_title_left_btn:

			// mContext must be a JkxContentActivity or this cast throws. When the soft keyboard is
			// up, the first press only hides it, because event 1 is sent only when
			// hideSoftInputFromWindow returns false or there is no decor view.
			View v = ((JkxContentActivity) mContext).getWindow().peekDecorView();
			if (null != v) {
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				boolean returnValue = imm.hideSoftInputFromWindow(
						v.getWindowToken(), 0);
				if (!returnValue) {
					mEventCallBack.onEvent2(1, null);
				}
			} else {
				mEventCallBack.onEvent2(1, null);
			}
			break;

		}
	}

	// item 点击事件
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {

	}

	// 刷新事件
	@Override
	public void onRefresh() {

		// Only resets paging and ends the pull animation at once. New data arrives only if
		// requestRecords is called after this.
		refreshing = true;
		PAGE_No = "1";
		listView.onRefreshComplete(true);
	}

	// 加载更多事件
	@Override
	public void onLoadMore() {

		refreshing = false;
		// The next page number comes from the rows already shown at 20 per page: 45 rows gives 45
		// / 20 + 1 = 3, and 40 rows also gives 3.
		PAGE_No = adapter == null ? "1" : String.valueOf(adapter.getCount()
				/ Integer.parseInt(PAGE_SIZE) + 1);
		// The animation is closed straight away, before any page has been requested.
		listView.onLoadMoreComplete(true);
	}

	// 停止滚动条加载
	public void finishLoading() {

		// Ends whichever animation the last gesture started, as recorded in refreshing.
		if (refreshing) {

			listView.onRefreshComplete(true);

		} else {

			listView.onLoadMoreComplete(true);
		}
	}

	// 住院记录结算明细信息
	public void addDetails(List<JkxC020007Response> details) {
		// A null batch changes nothing and redraws nothing. A non-null batch, even an empty one,
		// leads through showDetails to refreshView.
		if (detailItems == null) {
			detailItems = new ArrayList<JkxC020007Response>();
		}
		if (details != null) {

			detailItems.addAll(details);
			showDetails(detailItems);
		}
	}

	// 住院记录信息
	public void addRecords(List<JkxC020003Response> newRecords) {

		// Rows are only appended, never deduplicated or replaced, and the adapter is not told, so
		// they appear only after the next refreshView.
		if (records == null) {

			records = new ArrayList<JkxC020003Response>();
		}

		if (newRecords != null) {

			records.addAll(newRecords);
		}

	}

	public void refreshView() {

		// If the list is still empty, it is hidden and the message shown; once records have come
		// in, the list is shown again (the detail requests answer after the first, empty redraw).
		adapter.notifyDataSetChanged();
		// Every redraw jumps back to the first row, even after a load-more. The adapter must
		// already exist, so initViews must have run.
		listView.setSelection(0);
		if (records == null) {
			records = new ArrayList<JkxC020003Response>();
		}
		if (records.isEmpty()) {

			statusText.setVisibility(View.VISIBLE);
			statusText.setText("没检索到数据!");
			listView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}

	}

	// 初始化View
	public void initViews() {

		statusText = (TextView) mJkxView.findViewById(R.id.rh_C020003_text);

		listView = (DragListView) mJkxView.findViewById(R.id.rh_C020003_list);

		// The list is given a page limit of 10.
		listView.setLimitPage("10");
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new RecordAdapter();
		listView.setAdapter(adapter);

	}

	public void initTitleBar() {

		Button btnBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);

		TextView mTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		mTitle.setText(mContext.getResources().getString(R.string.courtyard_query));

	}

	// 设置handler
	public void setHandler(Handler handler) {

		// The handler is bound to the title text view, so the layout must already be inflated.
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);

	}

	/**
	 * 请求住院记录查询接口
	 */
	public void requestRecords() {

		// Fetches whatever page PAGE_No names at call time. After onLoadMore with 45 rows shown,
		// that is page 3.
		RecordTimes recordTimes = new RecordTimes();
		recordTimes.setPageNo(PAGE_No);
		recordTimes.setPageSize(PAGE_SIZE);
		mEventCallBack.onEvent2(7, recordTimes);
	}

	/**
	 * 请求住院记录明细查询接口
	 * 
	 * @param medicalNo
	 *            医疗证号
	 */
	public void requestDetail(String medicalNo) {

		// Only the card number is sent. Each call makes a separate event 5.
		CardQueryRequest request = new CardQueryRequest();
		request.setCardNo(medicalNo);
		mEventCallBack.onEvent2(5, request);
	}

	/**
	 * 展示住院记录明细信息回调函数
	 * 
	 * @param details
	 *            住院记录结算明细信息
	 */
	public void showDetails(List<JkxC020007Response> details) {

		// A null list hides the records list and shows the no-data string resource. This path is
		// not reached from addDetails, which never passes null.
		if (details == null) {

			statusText.setVisibility(View.VISIBLE);
			statusText.setText(mContext.getResources().getString(R.string.no_index_data));
			listView.setVisibility(View.GONE);

		} else {
			// 请求明细接口信息
			for (int i = 0; i < details.size(); i++) {

				// Entries whose D504_02 is exactly empty are skipped. A null value is not equal to
				// "", so it is passed on to requestDetail. Equal card numbers are not merged, so
				// each one is requested separately.
				if (!"".equals(details.get(i).getD504_02())) {

					requestDetail(details.get(i).getD504_02());
				}
			}

			// The redraw shows the records list. The detail items themselves are not displayed.
			refreshView();
		}

	}

	/** 设置查询类型 */
	public void setQueryType(String qType) {

		queryType = qType;
	}

	/**
	 * 不做任何处理的点击监听
	 */
	private class PlaceholderClickListener implements View.OnClickListener {

		int position;

		public PlaceholderClickListener(int position) {

			this.position = position;
		}

		@Override
		public void onClick(View view) {

		}

	}

	/**
	 * 记录项的查询点击监听
	 */
	private class QueryItemClickListener implements View.OnClickListener {

		int position;

		public QueryItemClickListener(int position) {

			this.position = position;
		}

		@Override
		public void onClick(View view) {

			// position is the one captured when the row was last bound, and getView gives each
			// bind a fresh listener.
			JkxC020003Response item = (JkxC020003Response) adapter.getItem(position);

			CardQueryRequest request = new CardQueryRequest();
			request.setCardNo(item.getD504_02());
			request.setHospitalNo(item.getD504_09());

			cardNo = request.getCardNo();
			inHospitalNo = request.getHospitalNo();

			// Checks run in order: card number, then hospital number, then query type. The first
			// failure sends event 2 with a string resource, and nothing is requested.
			if (cardNo == null || cardNo.equals("")) {

				mEventCallBack.onEvent2(2,
						mContext.getResources().getString(R.string.medicals_card_no_wrong));

			} else if (inHospitalNo == null || inHospitalNo.equals("")) {

				mEventCallBack.onEvent2(2,
						mContext.getResources().getString(R.string.inhospital_no_wrong));

			} else if ("B020011".equals(queryType)) {

				// The request carries both the card number and the hospital number of the clicked
				// row.
				mEventCallBack.onEvent2(6, request);

			} else {
				mEventCallBack.onEvent2(2,
						mContext.getResources().getString(R.string.not_know_parameter));
			}

		}
	}

	@SuppressLint("InflateParams")
	class RecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			// Reports 0 until the first addRecords or refreshView creates the list, so getItem's
			// null branch is never reached through the list.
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

			RecordViewHolder holder = null;
			// A new row inflates its layout and caches its views in a holder tag. A recycled row
			// reuses that holder, so only the texts and the listener are rebound below.
			if (convertView == null) {

				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_c020003_item, null);
				holder = new RecordViewHolder();
				holder.cardNoText = (TextView) convertView
						.findViewById(R.id.c020003_d504_02);
				holder.inHospitalNoText = (TextView) convertView
						.findViewById(R.id.c020003_d504_09);

				holder.nameText = (TextView) convertView
						.findViewById(R.id.c020003_d504_03);
				holder.institutionText = (TextView) convertView
						.findViewById(R.id.c020003_d101_02);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.c020003_d504_11);
				holder.okText = (TextView) convertView.findViewById(R.id.c020003_ok_text);

				convertView.setTag(holder);

			} else {

				holder = (RecordViewHolder) convertView.getTag();
			}

			// Each value is shown after a label and ": ". A null field appears as the text "null",
			// through string concatenation.
			final JkxC020003Response listItems = (JkxC020003Response) getItem(position);

			holder.cardNoText.setText(mContext.getResources().getString(R.string.medicals_card_no)
					+ ": " + listItems.getD504_02());
			holder.inHospitalNoText.setText(mContext.getResources().getString(R.string.inhospital_no)
					+ ": " + listItems.getD504_09());
			holder.nameText.setText(mContext.getResources().getString(R.string.change_info_name)
					+ ": " + listItems.getD504_03());
			holder.institutionText.setText(mContext.getResources().getString(R.string.inhospital_institutions)
					+ ": " + listItems.getD101_02());
			holder.timeText.setText(mContext.getResources().getString(R.string.inhospital_time)
					+ ": " + listItems.getD504_11());

			holder.okText.setTag(position);

			// A new listener is attached on every bind, so a recycled row's button queries the row
			// now shown, not the one it first held.
			holder.okText.setOnClickListener(new QueryItemClickListener(position));

			return convertView;
		}

		/**
		 * Caches the six TextViews of one row layout, so they are looked up once for each inflated
		 * row rather than on every bind.
		 */
		class RecordViewHolder {

			TextView cardNoText, inHospitalNoText, nameText, institutionText,
					timeText, okText;
		}

	}

}
