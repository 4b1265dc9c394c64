/*
 * Shows a menu screen whose rows each report a selection to the host through the event callback
 * with a fixed number. initJkxData sets the title and attaches this view as the click listener for
 * every row, including the exit button. setExitLoginVisible uses the button found there, so it
 * needs initJkxData to have run first. The message row also clears the unread badge and saves a
 * zero message count before it reports.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.MessageInfo;
import com.talsadex.client.storage.PrefsCache;

public class MoreView extends BaseJkxFragment implements View.OnClickListener {
	private Button exitLoginButton;

	public MoreView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_more_view, null);
	}

	@Override
	protected void initJkxData() {
		setTitleText();
		bindListeners();
	}

	public void showMessageCount(int count) {
		Button button = (Button) mJkxView.findViewById(R.id.message_alert);
		// Zero or a negative count hides the badge; for example, 3 shows the badge with the text
		// "3".
		if (count < 1) {
			button.setVisibility(View.GONE);
		} else {
			button.setVisibility(View.VISIBLE);
			button.setText(String.valueOf(count));
		}
	}

	private void markMessagesRead(){
		((Button) mJkxView.findViewById(R.id.message_alert)).setVisibility(View.GONE);
		// Saves a MessageInfo of size 0 under "key_message", so the stored count reads as no
		// unread messages.
		CacheRecord record = new CacheRecord();
		record.setKey("key_message");
		MessageInfo msg = new MessageInfo();
		msg.setSize(0);
		record.setValue(msg);
		PrefsCache.getInstance(mContext).save(record);
	}
	
	private void bindListeners() {
		exitLoginButton = (Button) mJkxView
				.findViewById(R.id.jkx_more_exitLogin);
		exitLoginButton.setOnClickListener(this);
		((LinearLayout) mJkxView
				.findViewById(R.id.jkx_more_change_password))
				.setOnClickListener(this);
		((LinearLayout) mJkxView
				.findViewById(R.id.jkx_more_change_info))
				.setOnClickListener(this);
		((LinearLayout) mJkxView
				.findViewById(R.id.jkx_more_change_phone))
				.setOnClickListener(this);
		((LinearLayout) mJkxView.findViewById(R.id.jkx_more_gnjj))
				.setOnClickListener(this);
		((RelativeLayout) mJkxView.findViewById(R.id.jkx_more_message))
		.setOnClickListener(this);
		((LinearLayout) mJkxView.findViewById(R.id.jkx_more_version))
				.setOnClickListener(this);
		((LinearLayout) mJkxView.findViewById(R.id.jkx_more_share))
		.setOnClickListener(this);
		((LinearLayout) mJkxView.findViewById(R.id.jkx_more_notice))
				.setOnClickListener(this);
		((LinearLayout) mJkxView
				.findViewById(R.id.jkx_more_patient))
				.setOnClickListener(this);
	}

	public void setExitLoginVisible(boolean isVisible) {
		if (isVisible) {
			exitLoginButton.setVisibility(View.VISIBLE);
		} else {
			exitLoginButton.setVisibility(View.GONE);
		}
	}

	private void setTitleText() {
		TextView textView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		textView.setText("\u66f4\u591a");
	}

	@Override
	public void onClick(View v) {
		// Row to event: exit 1, password 2, info 3, phone 4, gnjj 5, message 6, version 7, share
		// 8, notice 9, patient 10.
		switch (v.getId()) {
		case R.id.jkx_more_message:
			// Clears the badge and stored count before the host handles event 6.
			markMessagesRead();
			mEventCallBack.onEvent2(6, null);
			break;
		case R.id.jkx_more_change_password:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.jkx_more_change_info:
			mEventCallBack.onEvent2(3,
					null);
			break;
		case R.id.jkx_more_change_phone:
			mEventCallBack.onEvent2(4,
					null);
			break;
		case R.id.jkx_more_share:
			mEventCallBack.onEvent2(8, null);
			break;
		case R.id.jkx_more_notice:
			mEventCallBack.onEvent2(9, null);
			break;
		case R.id.jkx_more_gnjj:
			mEventCallBack.onEvent2(5, null);
			break;
		case R.id.jkx_more_patient:
			mEventCallBack.onEvent2(10,
					null);
			break;
		case R.id.jkx_more_version:
			mEventCallBack.onEvent2(7,
					null);
			 break;
		case R.id.jkx_more_exitLogin:
			mEventCallBack.onEvent2(1, null);
			break;
		}

	}

}
