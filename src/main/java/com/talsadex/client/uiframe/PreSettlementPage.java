/*
 * Shows a list of pre-settlement bills for one hospital stay. readArguments stores the medical
 * card and hospital numbers, and requestSettlement sends them to the event callback with code 3.
 * showBills takes the resulting bills and either replaces the list contents or shows an empty
 * message. initJkxData calls initList, which must run before showBills because showBills uses
 * emptyText, listView and adapter. Pull-to-refresh and load-more only reset PAGE_No to "1" and end
 * the drag state; they fetch nothing.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.BindPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxB020011Response;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示查询到的预结算清单的界面
 */
@SuppressLint("InflateParams")
public class PreSettlementPage extends BaseView implements View.OnClickListener, DragListView.OnRefreshLoadingMoreListener{
	/**
	 * Read from the D504_02 extra by readArguments and sent by requestSettlement; hospitalNo comes
	 * from D504_09 the same way.
	 */
	private String medicalCardNo;
	private String hospitalNo;

	private DragListView listView;
	private BillAdapter adapter;
	/**
	 * Created lazily by showBills and read by BillAdapter, which treats null as an empty list.
	 */
	private List<JkxB020011Response> bills;
	private TextView emptyText;

	public PreSettlementPage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_b020011_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initList();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// The cast requires the page to live in a JkxContentActivity; any other context throws
			// ClassCastException here.
			JkxContentActivity activity = (JkxContentActivity) mContext;
			View view = activity.getWindow().peekDecorView();
			if (null != view) {
				InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				// When this call reports that it hid the keyboard, the tap only closes the
				// keyboard and the page stays open; a later tap with no keyboard showing sends
				// event 1 to go back.
				boolean result = inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
				if (result) {
					return;
				}
			}
			mEventCallBack.onEvent2(1, null);
		}
	}

	@Override
	public void onRefresh() {
		// Neither refresh nor load-more reloads anything; each resets the inherited page counter
		// and ends the list's drag state at once.
		PAGE_No = "1";
		listView.onRefreshComplete(true);
	}

	@Override
	public void onLoadMore() {
		PAGE_No = "1";
		listView.onLoadMoreComplete(true);
	}

	public void clearData() {

	}

	/**
	 * Adapter over the page's bills list that reuses row views through a BillHolder stored as each
	 * row's tag.
	 */
	@SuppressLint("InflateParams")
	class BillAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return (bills == null ? 0 : bills.size());
		}

		@Override
		public Object getItem(int position) {

			// getCount reports 0 while bills is null, so positions are only asked for once a list
			// exists.
			return (bills == null ? null : bills.get(position));
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BillHolder holder;
			// A new row is inflated and its 18 TextViews are looked up once; a recycled row gets
			// them back from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.jkx_b020011_detail, null);
				holder = new BillHolder();
				holder.hospitalNoView = (TextView) convertView
						.findViewById(R.id.b020011_d504_09);
				holder.medicalCardView = (TextView) convertView
						.findViewById(R.id.b020011_d504_02);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.b020011_d504_03);
				holder.idCardView = (TextView) convertView
						.findViewById(R.id.b020011_d504_05);
				holder.insurerView = (TextView) convertView
						.findViewById(R.id.b020011_d101_02);
				holder.diagnosisView = (TextView) convertView
						.findViewById(R.id.b020011_d504_50);
				holder.totalFeeView = (TextView) convertView
						.findViewById(R.id.b020011_d506_03);
				holder.reimbursableFeeView = (TextView) convertView
						.findViewById(R.id.b020011_d506_19);
				holder.compensationView = (TextView) convertView
						.findViewById(R.id.b020011_d506_24);
				holder.selfPayView = (TextView) convertView
						.findViewById(R.id.b020011_d506_32);
				holder.familyConflictView = (TextView) convertView
						.findViewById(R.id.b020011_d506_57);
				holder.specialDiseaseView = (TextView) convertView
						.findViewById(R.id.b020011_d506_58);
				holder.thirdPartyCompView = (TextView) convertView
						.findViewById(R.id.b020011_d506_59);
				holder.thirdPartyAidView = (TextView) convertView
						.findViewById(R.id.b020011_d506_60);
				holder.civilAidView = (TextView) convertView
						.findViewById(R.id.b020011_d506_103);
				holder.majorIllnessView = (TextView) convertView
						.findViewById(R.id.b020011_d506_128);
				holder.clinicFeeView = (TextView) convertView
						.findViewById(R.id.b020011_d506_157);
				holder.registerDateView = (TextView) convertView
						.findViewById(R.id.b020011_d504_70);
				convertView.setTag(holder);
			} else {
				holder = (BillHolder) convertView.getTag();
			}
			JkxB020011Response data = (JkxB020011Response) getItem(position);
			holder.hospitalNoView.setText("住院号: " + data.getD504_09());
			holder.medicalCardView.setText("医疗证号: " + data.getD504_02());
			holder.nameView.setText("姓名: " + data.getD504_03());
			holder.idCardView.setText("身份证号: " + data.getD504_05());
			holder.insurerView.setText("就医机构: " + data.getD101_02());
			holder.diagnosisView.setText("入院诊断: " + data.getD504_50());
			holder.totalFeeView.setText("住院总费用(元): " + data.getD506_03());
			holder.reimbursableFeeView
					.setText("住院可报总费用(元): " + data.getD506_19());
			holder.compensationView.setText("实际补偿金额(元): " + data.getD506_24());
			holder.selfPayView.setText("自付金额(元): " + data.getD506_32());

			// Each optional amount row is hidden when its field is the empty string and shown
			// otherwise. Setting VISIBLE again matters because a recycled row may still be hidden
			// from an earlier bill. The value must be non-null, since equals is called on it.
			if (data.getD506_57().equals("")) {
				holder.familyConflictView.setVisibility(View.GONE);
			} else {
				holder.familyConflictView.setVisibility(View.VISIBLE);
				holder.familyConflictView.setText("家庭账户冲抵金额(元): "
						+ data.getD506_57());
			}
			if (data.getD506_58().equals("")) {
				holder.specialDiseaseView.setVisibility(View.GONE);
			} else {
				holder.specialDiseaseView.setVisibility(View.VISIBLE);
				holder.specialDiseaseView.setText("特殊重大疾病(元): "
						+ data.getD506_58());
			}
			if (data.getD506_59().equals("")) {
				holder.thirdPartyCompView.setVisibility(View.GONE);
			} else {
				holder.thirdPartyCompView.setVisibility(View.VISIBLE);
				holder.thirdPartyCompView.setText("第三方补充医疗保险补偿金额(元): "
						+ data.getD506_59());
			}
			if (data.getD506_60().equals("")) {
				holder.thirdPartyAidView.setVisibility(View.GONE);
			} else {
				holder.thirdPartyAidView.setVisibility(View.VISIBLE);
				holder.thirdPartyAidView.setText("第三方大额救助补偿金额(元): "
						+ data.getD506_60());
			}
			if (data.getD506_103().equals("")) {
				holder.civilAidView.setVisibility(View.GONE);
			} else {
				holder.civilAidView.setVisibility(View.VISIBLE);
				holder.civilAidView.setText("民政救助补偿额(元): "
						+ data.getD506_103());
			}
			if (data.getD506_128().equals("")) {
				holder.majorIllnessView.setVisibility(View.GONE);
			} else {
				holder.majorIllnessView.setVisibility(View.VISIBLE);
				holder.majorIllnessView.setText("大病保险补偿金额(元): "
						+ data.getD506_128());
			}
			if (data.getD506_157().equals("")) {
				holder.clinicFeeView.setVisibility(View.GONE);
			} else {
				holder.clinicFeeView.setVisibility(View.VISIBLE);
				holder.clinicFeeView.setText("床日总费用(元): " + data.getD506_157());
			}
			holder.registerDateView.setText("登记日期: " + data.getD504_70());
			return convertView;
		}

		/**
		 * Holds one row's TextViews so getView skips the lookups on recycled rows.
		 */
		class BillHolder {
			TextView hospitalNoView;
			TextView medicalCardView;
			TextView nameView;
			TextView idCardView;
			TextView insurerView;
			TextView diagnosisView;
			TextView totalFeeView;
			TextView reimbursableFeeView;
			TextView compensationView;
			TextView selfPayView;
			TextView familyConflictView;
			TextView specialDiseaseView;
			TextView thirdPartyCompView;
			TextView thirdPartyAidView;
			TextView civilAidView;
			TextView majorIllnessView;
			TextView clinicFeeView;
			TextView registerDateView;
		}

	}

	/**
	 * Existing rows are cleared first, so each call replaces the list rather than appending to it.
	 * A null list shows the empty message and hides the list. An empty non-null list shows the
	 * list with no rows.
	 */
	public void showBills(List<JkxB020011Response> responseBills) {
		if (bills == null) {
			bills = new ArrayList<JkxB020011Response>();
		}
		bills.clear();

		if (responseBills == null) {
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("没检索到数据!");
			listView.setVisibility(View.GONE);
			return;
		}

		emptyText.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		bills.addAll(responseBills);
		adapter.notifyDataSetChanged();
		// Scrolls back to the first bill after each replacement.
		listView.setSelection(0);
	}

	public void initList() {
		emptyText = (TextView) mJkxView.findViewById(R.id.rh_B020011_text);
		listView = (DragListView) mJkxView.findViewById(R.id.rh_B020011_list);
		listView.setLimitPage("10");
		listView.setOnRefreshListener(this);
		adapter = new BillAdapter();
		listView.setAdapter(adapter);
	}

	public void initTitleBar() {
		Button backButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleView.setText("预结算清单");
	}

	public void bindHandler(Handler handler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * Uses the numbers stored by readArguments; if it was never called, both fields in the request
	 * are null.
	 */
	public void requestSettlement() {
		BindPurchaseRequest rq = new BindPurchaseRequest();
		rq.setMedicalCardNo(medicalCardNo);
		rq.setHospitalNo(hospitalNo);
		mEventCallBack.onEvent2(3, rq);
	}

	/**
	 * extras must be non-null; a missing key leaves the matching field null.
	 */
	public void readArguments(Bundle extras) {
		this.medicalCardNo = extras.getString("D504_02");
		this.hospitalNo = extras.getString("D504_09");
	}
}
