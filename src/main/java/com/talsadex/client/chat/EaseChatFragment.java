/*
 * Builds a one-to-one chat screen entirely in code and keeps it in step with the chat SDK.
 * onCreateView returns an empty vertical root. onActivityCreated then runs initView, which adds
 * the title bar, message list and input menu, and setUpView, which sets the title, finds the
 * conversation for toChatUserId, attaches the adapter and wires the list clicks. The adapter keeps
 * no copy of the messages and re-reads the conversation on every call, so refreshMessages is the
 * one redraw path: from onResume, from SDK events posted to the UI thread, and after every send.
 * The peer fields and the listener must be set before onActivityCreated.
 */
package com.talsadex.client.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 单聊界面：标题、和 toChatUserId 的消息列表、输入栏（文字、发送、扩展菜单里的视频通话）。
 * 子类在 onAttach 里给 toChatUserId/toChatUserName 赋值，并用 setChatFragmentListener 接收气泡点击、
 * 扩展菜单点击，给要发的消息加属性，提供自定义消息行。
 */
public class EaseChatFragment extends Fragment implements EMEventListener {

	/** 扩展菜单“视频通话”的 itemId */
	protected static final int ITEM_VIDEO_CALL = 11;

	/**
	 * Host callbacks; every call site in this class checks for a listener first, so with none set
	 * the events are simply ignored. onSetCustomChatRowProvider is asked only once, in setUpView.
	 */
	public interface ChatFragmentListener {
		/** 发送前给消息加扩展属性 */
		void onSetMessageAttributes(EMMessage message);

		/** 进入聊天详情 */
		void onEnterChatDetails();

		/** 点击头像 */
		void onAvatarClick(String username);

		/** 点击气泡，返回 true 表示已处理 */
		boolean onMessageBubbleClick(EMMessage message);

		/** 长按气泡 */
		void onMessageBubbleLongClick(EMMessage message);

		/** 扩展菜单项点击，返回 true 表示已处理 */
		boolean onExtendMenuItemClick(int itemId, View view);

		/** 自定义消息行 */
		ChatRowProvider onSetCustomChatRowProvider();
	}

	/** 聊过的对方账号 → 显示名，会话列表用它显示对方名字 */
	static final Map<String, String> userNames = new Hashtable<String, String>();

	/**
	 * Peer account; while it is null there is no conversation, the list stays empty and
	 * sendTextMessage drops every message.
	 */
	protected String toChatUserId;
	/**
	 * Preferred over the account for the title, and recorded in userNames when both are set.
	 */
	protected String toChatUserName;
	protected ChatInputMenu inputMenu;
	protected ListView messageListView;
	protected TextView titleView;
	/**
	 * Null until setUpView finds toChatUserId; the adapter then shows an empty list and
	 * refreshMessages skips the unread reset.
	 */
	protected EMConversation conversation;
	/**
	 * May stay null; it must be set before onActivityCreated if its row provider is to be used,
	 * because that is fetched only once.
	 */
	protected ChatFragmentListener chatFragmentListener;
	/**
	 * Must not change after setAdapter, because ListView takes the view type count once, when the
	 * adapter is attached.
	 */
	protected ChatRowProvider chatRowProvider;
	private LinearLayout rootView;
	/**
	 * Null until setUpView; refreshMessages uses that to ignore earlier calls.
	 */
	private MessageAdapter messageAdapter;

	@Override
	public void onAttach(Activity activity) {
		// The base class needs nothing at attach time; a subclass that assigns the peer fields
		// here still has to call super.
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only an empty root is returned; its children are added in initView, once
		// onActivityCreated runs.
		rootView = new LinearLayout(getActivity());
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must come first, since setUpView writes into titleView and messageListView,
		// which initView creates.
		initView();
		setUpView();
	}

