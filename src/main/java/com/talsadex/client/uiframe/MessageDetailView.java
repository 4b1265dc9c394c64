/*
 * Read-only detail screen for one system message. initJkxData finds the three text views that
 * showMessage later fills, so showMessage must come after the view is initialised. The back button
 * is the only input and sends event 1 with no data.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;

/**
 * 系统消息详情（fragment 157）：显示消息列表里点开的一条消息。返回键发事件 1。
 * 版式与通知详情相同，用同一个布局。
 */
public class MessageDetailView extends BaseJkxFragment implements View.OnClickListener {

	private TextView titleView;
	private TextView dateView;
	private TextView contentView;

	public MessageDetailView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_notification_detail_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		// These fields are null until here, and showMessage relies on them.
		titleView = (TextView) mJkxView.findViewById(R.id.tv_title);
		dateView = (TextView) mJkxView.findViewById(R.id.tv_date);
		contentView = (TextView) mJkxView.findViewById(R.id.tv_content);
	}

	private void initTitleBar() {
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.message_detail);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered, so any other id is ignored.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		default:
			break;
		}
	}

	/**
	 * 标题是列表按消息类型写进消息里的名称，下面是时间和正文。消息为 null 时什么也不显示。
	 */
	public void showMessage(JkxSystemMessageResponse message) {
		// A null message leaves any earlier text on screen.
		if (message == null) {
			return;
		}
		titleView.setText(message.getTitile());
		dateView.setText(message.getMSG_CTIME());
		contentView.setText(message.getMSG_TEXT());
	}
}
