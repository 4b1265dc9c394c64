/*
 * Screen for rating a doctor. It inflates the evaluation layout and wires the back and commit
 * buttons. On commit it checks the star rating and the text, throttles repeated taps and passes a
 * filled request to the event callback. setArguments and setTarget must be called before a commit,
 * because buildRequest reads the bundle's record, doctor and record-type ids and the target's
 * coordinates. Event codes are 1 for back, 2 with the request, and 3 with a message text.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.request.obj.LocationInfo;

import java.util.Calendar;

/**
 * 评价医生界面
 */
public class EvaluatePage extends BaseView implements View.OnClickListener {

	/**
	 * Minimum gap, in milliseconds, between two accepted commits; a tap that comes sooner after
	 * the last accepted one gets the too-fast message instead.
	 */
	public static final int CLICK_INTERVAL_MS = 1000;
	/**
	 * One object reused on every commit: buildRequest overwrites its fields, so getRequest returns
	 * whatever the last commit built.
	 */
	private DoctorInfo evaluateRequest = new DoctorInfo();
	private Bundle args;
	private long lastClickTime = 0;

	private Button commitButton;
	private RatingBar ratingBar;
	private LocationInfo target;

	private EditText contentEdit;

	public void setTarget(LocationInfo target) {
		this.target = target;
	}

	public EvaluatePage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_evaluate_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
		bindListeners();
	}

	private void initTitleBar() {
		Button backButton = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);// 显示返回button
		backButton.setOnClickListener(this);

		TextView titleView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleView.setText("评价医生");
	}

	private void initViews() {
		commitButton = (Button) mJkxView.findViewById(R.id.bt_commit);

		ratingBar = (RatingBar) mJkxView.findViewById(R.id.ratingbar);

		contentEdit = (EditText) mJkxView.findViewById(R.id.et_content);

	}

	private void bindListeners() {
		commitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.bt_commit:
			// The rating is truncated to an int, so 2.5 stars becomes 2 and any rating below 1
			// counts as no score.
			int score = (int) ratingBar.getRating();
			if (score == 0) {
				mEventCallBack.onEvent2(3,
						"您未选择评分！");
				break;
			}
			long nowTime = Calendar.getInstance().getTimeInMillis();
			// lastClickTime is updated before the content check, so a commit rejected for empty
			// text still starts the 1000 ms window.
			if (nowTime - lastClickTime > CLICK_INTERVAL_MS) {
				lastClickTime = nowTime;
				DoctorInfo rq = buildRequest();
				if (rq.getEvaluateContent() == null || rq.getEvaluateContent().trim().length() < 1) {
					mEventCallBack.onEvent2(3,
							"评论内容不能为空，请填写相关评论内容");
					break;
				}

				// Replaces the target coordinates that buildRequest just set with the values from
				// getLongtitude and getLattitude, turned into strings.
				rq.setLongitude(getLongtitude() + "");
				rq.setLatitude(getLattitude() + "");
				mEventCallBack.onEvent2(2, rq);
			} else {
				mEventCallBack.onEvent2(3,
						"点击提交按钮过快!");
			}
			break;
		}
	}

	private DoctorInfo buildRequest() {
		int score = (int) ratingBar.getRating();
		evaluateRequest.setRecordId(args.getString("RECORD_ID"));
		evaluateRequest.setDoctorId(args.getString("DOCTOR_ID"));
		evaluateRequest.setEvaluateContent(contentEdit.getText().toString());
		evaluateRequest.setEvaluateScore(Integer.toString(score));
		evaluateRequest.setLongitude(Double.toString(target.getLongitude()));
		evaluateRequest.setLatitude(Double.toString(target.getLatitude()));
		evaluateRequest.setRecordType(args.getString("RECORD_TYPE"));
		return evaluateRequest;
	}

	public DoctorInfo getRequest() {
		return evaluateRequest;
	}

	public void setArguments(Bundle args) {
		this.args = args;
	}

}
