/*
 * Shows a paged, pull-to-refresh list of electronic health documents. The fetching is done by
 * whoever handles the event callback. requestDocuments, onRefresh and onLoadMore fill one shared
 * PatientRecord and send it with event codes 1, 4 and 5. The caller passes results to onDataLoaded
 * and then calls finishRefresh. The isRefreshing flag, set by the latest refresh or load-more,
 * decides both whether a result replaces or extends records and which list completion call is
 * made. The title bar's back and right buttons send codes 3 and 6, and tapping a row sends that
 * record's title and URL with code 2.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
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
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

public class PersonDocumentView extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;

	private PersonDocumentAdapter adapter;
	private List<JkxQueryBrChildResponse> records;
	/**
	 * Starts true, so a result that arrives before any refresh or load-more replaces the list.
	 */
	private boolean isRefreshing = true;

	protected final String pageSize = "20";
	private static final String sourceType = "1";
	/**
	 * Last page index asked for. Refresh resets it to 0 and each load-more increments it before
	 * sending.
	 */
	int pageNo = 0;
	/**
	 * Created in the constructor and reused by every fetch. Fields set by an earlier call, such as
	 * the birth value, stay for later ones.
	 */
	private PatientRecord request;

	public PersonDocumentView(Context context, EventCallback callback) {
		super(context, callback);
		request = new PatientRecord();
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_person_document, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initListView();
	}

	/**
	 * No empty view is attached here. One is added only when a refresh returns null.
	 */
	private void initListView() {
		listView = (DragListView) mJkxView.findViewById(R.id.person_documentt);
		listView.setOnRefreshListener(this);
		adapter = new PersonDocumentAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	/**
	 * The empty view is added to the list's parent, which must be a ViewGroup, and then registered
	 * with the list. Each call inflates and adds a new view to that parent.
	 */
	private void showEmptyView() {
		View emptyView = LayoutInflater.from(mContext).inflate(
				R.layout.empty_view, null, false);
		((ViewGroup) listView.getParent()).addView(emptyView);
		listView.setEmptyView(emptyView);
	}

	/**
	 * 电子健康档案列表初始化
	 */
	public void requestDocuments(String recordBirth, int pageNo,
			boolean refresh) {
		// Always asks for page "0" with the refresh-or-load-more flag off, using event code 1.
		// pageNo and isRefreshing are left as they are, so the result is handled according to the
		// last refresh or load-more, or as a replacement if neither has run.
		request.setRecordId(sourceType);
		request.setmRefreshOrLoadMore(false);
		request.setPAGE_NO("0");
		request.setPAGE_SIZE(pageSize);
		request.setRecordBirth(recordBirth);
		mEventCallBack.onEvent2(1, request);
	}

	/**
	 * Shows both title buttons and routes their clicks to onClick. The title comes from the
	 * health_diary string.
	 */
	private void initTitleBar() {
		Button backButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		TextView titleView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleView.setText(this.mContext.getResources().getString(
				R.string.health_diary));
		Button recordButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_right_ibtn);
		recordButton.setVisibility(View.VISIBLE);
		recordButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Attaches the handler to the back button through ViewHandlerUtil.
	 */
	public void bindHandler(Handler handler) {
		View btn_menu = mJkxView.findViewById(R.id.jkx_title_left_btn);
		ViewHandlerUtil.bind(btn_menu, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn: {
			mEventCallBack.onEvent2(3, null);
			break;
		}
		case R.id.jkx_title_right_ibtn: {
			mEventCallBack.onEvent2(6, null);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Page size is not set here, so a refresh reuses the size sent by the previous request.
		isRefreshing = true;
		pageNo = 0;
		request.setPAGE_NO("0");
		request.setRecordId(sourceType);
		request.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(4, request);
	}

	@Override
	public void onLoadMore() {
		// Clearing the flag makes the result append. With pageNo at 0 the request sends "1", then
		// "2".
		isRefreshing = false;
		// adapter is assigned in initListView, so the page "0" branch only applies if load-more
		// fires before that.
		if (adapter == null) {
			request.setPAGE_NO("0");
		} else {
			pageNo++;
			request.setPAGE_NO("" + pageNo);
		}
		request.setRecordId(sourceType);
		request.setPAGE_SIZE(pageSize);
		request.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(5, request);
		isRefreshing = false;
	}

	public void finishRefresh() {
		// 刷新和加载更多成功后调用
		if (listView != null) {
			// Uses the flag from the most recent refresh or load-more to choose which indicator to
			// close.
			if (isRefreshing) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	/**
	 * On refresh the list is replaced. A null result there clears it, notifies the adapter and
	 * shows the empty view. On load more, data is appended in order and a null result
	 * leaves the list as it was.
	 */
	public void onDataLoaded(List<JkxQueryBrChildResponse> data) {
		if (records == null) {
			records = new ArrayList<JkxQueryBrChildResponse>();
		}
		if (isRefreshing) {
			records.clear();
			if (data == null) {
				adapter.notifyDataSetChanged();
				// The empty view is attached only on this path.
				showEmptyView();
				return;
			}
			records.addAll(data);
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

	/**
	 * Reads straight from the outer records list, so it shows whatever onDataLoaded last left
	 * there.
	 */
	@SuppressLint("InflateParams")
	class PersonDocumentAdapter extends BaseAdapter {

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
			PersonDocumentViewHolder holder = null;
			// New rows inflate jkx_item and store a holder as the tag. Recycled rows get that
			// holder back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_item, null);
				holder = new PersonDocumentViewHolder();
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
				holder = (PersonDocumentViewHolder) convertView.getTag();
			}
			JkxQueryBrChildResponse response = records.get(position);

			String date = response.getARCHIVES_DATE();
			holder.dateView.setText(DateUtil.formatDate(date));
			String title = response.getARCHIVES_NAME();
			holder.hospitalView.setText(DateFormatUtil.formatText(response
					.getHospital()));
			holder.departmentView.setText(DateFormatUtil.formatText(response
					.getDepartment()));
			// Labels change only for SOURCE "0" or "1". Any other value or null keeps the labels
			// the row already had.
			if (response.getSOURCE() != null) {
				if (response.getSOURCE().equals("0")) {
					holder.hospitalLabel.setText(PersonDocumentView.this.mContext.getResources().getString(R.string.institution)+":");
					holder.departmentLabel.setText(PersonDocumentView.this.mContext.getResources().getString(R.string.type)+":");
				}
				if (response.getSOURCE().equals("1")) {
					holder.hospitalLabel.setText(PersonDocumentView.this.mContext.getResources().getString(R.string.hospital)+":");
					holder.departmentLabel.setText(PersonDocumentView.this.mContext.getResources().getString(R.string.department)+":");
				}
			}

			return convertView;
		}

		class PersonDocumentViewHolder {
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

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The clicked position is one past the records index, so list position 1 maps to
		// records.get(0).
		JkxQueryBrChildResponse response = (JkxQueryBrChildResponse) adapter
				.getItem(arg2 - 1);
		Bundle data = new Bundle();
		data.putString("title", response.getARCHIVES_NAME());
		data.putString("url", response.getURL());
		mEventCallBack.onEvent2(2, data);
	}
}
