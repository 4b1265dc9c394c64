/*
 * Detail screen for one notification. initJkxData sets the title bar and finds four text views.
 * showNotification then fills them from a JkxServiceNotificationResponse, and back sends event 0
 * through the inherited callback. A message id is handled separately: setMessageId stores it from
 * a JkxSystemMessageResponse, and submitMessage sends it inside a RecordKey as event 1. So
 * setMessageId has to come before submitMessage, or slot1 is null.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.RecordKey;
import com.talsadex.client.rsp.obj.JkxServiceNotificationResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

public class NotificationDetailView extends BaseJkxFragment implements OnClickListener
{
	private TextView titleView;
	private TextView dateView;
	private TextView contentView;
	private TextView postMemberView;
	/**
	 * Kept only between setMessageId and submitMessage; showNotification does not set it.
	 */
	private String msgId;

	public NotificationDetailView(Context context,
			EventCallback eventCallback)
	{
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout()
	{
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_notification_detail_view, null);
	}

	@Override
	protected void initJkxData()
	{
		setupTitleBar();
		findViews();
	}

	private void findViews()
	{
		titleView = (TextView) mJkxView.findViewById(R.id.tv_title);
		dateView = (TextView) mJkxView.findViewById(R.id.tv_date);
		contentView = (TextView) mJkxView.findViewById(R.id.tv_content);
		postMemberView = (TextView) mJkxView.findViewById(R.id.tv_post_member);
	}

	public void bindHandler(Handler handler)
	{
		ViewHandlerUtil.attachHandler(mJkxView
				.findViewById(R.id.jkx_title_center), handler);
	}

	private void setupTitleBar()
	{
		Button leftImageBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		leftImageBtn.setVisibility(View.VISIBLE);
		leftImageBtn.setOnClickListener(this);
		TextView titleCenter = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleCenter.setText("通知");
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(0, null);
				break;
		}
	}

	/**
	 * Needs findViews to have run; before initJkxData every target view is null.
	 */
	public void showNotification(JkxServiceNotificationResponse response)
	{
		titleView.setText(response.getTITLE());
		dateView.setText(response.getCTIME());
		// Two ideographic spaces are placed before the content to indent its first line.
		contentView.setText("　　"+response.getCONTENT());
		postMemberView.setText(response.getSIGN());
	}
	
	/**
	 * Builds a new RecordKey on each call, so repeated calls send the same id again.
	 */
	public void submitMessage(){
		RecordKey recordKey = new RecordKey();
		recordKey.setSlot1(msgId);
		mEventCallBack.onEvent2(1, recordKey);
	}

	public void setMessageId(JkxSystemMessageResponse systemMessageResponse)
	{
		msgId = systemMessageResponse.getMSG_ID();
	}

}
