/*
 * Read-only detail page for a medicine purchase application. fillDetails copies each field of a
 * JkxApplyPurchaseDetailResponse into its TextView, putting the zan_wu string or a blank in place
 * of empty values. submitApply sends an ApplyPurchaseRequest with event code 1, carrying the id
 * set earlier through setPurchaseId; the back button sends code 0. Apart from purchaseId, no state
 * is kept between calls.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseDetailResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

public class PurchaseDetailView extends BaseView implements View.OnClickListener {

	public PurchaseDetailView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);

	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_purchase_detail_view, null);

	}

	@Override
	protected void initJkxData() {

		initTitle();

	}

	private void initTitle() {
		Button leftbutton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftbutton.setVisibility(View.VISIBLE);
		leftbutton.setOnClickListener(this);

		((TextView) mJkxView.findViewById(R.id.jkx_title_center)).setText(mContext.getResources().getString(R.string.medicine_apply_detail));

	}

	/**
	 * The handler is attached to the title view.
	 */
	public void bindHandler(Handler handler) {
		View view = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.attachHandler(view, handler);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(0, null);
			break;
		}

	}

	/**
	 * Stays null until setPurchaseId is called; until then submitApply sends a request with a null
	 * id.
	 */
	private String purchaseId;

	public void submitApply() {
		ApplyPurchaseRequest request = new ApplyPurchaseRequest();
		// Only the id is filled in; no other field of the request is set here.
		request.setId(purchaseId);
		mEventCallBack.onEvent2(1, request);
	}

	/**
	 * 填充医药申请详情
	 */
	public void fillDetails(JkxApplyPurchaseDetailResponse rsp) {
		// 申请者
		((TextView) mJkxView.findViewById(R.id.tv_patient))
				.setText(rsp.getPATIENT_NAME());
		// 性别
		TextView sexTv = ((TextView) mJkxView.findViewById(R.id.sex));
		String sex = rsp.getPATIENT_GENDER();
		// Only "1" selects the man string; any other gender, null included, shows the woman
		// string.
		if ("1".equals(sex)) {
			sexTv.setText(mContext.getResources().getString(R.string.man));
		} else {
			sexTv.setText(mContext.getResources().getString(R.string.woman));
		}
		// 年龄
		TextView ageTv = (((TextView) mJkxView.findViewById(R.id.age)));
		// A null or empty age shows nothing rather than a bare unit. Otherwise the sui string is
		// appended, so "45" becomes 45 followed by that suffix.
		if (TextUtils.isEmpty(rsp.getPATIENT_AGE())) {
			ageTv.setText("");
		} else {
			ageTv.setText(rsp.getPATIENT_AGE()
					+ mContext.getResources().getString(R.string.sui));
		}
		// 手机号码
		((TextView) mJkxView.findViewById(R.id.phone))
				.setText(rsp.getPATIENT_MOBILE());
		// 社保卡号码
		((TextView) mJkxView.findViewById(R.id.sfcode))
				.setText(rsp.getPATIENT_SFCODE());
		// 地址
		TextView addressTv = (((TextView) mJkxView.findViewById(R.id.address)));
		// An empty address falls back to zan_wu, and so do drug history and previous history
		// below.
		if (TextUtils.isEmpty(rsp.getPATIENT_ADDRESS())) {
			addressTv.setText(mContext.getResources()
					.getString(R.string.zan_wu));
		} else {
			addressTv.setText(rsp.getPATIENT_ADDRESS());
		}
		// 慢病类型
		TextView chronicTypeTv = ((TextView) mJkxView
				.findViewById(R.id.chronic_type));
		StringBuilder typeString = new StringBuilder();
		// A value containing a comma is split, and each code is mapped: 1 to hypertension, 2 to
		// diabetes, 0 to other, with commas joining the labels. For example, "1,2" becomes the
		// hypertension label, a comma, then the diabetes label. Unrecognised codes add no label
		// text.
		if (rsp.getPATIENT_TYPE() != null && rsp.getPATIENT_TYPE().contains(",")) {
			String temp = rsp.getPATIENT_TYPE();
			String[] temps = temp.split(",");
			for (int i = 0; i < temps.length; i++) {
				if ("1".equals(temps[i])) {
					typeString.append(mContext.getResources().getString(
							R.string.hypertension));
				}
				if ("2".equals(temps[i])) {
					typeString.append(mContext.getResources().getString(
							R.string.diabetes));
				}
				if ("0".equals(temps[i])) {
					typeString.append(mContext.getResources().getString(
							R.string.other));
				}

				// The separator goes after every entry except the last.
				if (i == temps.length - 1) {
					typeString.append("");
				} else {
					typeString.append(",");
				}
			}
			chronicTypeTv.setText(typeString.toString());
		} else {
			// A value without a comma is matched whole; null, empty or any other code shows
			// zan_wu.
			if ("1".equals(rsp.getPATIENT_TYPE())) {
				chronicTypeTv.setText(mContext.getResources().getString(
						R.string.hypertension));
			} else if ("2".equals(rsp.getPATIENT_TYPE())) {
				chronicTypeTv.setText(mContext.getResources().getString(
						R.string.diabetes));
			} else if ("0".equals(rsp.getPATIENT_TYPE())) {
				chronicTypeTv.setText(mContext.getResources().getString(
						R.string.other));
			} else {
				chronicTypeTv.setText(mContext.getResources().getString(
						R.string.zan_wu));
			}
		}
		// 症状描述
		((TextView) mJkxView.findViewById(R.id.symptom_description))
				.setText(rsp.getCOMMENT());
		// 用药史
		TextView yaoTv = ((TextView) mJkxView
				.findViewById(R.id.historical_medication));
		if (TextUtils.isEmpty(rsp.getHISTORY_DRUG_USE())) {
			yaoTv.setText(mContext.getResources().getString(R.string.zan_wu));
		} else {
			yaoTv.setText(rsp.getHISTORY_DRUG_USE());
		}
		// 既往史
		TextView jingTv = ((TextView) mJkxView.findViewById(R.id.past_history));
		if (TextUtils.isEmpty(rsp.getPREVIOUS_HISTORY())) {
			jingTv.setText(mContext.getResources().getString(R.string.zan_wu));
		} else {
			jingTv.setText(rsp.getPREVIOUS_HISTORY());
		}
		// 购药药房
		((TextView) mJkxView.findViewById(R.id.purchase_pharmacy))
				.setText(rsp.getDRUGSTORE_NAME());
		// 医生
		((TextView) mJkxView.findViewById(R.id.tv_doctor))
				.setText(rsp.getDOCTOR_NAME());
		// 所属机构
		((TextView) mJkxView.findViewById(R.id.subordinate_institution))
				.setText(rsp.getBASEAGENCY_NAME());
		// 申请人
		((TextView) mJkxView.findViewById(R.id.tv_name))
				.setText(rsp.getRESIDENT_NAME());
		// 申请人电话
		((TextView) mJkxView.findViewById(R.id.tel))
				.setText(rsp.getRESIDENT_MOBILE());
		// 申请时间
		((TextView) mJkxView.findViewById(R.id.apply_time)).setText(rsp
				.getCTIME());

	}

	public void setPurchaseId(String purchaseId) {
		this.purchaseId = purchaseId;
	}

}
