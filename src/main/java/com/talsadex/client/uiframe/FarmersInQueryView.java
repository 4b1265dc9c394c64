/*
 * Shows a paged list of records in a pull-to-refresh list and turns taps on a row's query text
 * into requests sent through the inherited event callback. Paging state is the inherited PAGE_No
 * plus the refreshing flag: onRefresh and onLoadMore set both, queryRecords sends that page with a
 * fixed size of 10 as event 5, and showRecords then either replaces or appends rows depending on
 * which gesture came last. A query tap checks card number, start date and end date in that order
 * before choosing event 6 or 7 from the interface code. initViews must run before showRecords,
 * finishRefresh or any list gesture, because they use the list, adapter and empty text.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.CustomAlertDialog;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows and the page are inflated without a parent view. The context passed in must be an Activity,
 * because createJkxLayout and the back button both cast it.
 */
@SuppressLint("InflateParams")
public class FarmersInQueryView extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private TextView emptyText;
	private DragListView listView;
	private RecordAdapter adapter;
	/**
	 * Backing list for the adapter; it is created on the first showRecords, so the adapter reports
	 * zero rows until then.
	 */
	private List<JkxC020007Response> records;
	UserInfo userInfo;
	/**
	 * cardNo, startDate and endDate are overwritten by every row query tap and keep the last
	 * tapped row's values.
	 */
	private String cardNo;
	private String startDate;
	private String endDate;
	/**
	 * Chooses which event a valid row query sends; while it is null, taps report an unknown
	 * parameter.
	 */
	private String interfaceCode;

	/**
	 * True when the last gesture was a refresh; showRecords uses it to decide between replacing
	 * and appending, and finishRefresh to pick the indicator. It starts true so the first results
	 * replace the list.
	 */
	private boolean refreshing = true;

	public FarmersInQueryView(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_c020007_view, null);
		// The application must be JkxApp. The user info fetched here is compared with a row's name
		// when that row has no card number.
		JkxApp app = (JkxApp)((Activity)mContext).getApplication();
		userInfo = app.getHelper();
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.jkx_title_left_btn:
			// A visible soft keyboard is only hidden; otherwise go back
			View view = ((JkxContentActivity) mContext).getWindow()
					.peekDecorView();
			boolean result = false;
			if (null != view) {
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// hideSoftInputFromWindow returns true only when it really hid a keyboard, so
				// result stays false and the back event fires when no keyboard was shown or there
				// is no decor view.
				result = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			if (!result) {
				mEventCallBack.onEvent2(1,
						null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onRefresh() {
		// Only resets to the first page and closes the refresh indicator; the next showRecords
		// then clears and replaces the rows.
		refreshing = true;
		PAGE_No = "1";
		listView.onRefreshComplete(true);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		if (adapter == null) {
			PAGE_No = "1";
		} else {
			// Integer division by the page size gives the next one-based page: 25 rows gives 25 /
			// 10 + 1 = 3, and 20 rows also gives 3.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt("10") + 1);
		}
		listView.onLoadMoreComplete(true);
	}

	public void finishRefresh() {
		// Closes whichever indicator matches the last gesture, so call it once results have
		// arrived.
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	public void showRecords(List<JkxC020007Response> searchResult) {

		if (records == null) {
			records = new ArrayList<JkxC020007Response>();
		}

		// On refresh a null result shows the no-data text, while an empty but non-null list shows
		// the list view with no rows.
		if (refreshing) {
			records.clear();
			if (searchResult == null) {
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText(mContext.getResources().getString(
						R.string.no_index_data));
				listView.setVisibility(View.GONE);
			} else {
				records.addAll(searchResult);
				emptyText.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				listView.setSelection(0);
			}
		} else {
			// In load-more mode a null result changes nothing, and the adapter is not notified.
			if (searchResult != null) {
				// Only append the items of the page that are not shown yet, from the end
				int latestCount = (Integer.parseInt(PAGE_No) - 1)
						* Integer.parseInt("10") + searchResult.size()
						- adapter.getCount();
				// Example: page "3", 8 results and 25 rows shown gives 20 + 8 - 25 = 3, so the
				// last 3 results are added in their original order.
				if (latestCount > 0) {
					int count = 0;
					// Starting at max(0, size - latestCount) keeps the index in range when
					// latestCount is larger than the page: page 3, 4 results and 15 rows shown
					// gives 20 + 4 - 15 = 9, so all 4 results are appended.
					for (int i = Math.max(0, searchResult.size() - latestCount); i < searchResult.size(); i++) {
						records.add(searchResult.get(i));
						count++;
						if (count == latestCount) {
							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
				// The no-data text comes back only if nothing at all is held after appending.
				if (records.isEmpty()) {
					emptyText.setVisibility(View.VISIBLE);
					emptyText.setText(mContext.getResources().getString(
							R.string.no_index_data));
					listView.setVisibility(View.GONE);
				}
			}
		}
	}

	public void initViews() {
		emptyText = (TextView) mJkxView.findViewById(R.id.rh_C020007_text);
		listView = (DragListView) mJkxView.findViewById(R.id.rh_C020007_list);
		// Uses the same page size of 10 as queryRecords, onLoadMore and the append arithmetic in
		// showRecords.
		listView.setLimitPage("10");
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new RecordAdapter();
		listView.setAdapter(adapter);

	}

	public void initTitleBar() {
		Button backBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(R.string.farmersin_query));
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	/**
	 * Sends the current one-based page number in slot 1 and the page size 10 in slot 2 as event 5.
	 */
	public void queryRecords() {
		RecordTimes recordTimes = new RecordTimes();
		recordTimes.setSlot1(PAGE_No);
		recordTimes.setSlot2("10");
		mEventCallBack.onEvent2(5,
				recordTimes);
	}
	
	
	public void setInterfaceCode(String code){
		this.interfaceCode = code;
	}

	/**
	 * Opened when a row has no card number but its name matches the current user's name.
	 * FarmersInDialogCallback turns confirm into event 8 and cancel into event 2 with a
	 * card-number message.
	 */
	public void showConfirmDialog() {
		CustomAlertDialog.show(mContext,
				1,
				mContext.getResources().getString(R.string.farmersin_tip_detail),
				mContext.getResources().getString(R.string.farmersin_tip),
				new String[] {
						mContext.getResources().getString(R.string.ok),
						mContext.getResources().getString(R.string.cancel) },
				new FarmersInDialogCallback(this));
	}

	class RecordAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			// Once records exists, a position outside the list throws; before the first
			// showRecords every position gives null.
			return records == null ? null : records.get(position);
		}

		@Override
		public int getCount() {
			return records == null ? 0 : records.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RecordHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_c020007_item, null);
				holder = new RecordHolder();
				holder.number = (TextView) convertView
						.findViewById(R.id.c020007_number);
				holder.name = (TextView) convertView
						.findViewById(R.id.c020007_name);
				holder.startDateText = (TextView) convertView
						.findViewById(R.id.c020007_startdate);
				holder.endDateText = (TextView) convertView
						.findViewById(R.id.c020007_enddate);
				holder.editText = (TextView) convertView
						.findViewById(R.id.c020007_edit_text);
				holder.queryText = (TextView) convertView
						.findViewById(R.id.c020007_query_text);
				convertView.setTag(holder);
			} else {
				holder = (RecordHolder) convertView.getTag();
			}

			JkxC020007Response response = (JkxC020007Response) getItem(position);
			holder.number.setText(mContext.getResources().getString(
					R.string.medicals_card_no)
					+ ": " + response.getD504_02());
			holder.name.setText(mContext.getResources().getString(
					R.string.change_info_name)
					+ ": " + response.getD504_03());
			holder.startDateText.setText(mContext.getResources().getString(
					R.string.begin_time)
					+ ": " + response.getStartDate());
			holder.endDateText.setText(mContext.getResources().getString(
					R.string.end_time)
					+ ": " + response.getEndDate());
			// A new listener is made on every bind, so a recycled row reports its current position
			// rather than the one it was inflated for.
			holder.queryText.setTag(position);
			holder.queryText.setOnClickListener(new QueryClickListener(
					position));
			return convertView;

		}

		class RecordHolder {
			TextView number;
			TextView name;
			TextView startDateText;
			TextView endDateText;
			TextView editText;
			TextView queryText;
		}
	}

	private class EditClickListener implements View.OnClickListener {
		int position;

		public EditClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			CardQueryRequest2 request = (CardQueryRequest2) adapter
					.getItem(position);
			mEventCallBack.onEvent2(3, request);
		}

	}

	private class QueryClickListener implements View.OnClickListener {
		int position;

		public QueryClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The row is read at tap time, so the tap uses the list as it is then, not as it was
			// when the row was bound.
			JkxC020007Response response = (JkxC020007Response) adapter
					.getItem(position);
			CardQueryRequest2 request = new CardQueryRequest2();
			request.setCardNo(response.getD504_02());
			request.setName(response.getD504_03());
			request.setStartDate(response.getStartDate());
			request.setEndDate(response.getEndDate());
			cardNo = request.getCardNo();
			// A null or empty card number is accepted only for the current user's own row. Both
			// names are trimmed before comparing, so spaces around them do not matter.
			if(cardNo == null || cardNo.equals("")){
				if(request.getName().trim().equals(userInfo.userName.trim())){
					showConfirmDialog();
				}else{
					mEventCallBack.onEvent2(2,
							mContext.getResources().getString(R.string.farmersin_no_wrong));
				}
			}else{
				startDate = request.getStartDate();
				if(startDate == null||startDate.equals("")){
					mEventCallBack.onEvent2(2,
							mContext.getResources().getString(R.string.begin_time_wrong));
				}else{
					endDate = request.getEndDate();
					if(endDate == null||endDate.equals("")){
						mEventCallBack.onEvent2(2,
								mContext.getResources().getString(R.string.end_time_wrong));
					}else{
						
						// Putting the constant first means a null interface code does not throw
						// and falls through to the unknown-parameter branch.
						if ("C020007".equals(interfaceCode)) {
							mEventCallBack.onEvent2(
									6,
									request);
						} else if ("C020015".equals(interfaceCode)) {
							mEventCallBack.onEvent2(
								7,
								request);
						} else {
							mEventCallBack.onEvent2(
								2,
								mContext.getResources().getString(R.string.not_know_parameter));
						}
					}
				}
			}
		}
	}
}
