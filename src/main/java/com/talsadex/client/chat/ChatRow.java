/*
 * Builds a horizontal row that holds one TextView bubble and binds it to a message through
 * setUpView. Both the constructor and later reuse call setUpView. It records the message and
 * position, sets the side and colour, and then calls onSetUpView to fill the bubble. Because the
 * constructor calls this hook, a subclass override runs before that subclass's own fields are
 * initialized.
 */
package com.talsadex.client.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;

/**
 * 聊天列表中的一行：一条消息的气泡，自己发的靠右，收到的靠左。子类改写 onSetUpView 决定气泡里显示什么。
 */
public class ChatRow extends LinearLayout {

	protected final Context context;
	protected final BaseAdapter adapter;
	protected EMMessage message;
	protected int position;
	protected TextView bubble;

	public ChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context);
		this.context = context;
		this.adapter = adapter;
		setOrientation(HORIZONTAL);
		// Rows get 8 dp of horizontal and 4 dp of vertical padding. At density 1.5, for example,
		// dp(8) is (int)(12 + 0.5) = 12 pixels, and the vertical padding is 6.
		int padding = dp(8);
		setPadding(padding, padding / 2, padding, padding / 2);
		bubble = new TextView(context);
		bubble.setPadding(padding, padding, padding, padding);
		bubble.setTextColor(Color.BLACK);
		addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setUpView(message, position);
	}

	/**
	 * 行被复用时换上另一条消息。
	 */
	public void setUpView(EMMessage message, int position) {
		this.message = message;
		this.position = position;
		if (message.direct == EMMessage.Direct.SEND) {
			setGravity(Gravity.RIGHT);
			bubble.setBackgroundColor(Color.rgb(0xB2, 0xE2, 0x81));
		} else {
			setGravity(Gravity.LEFT);
			bubble.setBackgroundColor(Color.WHITE);
		}
		onSetUpView();
	}

	public EMMessage getMessage() {
		return message;
	}

	protected void onSetUpView() {
		bubble.setText(getText(message));
	}

	/** 文字消息的内容，其他消息为空串 */
	protected static String getText(EMMessage message) {
		MessageBody body = message.getBody();
		if (body instanceof TextMessageBody) {
			String text = ((TextMessageBody) body).getMessage();
			return text == null ? "" : text;
		}
		return "";
	}

	private int dp(int value) {
		// Adding 0.5 before the cast rounds to the nearest pixel instead of truncating.
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
