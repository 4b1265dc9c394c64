/*
 * Shows a paged, pull-to-refresh list of record entries, and turns each user action into a
 * numbered event on mEventCallBack rather than loading data itself. searchRecords, onRefresh and
 * onLoadMore fill the shared queryRequest and raise events 1, 4 and 5. The host is expected to
 * answer by calling showRecordList with the response rows and then finishLoading. The refreshing
 * flag is set by whichever request was sent last, and it decides whether rows are replaced or
 * appended and which completion call is made. initViews must run first, because these methods use
 * listView and adapter.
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

/**
 * Row taps raise event 2 with a Bundle holding the row's title and URL, the back button raises
 * event 3, and the empty view's button raises event 6.
 */
@SuppressLint("InflateParams")
public class HealthBrowserPage extends BaseJkxFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	/**
	 * A single request object is reused for every query, so fields set by searchRecords, such as
	 * record birth and page size, carry over into later refresh and load-more requests.
	 */
	private PatientRecord queryRequest;

	private ViewPager viewPager;

	private RecordAdapter adapter;
	private List<JkxQueryBrChildResponse> dataList;
	private DragListView listView;

	/**
	 * True after a search or refresh and false during load-more; showRecordList and finishLoading
	 * read it to choose between replacing and appending.
	 */
	private boolean refreshing = true;

	protected final String pageSize = "20";

	private final static String defaultType = "1";

	public HealthBrowserPage(Context context, EventCallback callBack) {
		super(context, callBack);

		queryRequest = new PatientRecord();
	}

	@Override
	protected void createJkxLayout() {

		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_health_browser_child_view, null);
	}

	public void bindTitleHandler(Handler handler) {

		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center),
				handler);
	}

	@Override
	protected void initJkxData() {

		initViews();
	}

	public void initViews() {

		viewPager = (ViewPager) mJkxView.findViewById(R.id.jkx_viewPager);
		listView = (DragListView) mJkxView.findViewById(R.id.health_file_list);
		listView.setOnRefreshListener(this);
		adapter = new RecordAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void showEmptyView() {

		// Inflates an empty view on first use, adds it to the list's parent and makes it the list's
		// empty view. Its bt_new button raises event 6.
		if (listView.getEmptyView() != null) {
			return;
		}
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.empty_view, null, false);
		Button bt = (Button) view.findViewById(R.id.bt_new);
		bt.setOnClickListener(this);
		((ViewGroup) listView.getParent()).addView(view);
		listView.setEmptyView(view);
	}

	/**
	 * Starts a fresh search at page 0 with refreshing set, so the answer replaces the whole list;
	 * fileType goes into the record birth field.
	 */
	public void searchRecords(String fileType, int type, boolean refresh) {

		refreshing = true;
		PAGE_No = "0";
		queryRequest.setRecordId("1");
		queryRequest.setmRefreshOrLoadMore(false);
		queryRequest.setPAGE_NO(PAGE_No);
		queryRequest.setPAGE_SIZE(pageSize);
		queryRequest.setRecordBirth(fileType);
		mEventCallBack.onEvent2(1, queryRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.bt_new:
			mEventCallBack.onEvent2(6, null);
			break;
		}
	}

	@Override
	public void onRefresh() {

		refreshing = true;
		// A refresh returns to page 0 but keeps the record birth value and page size from the last
		// search.
		PAGE_No = "0";

		queryRequest.setPAGE_NO(PAGE_No);
		queryRequest.setRecordId("1");
		queryRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(4, queryRequest);
	}

	@Override
	public void onLoadMore() {

		refreshing = false;

		if (this.adapter == null) {
			PAGE_No = "1";
		} else {
			// The next page is the number of whole pages already shown. With a page size of 20, 40
			// rows give page 2, while 25 rows give page 1, so page 1 is fetched again and
			// showRecordList skips the overlap.
			PAGE_No = String.valueOf(adapter.getCount()
					/ Integer.parseInt(pageSize));
		}

		queryRequest.setPAGE_NO(PAGE_No);
		queryRequest.setRecordId("1");
		queryRequest.setmRefreshOrLoadMore(true);
		mEventCallBack.onEvent2(5, queryRequest);
	}

	/**
	 * Ends whichever indicator, pull or load-more, matches the last request; does nothing before
	 * initViews.
	 */
	public void finishLoading() {

		if (listView != null) {
			if (refreshing) {
				listView.onRefreshComplete(true);
			} else {
				listView.onLoadMoreComplete(true);
			}
		}
	}

	public void showRecordList(List<JkxQueryBrChildResponse> dataList2) {

		if (dataList == null) {
			dataList = new ArrayList<JkxQueryBrChildResponse>();
		}

		// In refresh mode the list is replaced, and a null response leaves it empty and installs
		// the empty view.
		if (refreshing == true) {
			dataList.clear();

			if (dataList2 != null) {
				dataList.addAll(dataList2);
			}else {
				showEmptyView();
			}
		} else {
			
			if (dataList2 == null) {
				return;
			}

			// offSet counts the new rows: rows covered through this page minus rows already shown.
			// With PAGE_No 1, page size 20, 20 returned and 25 shown, it is 20+20-25 = 15, so the
			// last 15 response rows are appended; zero or less appends nothing.
			int offSet = Integer.parseInt(PAGE_No)
					* Integer.parseInt(pageSize) + dataList2.size()
					- adapter.getCount();
			
			if (offSet > 0) {
				int count = 0;
				// The last offSet rows of the response are appended in their original order.
				for (int i = Math.max(0, dataList2.size() - offSet); i < dataList2.size(); i++) {
					dataList.add(dataList2.get(i));
					count++;
					if (count == offSet) {
						break;
					}
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position is shifted down by one before lookup, so list position 1 maps to the first
		// data row.
		JkxQueryBrChildResponse responseInfo = (JkxQueryBrChildResponse) adapter
				.getItem(position - 1);

		Bundle bundle = new Bundle();
		bundle.putString("title", responseInfo.getARCHIVES_NAME());
		bundle.putString("url", responseInfo.getURL());
		mEventCallBack.onEvent2(2, bundle);
	}

	@SuppressLint("InflateParams")
	class RecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList == null ? null : dataList.get(position);
		}

		@Override
		public long getItemId(int postion) {
			return postion;
		}

		@Override
		public View getView(int position, View convert, ViewGroup parent) {

			RecordViewHolder holder = null;
			// On first use a row is inflated and its views are cached in a holder; recycled rows
			// get the holder back from their tag.
			if (convert == null) {
				holder = new RecordViewHolder();
				convert = LayoutInflater.from(mContext).inflate(R.layout.jkx_item, null);

				holder.dateView = (TextView) convert.findViewById(R.id.tv_date);
				holder.hospitalView = (TextView) convert.findViewById(R.id.tv_hosp_name);
				holder.departmentView = (TextView) convert.findViewById(R.id.tv_dep_name);
				holder.caseView = (TextView) convert.findViewById(R.id.iv_case);
				holder.hospitalLabelView = (TextView) convert.findViewById(R.id.tv_hosp);
				holder.departmentLabelView = (TextView) convert.findViewById(R.id.tv_keshi);
				holder.titleView = (TextView) convert.findViewById(R.id.lv_titles);
				convert.setTag(holder);
			} else {
				holder = (RecordViewHolder) convert.getTag();
			}

			JkxQueryBrChildResponse shellInfo = dataList.get(position);

			// 显示档案日期
			holder.dateView.setText(DateUtil.formatDate(shellInfo
					.getARCHIVES_DATE()));

			shellInfo.getARCHIVES_NAME();

			String hospitalName = shellInfo.getHospital();
			hospitalName = DateFormatUtil.formatText(hospitalName);
			holder.hospitalView.setText(hospitalName);
			String departmentName = shellInfo.getDepartment();
			departmentName = DateFormatUtil.formatText(departmentName);
			holder.departmentView.setText(departmentName);
			// SOURCE "0" and "1" each set their own pair of labels; null or any other value leaves
			// the labels unchanged.
			if (shellInfo.getSOURCE() != null && shellInfo.getSOURCE().equals("0")) {
				holder.hospitalLabelView.setText("机构:");
				holder.departmentLabelView.setText("类型:");
			}
			if (shellInfo.getSOURCE() != null && shellInfo.getSOURCE().equals("1")) {
				holder.hospitalLabelView.setText("医院:");
				holder.departmentLabelView.setText("科室:");
			}

			return convert;
		}

		class RecordViewHolder {

			TextView spareText1;
			TextView spareText2;
			TextView dateView;
			TextView hospitalView;
			TextView departmentView;
			TextView caseView;
			TextView hospitalLabelView;
			TextView departmentLabelView;
			TextView titleView;
		}
	}
}
