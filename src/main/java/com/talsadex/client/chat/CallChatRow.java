/*
 * Shows a call record as a text bubble with the call kind in front. The kind comes from the
 * is_video_call attribute and is voice when that attribute is absent.
 */
package com.talsadex.client.chat;

import android.content.Context;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * 语音/视频通话记录的消息行：气泡前标出通话类型。
 */
public class CallChatRow extends ChatRow {

	public CallChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onSetUpView() {
		String kind = message.getBooleanAttribute("is_video_call", false) ? "[视频通话] " : "[语音通话] ";
		bubble.setText(kind + getText(message));
	}
}
