package com.talsadex.client.chat;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * 自定义消息行：聊天页的消息列表先问它要行的类型和行视图，它不认的消息（类型 0、行为 null）按普通文字显示。
 */
public interface ChatRowProvider {

	/** 自定义行类型的个数，类型号为 1 到这个数 */
	int getCustomChatRowTypeCount();

	/** 消息的自定义行类型，0 表示不是自定义消息 */
	int getCustomChatRowType(EMMessage message);

	/** 消息的行视图，null 表示不是自定义消息 */
	ChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
