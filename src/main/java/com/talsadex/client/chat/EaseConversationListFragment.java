/*
 * Lists every conversation that has messages, newest last message first, with the peer's display
 * name, unread count, a one-line preview and the time. onActivityCreated runs initView, which
 * builds the title bar, a hidden error frame and the list, then setUpView, which attaches the
 * adapter, sets the error frame from the SDK connection state and loads the data. refresh is the
 * only reload path: from any thread it hops to the main looper, replaces conversationList in place
 * and checks the connection again. Names come from the static map EaseChatFragment fills, so a
 * peer shows as its account until a chat with a name has been opened in this process.
 */
package com.talsadex.client.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话列表：每个有消息的会话一行（对方名字、最后一条消息、时间、未读数），最近的在前；
 * 和聊天服务器断开时在列表上方显示 errorItemContainer。
 */
public class EaseConversationListFragment extends Fragment {

	/**
	 * Has no children here; only its visibility follows the connection state.
	 */
	protected FrameLayout errorItemContainer;
	protected ListView conversationListView;
	protected TextView titleView;
	/**
	 * Final and refilled in place, so the adapter and getItem always read the same list.
	 */
	protected final List<EMConversation> conversationList = new ArrayList<EMConversation>();
	private LinearLayout rootView;
	private ConversationAdapter adapter;
	/**
	 * Bound to the main looper, so refresh can post to it from any thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = new LinearLayout(getActivity());
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView creates the views that setUpView and refresh use, so it must run first.
		initView();
		setUpView();
	}

	protected void initView() {
		Context context = getActivity();
		// Same title bar builder as the chat screen; its back button finishes the host activity.
		titleView = EaseChatFragment.addTitleBar(this, rootView);
		titleView.setText("咨询消息");

		errorItemContainer = new FrameLayout(context);
		// Hidden until setUpView checks the connection.
		errorItemContainer.setVisibility(View.GONE);
		rootView.addView(errorItemContainer, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		conversationListView = new ListView(context);
		// Zero height with weight 1 makes the list fill the space under the title and error frame.
		rootView.addView(conversationListView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	protected void setUpView() {
		adapter = new ConversationAdapter();
		conversationListView.setAdapter(adapter);
		// Sets the error frame before the first load; refresh checks again right after.
		if (EMChatManager.getInstance().isConnected()) {
			onConnectionConnected();
		} else {
			onConnectionDisconnected();
		}
		refresh();
	}

	/**
	 * Protected hooks a subclass can override; in this class they run only from setUpView and
	 * refresh.
	 */
	protected void onConnectionConnected() {
		errorItemContainer.setVisibility(View.GONE);
	}

	protected void onConnectionDisconnected() {
		errorItemContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 重读会话列表；不在主线程调用时转到主线程。
	 */
	public void refresh() {
		// Called off the main thread, it posts itself and returns; the posted call passes this
		// check and does the work.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					refresh();
				}
			});
			return;
		}
		// Before setUpView there is no adapter, so early or posted calls do nothing.
		if (adapter == null) {
			return;
		}
		conversationList.clear();
		// The snapshot is rebuilt completely on each refresh, never merged.
		conversationList.addAll(loadConversationList());
		adapter.notifyDataSetChanged();
		// Null only before initView has run.
		if (errorItemContainer != null) {
			if (EMChatManager.getInstance().isConnected()) {
				onConnectionConnected();
			} else {
				onConnectionDisconnected();
			}
		}
	}

	/**
	 * 有消息的会话，按最后一条消息的时间从新到旧。
	 */
	protected List<EMConversation> loadConversationList() {
		List<EMConversation> list = new ArrayList<EMConversation>();
		// Iterates a copy of the SDK map's values rather than the map itself.
		for (EMConversation conversation : new ArrayList<EMConversation>(
				EMChatManager.getInstance().getAllConversations().values())) {
			// The sort reads each conversation's last message, so conversations without messages
			// are left out first.
			if (conversation.getMsgCount() > 0) {
				list.add(conversation);
			}
		}
		Collections.sort(list, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation a, EMConversation b) {
				long ta = a.getLastMessage().getMsgTime();
				long tb = b.getLastMessage().getMsgTime();
				// Descending by time: with ta 2000 and tb 1000 the result is -1, so a comes first;
				// comparing instead of subtracting avoids long-to-int overflow. Collections.sort
				// is stable, so equal times keep the map's order.
				return ta == tb ? 0 : (ta > tb ? -1 : 1);
			}
		});
		return list;
	}

	public EMConversation getItem(int position) {
		// Indexes the last snapshot; a position past its end throws.
		return conversationList.get(position);
	}

	/** 对方的显示名：聊天页记下的名字，没有时用账号 */
	public static String getDisplayName(EMConversation conversation) {
		// Keyed by account and filled only when a chat screen opened with both account and name.
		String name = EaseChatFragment.userNames.get(conversation.getUserName());
		return name != null ? name : conversation.getUserName();
	}

	class ConversationAdapter extends BaseAdapter {

		/**
		 * No year in the pattern; it formats in the device time zone and is used only from getView
		 * on the UI thread.
		 */
		private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

		@Override
		public int getCount() {
			return conversationList.size();
		}

		@Override
		public Object getItem(int position) {
			return conversationList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = getActivity();
			// A new row is built on every call; convertView is not reused.
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			// 10 dp in pixels: at density 2.0 the padding is 20 px on each side.
			int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
			row.setPadding(padding, padding, padding, padding);
			EMConversation conversation = conversationList.get(position);
			EMMessage last = conversation.getLastMessage();

			TextView nameView = new TextView(context);
			nameView.setTextSize(16);
			nameView.setTextColor(Color.BLACK);
			int unread = conversation.getUnreadMsgCount();
			// The unread count goes in full-width parentheses: 3 unread gives the name followed by
			// "（3）", and 0 adds nothing.
			nameView.setText(getDisplayName(conversation) + (unread > 0 ? "（" + unread + "）" : ""));
			row.addView(nameView);

			TextView messageView = new TextView(context);
			messageView.setSingleLine(true);
			// A conversation without a last message shows an empty preview.
			messageView.setText(last == null ? "" : ChatRow.getText(last));
			row.addView(messageView);

			TextView timeView = new TextView(context);
			timeView.setTextSize(12);
			timeView.setText(last == null ? "" : format.format(new Date(last.getMsgTime())));
			row.addView(timeView);
			return row;
		}
	}
}
