/*
 * Lists serious-illness insurance settlement records in a pull-to-refresh list and builds the
 * query for them. readArguments stores a card number and a date range, and requestDetail sends
 * them as event 3. The reply comes back through updateRecords, which replaces or appends records
 * depending on whether the last list gesture was a refresh or a load-more. DetailAdapter draws
 * each record with a collapsible HTML detail block that ExpandToggleListener opens and closes. The
 * back button sends event 1 unless the tap only closed the soft keyboard.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.CodeTimeRangeRequest;
import com.talsadex.client.rsp.obj.JkxC020015Response;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;
import com.talsadex.client.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MajorIllnessQueryPage extends BaseView implements View.OnClickListener,
		DragListView.OnRefreshLoadingMoreListener {

	private DragListView listView;
	private DetailAdapter adapter;
	/**
	 * True at start and after a pull-down refresh, false after a load-more; updateRecords reads it
	 * to choose between replacing and appending.
	 */
	private boolean refreshing = true;
	private TextView emptyView;
	/**
	 * Created on the first updateRecords call; the adapter reads this list directly and reports
	 * zero rows while it is null.
	 */
	private List<JkxC020015Response> records;
	private String cardNumber;
	private String startDate;
	private String endDate;

	public MajorIllnessQueryPage(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_c020015_view, null);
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
				// When the hide call returns true, the tap only dismisses the keyboard and no back
				// event is sent, so leaving takes a second tap.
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
	public void onRefresh() {
		refreshing = true;
		PAGE_No = "1";
		listView.onRefreshComplete(true);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		PAGE_No = "1";
		listView.onLoadMoreComplete(true);
	}

	public void refreshDone() {

	}

	public void updateRecords(List<JkxC020015Response> list) {
		if (records == null) {
			records = new ArrayList<JkxC020015Response>();
		}
		// A refresh replaces every record; a null reply shows the empty message and hides the
		// list.
		if (refreshing) {
			records.clear();
			if (list == null) {
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText("没检索到数据!");
				listView.setVisibility(View.GONE);
			} else {
				records.addAll(list);
				adapter.notifyDataSetChanged();
				listView.setSelection(0);
			}
		} else {
			if (list != null) {
				// number of items of this page not yet shown, appended from the end of the page
				int size = list.size() + (Integer.parseInt(PAGE_No) - 1) * Integer.parseInt("10")
						- adapter.getCount();
				// With the page fixed at 1, size is the reply length minus the rows shown: a
				// 10-item reply with 4 rows shown gives 6, and the loop adds list[9] down to
				// list[4] in that reverse order. If size is zero or less, nothing is appended.
				if (size > 0) {
					for (int i = 0, j = list.size() - 1; j >= 0; j--) {
						records.add(list.get(j));
						i++;
						if (i == size) {
							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
				// The empty message appears only when nothing has built up at all; a null
				// load-more reply changes nothing.
				if (records.isEmpty()) {
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText("没检索到数据!");
					listView.setVisibility(View.GONE);
				}
			}
		}
	}

	@SuppressLint("InflateParams")
	class DetailAdapter extends BaseAdapter {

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
			DetailViewHolder detailHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.jkx_c020015_detail, null);
				detailHolder = new DetailViewHolder();
				detailHolder.feeView = (TextView) convertView.findViewById(R.id.c020015_d506_25);
				detailHolder.admissionNoView = (TextView) convertView.findViewById(R.id.c020015_d504_09);
				detailHolder.compensationView = (TextView) convertView.findViewById(R.id.c020015_d506_128);
				detailHolder.settleDateView = (TextView) convertView.findViewById(R.id.c020015_d506_129);
				detailHolder.personalCostView = (TextView) convertView.findViewById(R.id.c020015_d506_03);
				detailHolder.openMoreView = (TextView) convertView.findViewById(R.id.open_more);
				detailHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_bom);
				detailHolder.detailView = (ExpandableTextView) convertView.findViewById(R.id.c020015_detail);
				convertView.setTag(detailHolder);
			} else {
				detailHolder = (DetailViewHolder) convertView.getTag();
			}
			JkxC020015Response user = (JkxC020015Response) this.getItem(position);
			detailHolder.admissionNoView.setText("住院号: " + user.getD504_09());
			detailHolder.personalCostView.setText("医疗费用(元): " + user.getD506_03());
			detailHolder.compensationView.setText("大病赔付(元): " + user.getD506_128());

			// Each optional amount below is dropped from the HTML when its getter returns an empty
			// string, so only filled amounts appear in the detail block.
			String selfPayDetail = "<div>个人自负(元): " + user.getD506_32() + "<div>";
			if (user.getD506_32().equals("")) {
				selfPayDetail = "";
			}

			String selfCostDetail = "<div>自理费用(元): " + user.getD506_133() + "<div>";
			if (user.getD506_133().equals("")) {
				selfCostDetail = "";
			}

			String selfFeeDetail = "<div>自费费用(元): " + user.getD506_77() + "<div>";
			if (user.getD506_77().equals("")) {
				selfFeeDetail = "";
			}

			String deletedAmountDetail = "<div>剔除金额(元): " + user.getD506_134() + "<div>";
			if (user.getD506_134().equals("")) {
				deletedAmountDetail = "";
			}

			String transOutTownSelfCostDetail = "<div>转外自理金额(元): " + user.getD506_135() + "<div>";
			if (user.getD506_135().equals("")) {
				transOutTownSelfCostDetail = "";
			}

			String thirdPartySubsidyDetail = "<div>第三方补助费用(元): " + user.getD506_136() + "<div>";
			if (user.getD506_136().equals("")) {
				thirdPartySubsidyDetail = "";
			}

			String otherReimbursedAmountDetail = "<div>其他报销金额(元): " + user.getD506_137() + "<div>";
			if (user.getD506_137().equals("")) {
				otherReimbursedAmountDetail = "";
			}

			String basicMedicalCompensationAmountDetail = "<div>本年度历次基本医疗补偿总计(元): " + user.getD506_153()
					+ "<div>";
			if (user.getD506_153().equals("")) {
				basicMedicalCompensationAmountDetail = "";
			}

			String majorIllnessCompensationAmountDetail = "<div>本年度历次大病已补偿金额(元): " + user.getD506_152() + "<div>";
			if (user.getD506_152().equals("")) {
				majorIllnessCompensationAmountDetail = "";
			}

			// The fixed fields always come first, followed by the optional sections in a set
			// order; Html.fromHtml turns the div markup into styled text for the expandable view.
			String detailHtml = "详细信息:" + "<div>医疗证号: " + user.getD504_02() + "<div>" + "<div>姓名: " + user.getD504_03()
					+ "<div>" + "<div>个人支出费用(元): " + user.getD506_130() + "<div>" + "<div>基本医疗可报费用(元): " + user.getD506_19()
					+ "<div>" + "<div>基本医疗支付费用(元): " + user.getD506_24() + "<div>" + "<div>基本医疗结算时间: " + user.getD506_26()
					+ "<div>" + "<div>大病可报销费用(元): " + user.getD506_131() + "<div>" + "<div>个人自付(元): " + user.getD506_132()
					+ "<div>" + selfPayDetail + selfCostDetail + selfFeeDetail + deletedAmountDetail
					+ transOutTownSelfCostDetail + thirdPartySubsidyDetail + otherReimbursedAmountDetail
					+ basicMedicalCompensationAmountDetail + majorIllnessCompensationAmountDetail;
			detailHolder.detailView.setText(Html.fromHtml(detailHtml));
			detailHolder.settleDateView.setText("大病结算时间: " + user.getD506_129());
			detailHolder.openMoreView.setTag(position);
			detailHolder.openMoreView.setOnClickListener(new ExpandToggleListener(this, detailHolder));
			return convertView;
		}

		/**
		 * Caches a row's views so recycled rows skip repeated findViewById lookups.
		 */
		class DetailViewHolder {
			TextView feeView, admissionNoView, compensationView, settleDateView, personalCostView, openMoreView;
			ImageView arrowView;
			ExpandableTextView detailView;
		}
	}

	public void initListView() {
		emptyView = (TextView) mJkxView.findViewById(R.id.rh_C020015_text);
		listView = (DragListView) mJkxView.findViewById(R.id.rh_C020015_list);
		// This limit of 10 matches the page size hard-coded in the load-more arithmetic of
		// updateRecords.
		listView.setLimitPage("10");
		listView.setOnRefreshListener(this);
		adapter = new DetailAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView titleTextView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleTextView.setText("大病保险查询");
	}

	public void setTitleHandler(Handler mhandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mhandler);
	}

	/**
	 * Sends whatever readArguments stored; if it has not run, all three fields are null.
	 */
	public void requestDetail() {
		CodeTimeRangeRequest slot = new CodeTimeRangeRequest();
		slot.setCardNumber(cardNumber);
		slot.setStartDate(startDate);
		slot.setEndDate(endDate);
		mEventCallBack.onEvent2(3, slot);
	}

	/**
	 * Bundle.getString returns null for a missing key, and such nulls pass unchanged into
	 * requestDetail.
	 */
	public void readArguments(Bundle savedInstanceState) {
		cardNumber = savedInstanceState.getString("CardNumber");
		startDate = savedInstanceState.getString("StartDate");
		endDate = savedInstanceState.getString("EndDate");
	}
}