	/**
	 * 在 rootView 顶部建出标题栏（返回按钮和居中的标题），返回标题文字控件。
	 */
	static TextView addTitleBar(final Fragment fragment, LinearLayout rootView) {
		Context context = fragment.getActivity();
		LinearLayout titleBar = new LinearLayout(context);
		titleBar.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		titleBar.setBackgroundColor(Color.rgb(0x2C, 0xA8, 0xE0));
		Button backButton = new Button(context);
		backButton.setText("返回");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends the whole host activity rather than only removing this fragment.
				fragment.getActivity().finish();
			}
		});
		titleBar.addView(backButton);
		TextView titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		// Zero width with weight 1 gives the title all the space right of the back button, and its
		// gravity centers the text there.
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		// Appended at the current end of rootView, so callers must add the bar before any other
		// child to keep it on top.
		rootView.addView(titleBar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return titleView;
	}

	/**
	 * 建出标题栏、消息列表和输入栏。
	 */
	protected void initView() {
		Context context = getActivity();
		titleView = addTitleBar(this, rootView);

		messageListView = new ListView(context);
		messageListView.setDivider(null);
		// Keeps the list pinned to its bottom whenever the data changes, so new messages scroll
		// into view.
		messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		// Zero height with weight 1 lets the list fill what is left between the title bar and the
		// input menu.
		rootView.addView(messageListView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		// An inner class, because its send button calls this fragment's sendTextMessage.
		inputMenu = new ChatInputMenu(context);
		rootView.addView(inputMenu, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 标题、会话、列表适配器和各个点击。
	 */
	protected void setUpView() {
		// Falls back to the account when no name was given; with both null the title stays empty.
		titleView.setText(toChatUserName != null ? toChatUserName : toChatUserId);
		if (toChatUserId != null) {
			if (toChatUserName != null) {
				// Entries are only put, never removed, so a later chat with another name for the
				// same account overwrites the old one.
				userNames.put(toChatUserId, toChatUserName);
			}
			conversation = EMChatManager.getInstance().getConversation(toChatUserId);
			// Opening the chat counts everything already in the conversation as read.
			conversation.resetUnreadMsgCount();
		}
		// Must run before setAdapter below, since ListView reads getViewTypeCount, which depends
		// on chatRowProvider, as the adapter is attached.
		if (chatFragmentListener != null) {
			chatRowProvider = chatFragmentListener.onSetCustomChatRowProvider();
		}
		messageAdapter = new MessageAdapter();
		messageListView.setAdapter(messageAdapter);
		messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (chatFragmentListener != null) {
					// The list has no headers, so position is directly the index into the
					// conversation's messages.
					chatFragmentListener.onMessageBubbleClick((EMMessage) messageAdapter.getItem(position));
				}
			}
		});
		messageListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (chatFragmentListener != null) {
					chatFragmentListener.onMessageBubbleLongClick((EMMessage) messageAdapter.getItem(position));
				}
				// Always true, so the long press is consumed and no ordinary click follows, with
				// or without a listener.
				return true;
			}
		});
		// First fill of the list, which also moves to the newest message.
		refreshMessages();
	}

	public void setChatFragmentListener(ChatFragmentListener listener) {
		// The bubble and menu handlers read this field when the event happens, so setting it late
		// still works for them, but not for the row provider.
		this.chatFragmentListener = listener;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 还没连上聊天服务器时先登录
		ChatService.getInstance().start(getActivity());
		// All three event types lead to the same full refresh in onEvent.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });
		// Catches up on messages that arrived while the screen was stopped and no listener was
		// registered.
		refreshMessages();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Paired with the registration in onResume; events while hidden are dropped and the next
		// onResume refresh covers them.
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// An event can come after the fragment is detached; with no activity there is nothing to
		// redraw.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		// SDK events may arrive off the main thread, and the list may only be touched on the UI
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshMessages();
			}
		});
	}

	/**
	 * 重读会话的消息，看过的都标为已读。
	 */
	protected void refreshMessages() {
		// Ignores calls that come before setUpView has created the adapter.
		if (messageAdapter == null) {
			return;
		}
		if (conversation != null) {
			// Whatever is on screen counts as read, so messages that trigger a refresh while the
			// chat is open leave no unread count.
			conversation.resetUnreadMsgCount();
		}
		// Enough to show new messages, because the adapter re-reads the conversation on each call.
		messageAdapter.notifyDataSetChanged();
		// An empty list is skipped so setSelection is never called with -1.
		if (messageAdapter.getCount() > 0) {
			messageListView.setSelection(messageAdapter.getCount() - 1);
		}
	}

	/**
	 * 发送一条文字消息。
	 */
	protected void sendTextMessage(String content) {
		// Type 0 means no other_type attribute is added.
		sendTextMessage(content, 0);
	}

	/**
	 * 发送一条文字消息；type 不为 0 时写进扩展属性 other_type（1 为评价）。
	 */
	protected void sendTextMessage(String content, int type) {
		// Empty text or no peer drops the message silently.
		if (content == null || content.length() == 0 || toChatUserId == null) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUserId);
		if (type != 0) {
			// Stored as a string, so type 1 becomes the attribute value "1".
			message.setAttribute("other_type", String.valueOf(type));
		}
		sendMessage(message);
	}

	protected void sendMessage(EMMessage message) {
		if (chatFragmentListener != null) {
			// Attributes are added before the SDK call so they travel with the outgoing message.
			chatFragmentListener.onSetMessageAttributes(message);
		}
		// Sending is asynchronous; the callbacks can run on another thread, which is why onError
		// posts to the UI thread.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
				// Null once the fragment is detached, in which case the failure is not shown.
				final Activity activity = getActivity();
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// Redraws right after handing the message over, without waiting for onSuccess.
		refreshMessages();
	}

	/**
	 * 会话里的消息；自定义行类型排在普通文字行（类型 0）之后。
	 */
	class MessageAdapter extends BaseAdapter {

		/**
		 * Fetched anew on every call; with no conversation a fresh empty list makes the count 0.
		 */
		private List<EMMessage> messages() {
			return conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
		}

		@Override
		public int getCount() {
			return messages().size();
		}

		@Override
		public Object getItem(int position) {
			return messages().get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they shift whenever earlier messages are added.
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Type 0 is the built-in row and custom types follow it; a provider reporting 2 custom
			// types gives 3 in total.
			return 1 + (chatRowProvider == null ? 0 : chatRowProvider.getCustomChatRowTypeCount());
		}

		@Override
		public int getItemViewType(int position) {
			if (chatRowProvider == null) {
				return 0;
			}
			// The provider must return a value from 0 to getViewTypeCount minus 1; with 2 custom
			// types that is 0, 1 or 2, anything else breaks ListView's recycling.
			return chatRowProvider.getCustomChatRowType((EMMessage) getItem(position));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EMMessage message = (EMMessage) getItem(position);
			// ListView hands back only a row of the same view type, so any ChatRow is rebound to
			// the new message instead of rebuilt.
			if (convertView instanceof ChatRow) {
				((ChatRow) convertView).setUpView(message, position);
				return convertView;
			}
			ChatRow row = null;
			if (chatRowProvider != null) {
				// A provider may return null for messages it does not draw, which falls back to
				// the default row.
				row = chatRowProvider.getCustomChatRow(message, position, this);
			}
			if (row == null) {
				row = new ChatRow(getActivity(), message, position, this);
			}
			return row;
		}
	}

	/**
	 * 输入栏：文字框、发送键，“+”展开的扩展菜单里有视频通话。
	 */
	public class ChatInputMenu extends LinearLayout {

		private final EditText editText;
		/**
		 * Starts hidden and is toggled by the + button.
		 */
		private final LinearLayout extendMenu;

		public ChatInputMenu(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setBackgroundColor(Color.WHITE);
			LinearLayout inputBar = new LinearLayout(context);
			inputBar.setOrientation(HORIZONTAL);
			inputBar.setGravity(Gravity.CENTER_VERTICAL);
			editText = new EditText(context);
			// Weight 1 lets the text box take all width the two buttons leave.
			inputBar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			Button moreButton = new Button(context);
			moreButton.setText("+");
			moreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads extendMenu at click time, after the constructor has assigned it below.
					extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			});
			inputBar.addView(moreButton);
			Button sendButton = new Button(context);
			sendButton.setText("发送");
			sendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String content = editText.getText().toString();
					// Whitespace-only input is ignored, but text that passes is sent untrimmed.
					if (content.trim().length() == 0) {
						return;
					}
					// The box is cleared before sending, so a failed send does not leave the text
					// behind.
					editText.setText("");
					sendTextMessage(content);
				}
			});
			inputBar.addView(sendButton);
			addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			extendMenu = new LinearLayout(context);
			extendMenu.setOrientation(HORIZONTAL);
			extendMenu.setVisibility(View.GONE);
			Button videoButton = new Button(context);
			videoButton.setText("视频通话");
			videoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (chatFragmentListener != null) {
						// The button itself is passed as the view; the menu stays open after the
						// click.
						chatFragmentListener.onExtendMenuItemClick(ITEM_VIDEO_CALL, v);
					}
				}
			});
			extendMenu.addView(videoButton);
			addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}

		public void hideExtendMenu() {
			// Same state the + button toggles away from.
			extendMenu.setVisibility(View.GONE);
		}
	}
}
