/*
 * setRecord fills the inflated layout from one record and rebuilds the advice rows. It keeps the
 * record for the title-bar and bottom-button handlers, which build event Bundles from it. Each
 * advice row gets its own consult and evaluate listeners that capture that advice. Evaluate also
 * stores its button in evaluatingButton, so markEvaluated can later disable exactly that button.
 * Delete and send do nothing until setRecord has run.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.BloodPressureEvaluateRequest;
import com.talsadex.client.rsp.obj.DoctorAdviceResponse;
import com.talsadex.client.rsp.obj.JkxSignBloodPressureRecordsResponse;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 血压测量结果与医生建议。事件：1 返回，2 删除本条记录（BloodPressureEvaluateRequest），
 * 3 评价医生建议，4 发送给医生，5 继续添加，6 向医生咨询。
 */
public class BloodPressureResultView extends BaseJkxFragment implements
		View.OnClickListener {

	/**
	 * Null until setRecord runs; the delete and send handlers return early while it is null.
	 */
	JkxSignBloodPressureRecordsResponse record;
	/**
	 * 最后一次点击的评价按钮；评价完成后由 markEvaluated 置为已评价
	 */
	private Button evaluatingButton;

	public BloodPressureResultView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_sign_blood_pressure_result_view, null);
	}

	@Override
	protected void initJkxData() {
		initViews();
	}

	private void initViews() {
		Button mLeftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		TextView mRightText = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
		mRightText.setBackgroundResource(R.drawable.ease_mm_title_remove);
		mLeftButton.setVisibility(View.VISIBLE);
		TextView mTitleText = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		mTitleText.setText("血压测量结果");
		mRightText.setVisibility(View.VISIBLE);
		Button continueButton = (Button) mJkxView.findViewById(R.id.continueadd);
		Button sendButton = (Button) mJkxView.findViewById(R.id.bt_send_doctor);
		continueButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		mLeftButton.setOnClickListener(this);
		mRightText.setOnClickListener(this);
	}

	/**
	 * 返回键交给 handler
	 */
	public void bindBackHandler(Handler handler) {
		ViewHandlerUtil.bind(mJkxView.findViewById(R.id.jkx_title_left_btn), handler);
	}

	/**
	 * 填充一条血压记录及医生建议
	 */
	public void setRecord(JkxSignBloodPressureRecordsResponse result) {
		// Reads views from mJkxView, which createJkxLayout assigns, so call this only after the
		// layout exists and with a non-null result.
		this.record = result;

		((TextView) mJkxView.findViewById(R.id.tv_name)).setText(result.getNAME());
		// getSEX 已把 1/2 转成 男/女
		((TextView) mJkxView.findViewById(R.id.tv_sex)).setText(result.getSEX());
		((TextView) mJkxView.findViewById(R.id.tv_age)).setText(result.getAGE()
				+ mContext.getResources().getString(R.string.sui));

		((TextView) mJkxView.findViewById(R.id.shousuo_pressure)).setText(result.getSBP());
		((TextView) mJkxView.findViewById(R.id.shuzhang_pressure)).setText(result.getDBP());
		((TextView) mJkxView.findViewById(R.id.xinlv)).setText(result.getHEARTRATE());

		TextView stateTextView = (TextView) mJkxView.findViewById(R.id.tv_status);
		// 0 低血压，1 正常，其他为高血压
		if ("0".equals(result.getSTATUS())) {
			stateTextView.setText(mContext.getResources().getString(R.string.low_blood_ya));
		} else if ("1".equals(result.getSTATUS())) {
			stateTextView.setText(mContext.getResources().getString(R.string.normal));
		} else {
			stateTextView.setText(mContext.getResources().getString(R.string.hypertension));
		}

		TextView descTextView = (TextView) mJkxView.findViewById(R.id.tv_desc);
		// A null or empty description shows the none string.
		if (result.getDESC() == null || result.getDESC().length() <= 0) {
			descTextView.setText(mContext.getResources().getString(R.string.none));
		} else {
			descTextView.setText(result.getDESC());
		}

		TextView dateTextView = (TextView) mJkxView.findViewById(R.id.barDate);
		TextView timeTextView = (TextView) mJkxView.findViewById(R.id.tv_time);
		// Time text has to match the yyyy-MM-dd HH:mm pattern; anything else goes to the catch
		// below.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			dateTextView.setText(DateFormatUtil.formatDate(format.parse(result.getTIME())));
			timeTextView.setText(DateFormatUtil.formatTime(format.parse(result.getTIME())));
		} catch (ParseException e) {
			dateTextView.setText(result.getTIME());
		}

		// 医生建议
		ViewGroup adviceArray = (ViewGroup) mJkxView.findViewById(R.id.doctor_advice_array);
		// Clearing first keeps a second setRecord from stacking duplicate advice rows.
		adviceArray.removeAllViews();
		// A null advice list counts as zero rows.
		int count = result.getmList() == null ? 0 : result.getmList().size();
		for (int i = 0; i < count; i++) {
			// Declared final so the listeners below capture this row's advice, not the last one in
			// the loop.
			final DoctorAdviceResponse advice = result.getmList().get(i);
			View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_advice_item, null);
			adviceArray.addView(view);
			((TextView) view.findViewById(R.id.tv_doctor_name)).setText(advice.getD_NAME()
					+ " " + mContext.getResources().getString(R.string.doctor));
			((TextView) view.findViewById(R.id.tv_doctor_advice)).setText(advice.getADVICE());
			// 向医生咨询
			view.findViewById(R.id.tv_ask).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("userId", advice.getD_ID());
					bundle.putString("userName", advice.getD_NAME());
					mEventCallBack.onEvent2(6, bundle);
				}
			});
			final Button evaButton = (Button) view.findViewById(R.id.bt_evaluation);
			// 已评价的建议不能再评价
			if ("1".equals(advice.getE_STATUS())) {
				evaButton.setText(mContext.getResources().getString(R.string.already_pingjia));
				evaButton.setBackgroundResource(R.drawable.bg_shap_button_5);
				evaButton.setFocusable(false);
				evaButton.setClickable(false);
			} else {
				evaButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the most recently tapped button is kept; tapping another row's
						// button before the result arrives replaces it.
						evaluatingButton = evaButton;
						Bundle bundle = new Bundle();
						bundle.putString("RECORD_ID", advice.getID());
						bundle.putString("RECORD_TYPE", "1");
						bundle.putString("DOCTOR_ID", advice.getD_ID());
						mEventCallBack.onEvent2(3, bundle);
					}
				});
			}
		}
	}

	/**
	 * 评价页返回 "1" 时把刚才点击的评价按钮置为已评价；其他值不处理
	 */
	public void markEvaluated(Object object, String message) {
		// The String "1" is required, not an Integer, and the message is not read. Clearing the
		// field after marking means a repeated result changes nothing.
		if ("1".equals(object) && evaluatingButton != null) {
			evaluatingButton.setText(mContext.getResources().getString(R.string.already_pingjia));
			evaluatingButton.setBackgroundResource(R.drawable.bg_shap_button_5);
			evaluatingButton.setFocusable(false);
			evaluatingButton.setClickable(false);
			evaluatingButton.setOnClickListener(null);
			evaluatingButton = null;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right: {
			// 删除本条记录
			if (record == null) {
				return;
			}
			BloodPressureEvaluateRequest request = new BloodPressureEvaluateRequest();
			// Only the record ID is sent; the handler of event 2 decides what is removed.
			request.setId(record.getID());
			mEventCallBack.onEvent2(2, request);
			break;
		}
		case R.id.bt_send_doctor: {
			if (record == null) {
				return;
			}
			// SEND_STATUS "1" 表示已经发送过
			if ("1".equals(record.getSEND_STATUS())) {
				// Which toast shows depends on the advice list: null gives record_sended,
				// otherwise no_again_send.
				if (record.getmList() == null) {
					ToastUtil.show(mContext, mContext.getResources().getString(R.string.record_sended), 0);
				} else {
					ToastUtil.show(mContext, mContext.getResources().getString(R.string.no_again_send), 0);
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("RECORD_ID", record.getID());
				// RECORD_TYPE 1：血压
				bundle.putString("RECORD_TYPE", "1");
				bundle.putString("MEMBER_ID", record.getMEMBER_ID());
				mEventCallBack.onEvent2(4, bundle);
			}
			break;
		}
		case R.id.continueadd: {
			Bundle bundle = new Bundle();
			// Continue works even without a record and then sends a null MEMBER_ID.
			bundle.putString("MEMBER_ID", record == null ? null : record.getMEMBER_ID());
			mEventCallBack.onEvent2(5, bundle);
			break;
		}
		default:
			break;
		}
	}
}
