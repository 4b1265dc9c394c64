/*
 * Rating screen where the user scores a doctor with stars and text, and the result goes to the
 * callback. setDoctorId must be called before submitting, because the request takes doctorId as
 * stored; if it never was, DOCTOR_ID is null. onClick checks the rating first and the text second.
 * It then either reports a hint as event 3 or sends a filled JkxEvaluateRequest as event 2.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.JkxEvaluateRequest;

/**
 * 聊天后评价医生（86）：星级和评价内容。事件：1 关闭，2 提交（JkxEvaluateRequest，坐标由页面填），3 提示文字。
 */
public class EvaluateView extends BaseView implements View.OnClickListener {

	private RatingBar ratingBar;
	private EditText contentEdit;
	private String doctorId;

	public EvaluateView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_evaluate_view, null);
	}

	@Override
	protected void initJkxData() {
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText("评价医生");
		ratingBar = (RatingBar) mJkxView.findViewById(R.id.ratingbar);
		contentEdit = (EditText) mJkxView.findViewById(R.id.et_content);
		Button commitButton = (Button) mJkxView.findViewById(R.id.bt_commit);
		commitButton.setOnClickListener(this);
	}

	/**
	 * 被评价的医生（聊天对方的账号）。
	 */
	public void setDoctorId(Object doctorId) {
		// Accepts any object and stores its toString, so a numeric id and a string id both work;
		// null stays null.
		this.doctorId = doctorId == null ? null : doctorId.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.bt_commit:
			// The cast drops fractions: 3.5 stars becomes 3, and 0.5 becomes 0, which counts as no
			// rating.
			int score = (int) ratingBar.getRating();
			String content = contentEdit.getText().toString();
			if (score == 0) {
				mEventCallBack.onEvent2(3, "您未选择评分！");
			} else if (content.trim().length() < 1) {
				mEventCallBack.onEvent2(3, "评论内容不能为空，请填写相关评论内容");
			} else {
				JkxEvaluateRequest request = new JkxEvaluateRequest();
				request.setDOCTOR_ID(doctorId);
				request.setSCORE(Integer.toString(score));
				request.setCONTENT(content);
				mEventCallBack.onEvent2(2, request);
			}
			break;
		default:
			break;
		}
	}
}
