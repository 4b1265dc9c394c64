/*
 * Screen for rating one message. The caller fills the upper part with showMessage, and
 * submitEvaluation checks the user's stars and text before a Status payload goes to the callback.
 * initJkxData must run first, because showMessage and submitEvaluation use the views it looks up.
 * setHandler attaches the page's Handler to the title view through ViewHandlerUtil.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Status;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 评价一条消息（fragment 120）：上面是被评价的消息（时间、内容、发送人），下面是评分和评价内容。
 * 事件：1 返回，2 提交评价（Status：GRADE 为整数星级，CONTENT 为评价内容），3 提示文字。
 */
public class MessagePjView extends BaseJkxFragment implements View.OnClickListener {

	private TextView timeText;
	private TextView contentText;
	private TextView userNameText;
	private RatingBar ratingBar;
	private EditText contentEdit;

	public MessagePjView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_message_pj_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText(R.string.pj_title);
	}

	private void initViews() {
		timeText = (TextView) mJkxView.findViewById(R.id.tv_date);
		contentText = (TextView) mJkxView.findViewById(R.id.tv_content);
		userNameText = (TextView) mJkxView.findViewById(R.id.tv_name);
		ratingBar = (RatingBar) mJkxView.findViewById(R.id.ratingbar);
		contentEdit = (EditText) mJkxView.findViewById(R.id.et_content);
		Button commitButton = (Button) mJkxView.findViewById(R.id.bt_commit);
		commitButton.setOnClickListener(this);
	}

	/**
	 * 把页面的 Handler 挂到标题上，和其他页面一样。
	 */
	public void setHandler(Handler handler) {
		// Needs mJkxView, so it must be called after the layout is created.
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	/**
	 * 显示被评价的消息。
	 */
	public void showMessage(String msgTime, String msgContent, String msgUserName) {
		timeText.setText(msgTime);
		contentText.setText(msgContent);
		userNameText.setText(msgUserName);
	}

	@Override
	public void onClick(View v) {
		// Back and commit are the only registered clicks.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.bt_commit:
			submitEvaluation();
			break;
		default:
			break;
		}
	}

	/**
	 * 没有评分或没有内容时只提示；星级取整数部分。
	 */
	private void submitEvaluation() {
		// The cast truncates: 4.5 stars sends 4, and a half star becomes 0, which counts as no
		// rating.
		int score = (int) ratingBar.getRating();
		if (score == 0) {
			mEventCallBack.onEvent2(3, "您未选择评分！");
			return;
		}
		// The content is trimmed before both the empty check and sending, so surrounding spaces
		// never reach the request.
		String content = contentEdit.getText().toString().trim();
		if (content.length() == 0) {
			// The hint text comes from the string resources rather than a literal.
			mEventCallBack.onEvent2(3, mContext.getResources().getString(R.string.fabiao_tip));
			return;
		}
		Status status = new Status();
		// Both values go into Status as strings.
		status.setGrade(Integer.toString(score));
		status.setContent(content);
		mEventCallBack.onEvent2(2, status);
	}
}
