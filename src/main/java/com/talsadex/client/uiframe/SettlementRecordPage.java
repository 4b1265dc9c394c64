/*
 * Lists settlement records in a paged pull-to-refresh list and forwards the user's choices through
 * the event callback. onRefresh or onLoadMore sets the page number and mode, requestPage sends
 * that page as event 5, and the reply goes to updateRecords to replace or extend the records.
 * finishRefresh then ends whichever list animation is running. Tapping a row or its edit label
 * sends that record as event 3. The query label checks card number, start date and end date, then
 * sends event 4, or event 2 with a message naming the first missing value.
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
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SettlementRecordPage extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private TextView emptyView;
	private DragListView listView;
	private RecordAdapter adapter;
	/**
	 * Shared by onRefresh, onLoadMore, finishRefresh and updateRecords; the gesture must set it
	 * before the reply arrives so the reply is handled in the right mode.
	 */
	private boolean refreshing = true;
	private List<JkxC020007Response> records;
	/**
	 * These three are written by FieldValidationListener as each check passes.
	 */
	private String cardNumber;
	private String startDate;
	private String endDate;

	public SettlementRecordPage(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_c020007_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			View view = ((JkxContentActivity) mContext).getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// A true result means the tap only dismissed the keyboard, so no back event is
				// sent.
				if (inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
					break;
				}
			}
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's refresh header takes position 0, so row 1 maps to records[0].
		JkxC020007Response user = (JkxC020007Response) adapter.getItem(position - 1);
		mEventCallBack.onEvent2(3, user);
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		PAGE_No = "1";
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		if (adapter == null) {
			PAGE_No = "1";
		} else {
			int pageNo = adapter.getCount() / Integer.parseInt("10");
			PAGE_No = String.valueOf(pageNo + 1);
		}
	}

	/**
	 * Call after each reply so the list's header or footer animation stops; the mode flag picks
	 * which one.
	 */
	public void finishRefresh() {
		if (refreshing) {
			listView.onRefreshComplete(true);
		} else {
			listView.onLoadMoreComplete(true);
		}
	}

	public void updateRecords(List<JkxC020007Response> list) {
		if (records == null) {
			records = new ArrayList<JkxC020007Response>();
		}
		// A refresh makes the list visible again, because an earlier empty reply may have hidden
		// it.
		if (refreshing) {
			records.clear();
			if (list == null) {
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText("没检索到数据!");
				listView.setVisibility(View.GONE);
			} else {
				records.addAll(list);
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				listView.setSelection(0);
			}
		} else {
			if (list != null) {
				// number of items of this page not yet shown, appended from the end of the page
				int size = list.size() + (Integer.parseInt(PAGE_No) - 1) * Integer.parseInt("10")
						- adapter.getCount();
				// Example: page 3 of 10 comes back while 25 rows are shown, giving 10 + 20 - 25 =
				// 5. The last 5 items of the reply are added in page order. A result of zero or
				// less means the page is already shown, so nothing is added.
				if (size > 0) {
					// If size is larger than the reply, the start index is clamped to 0 and the
					// whole reply is added; the counter i then never reaches size.
					for (int i = 0, j = Math.max(0, list.size() - size); j < list.size(); j++) {
						records.add(list.get(j));
						i++;
						if (i == size) {
							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
				if (records.isEmpty()) {
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText("没检索到数据!");
					listView.setVisibility(View.GONE);
				}
			}
		}
	}

	@SuppressLint("InflateParams")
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
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_c020007_item, null);
				holder = new RecordViewHolder();
				holder.numberView = (TextView) convertView.findViewById(R.id.c020007_number);
				holder.nameView = (TextView) convertView.findViewById(R.id.c020007_name);
				holder.startDateView = (TextView) convertView.findViewById(R.id.c020007_startdate);
				holder.endDateView = (TextView) convertView.findViewById(R.id.c020007_enddate);
				holder.editView = (TextView) convertView.findViewById(R.id.c020007_edit_text);
				holder.queryView = (TextView) convertView.findViewById(R.id.c020007_query_text);
				convertView.setTag(holder);
			} else {
				holder = (RecordViewHolder) convertView.getTag();
			}
			// Each bind gives the two labels new listeners holding this row's position, so
			// recycled views act on their current record.
			JkxC020007Response user = (JkxC020007Response) this.getItem(position);
			holder.numberView.setText("农合个人卡号: " + user.getD504_02());
			holder.nameView.setText("姓名: " + user.getD504_03());
			holder.startDateView.setText("起始时间: " + user.getStartDate());
			holder.endDateView.setText("终止时间: " + user.getEndDate());
			holder.editView.setTag(position);
			holder.editView.setOnClickListener(new ItemClickListener(position));
			holder.queryView.setTag(position);
			holder.queryView.setOnClickListener(new FieldValidationListener(position));
			return convertView;
		}

		class RecordViewHolder {
			TextView numberView, nameView, startDateView, endDateView, editView, queryView;
		}
	}

	/**
	 * Uses the adapter position directly, with no header offset, because it is attached to a label
	 * inside the row rather than to the list.
	 */
	private class ItemClickListener implements View.OnClickListener {
		int position;

		public ItemClickListener(int pos) {
			position = pos;
		}

		@Override
		public void onClick(View v) {
			JkxC020007Response msgRecord = (JkxC020007Response) adapter.getItem(position);
			mEventCallBack.onEvent2(3, msgRecord);
		}
	}

	private class FieldValidationListener implements View.OnClickListener {
		int position;

		public FieldValidationListener(int pos) {
			position = pos;
		}

		/**
		 * Checks run in the order card, start date, end date. Each value is saved to the page
		 * fields as it is read, so a failure on a later check leaves the earlier fields already
		 * updated.
		 */
		@Override
		public void onClick(View v) {
			JkxC020007Response msgRecord2 = (JkxC020007Response) adapter.getItem(position);
			cardNumber = msgRecord2.getD504_02();
			if (cardNumber == null || cardNumber.equals("")) {
				mEventCallBack.onEvent2(2, "请务必填写农合卡号！");
			} else {
				startDate = msgRecord2.getStartDate();
				if (startDate == null || startDate.equals("")) {
					mEventCallBack.onEvent2(2, "请务必填写起始日期！");
				} else {
					endDate = msgRecord2.getEndDate();
					if (endDate == null || endDate.equals("")) {
						mEventCallBack.onEvent2(2, "请务必填写终止日期！");
					} else {
						mEventCallBack.onEvent2(4, msgRecord2);
					}
				}
			}
		}
	}

	public void initListView() {
		emptyView = (TextView) mJkxView.findViewById(R.id.rh_C020007_text);
		listView = (DragListView) mJkxView.findViewById(R.id.rh_C020007_list);
		listView.setLimitPage("10");
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter = new RecordAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView titleTextView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleTextView.setText("结算记录查询");
	}

	public void setTitleHandler(Handler mhandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mhandler);
	}

	/**
	 * Sends the page number set by the last onRefresh or onLoadMore, along with the base page
	 * size.
	 */
	public void requestPage() {
		RecordTimes slot = new RecordTimes();
		slot.setPageNo(PAGE_No);
		slot.setPageSize(PAGE_SIZE);
		mEventCallBack.onEvent2(5, slot);
	}
}
