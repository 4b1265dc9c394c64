/*
 * Adds chat-event handling and a network error banner to the conversation list. While resumed it
 * listens for new, offline and list-changed events, and it refreshes on new messages or list
 * changes. Each onResume also refreshes and starts ChatService.
 */
package com.talsadex.client.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.util.NetUtils;
import com.talsadex.client.R;

public class ConversationListFragment extends EaseConversationListFragment implements EMEventListener{
	private TextView networkErrorText;

	@Override
	public void onResume() {
		super.onResume();
		// 注册受监听的事件
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });
		refresh();
		ChatService service = ChatService.getInstance();
		service.start(getActivity());
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Undoes the onResume registration so no events reach a stopped fragment.
		EMChatManager.getInstance().unregisterEventListener(this);
	}
	@Override
	protected void initView() {
		super.initView();
		LinearLayout errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
		errorItemContainer.addView(errorView);
		// Kept so onConnectionDisconnected can change the banner text later.
		networkErrorText=(TextView) errorView.findViewById(R.id.tv_connect_errormsg);
	}
	
	@Override
	protected void setUpView() {
		super.setUpView();
		registerForContextMenu(conversationListView);
		 conversationListView.setOnItemClickListener(new ConversationItemClickListener(this));	        
	}

	
	protected void onConnectionDisconnected() {
		super.onConnectionDisconnected();
		// With a network present the chat server is reported unreachable; with none, the
		// no-network message is shown.
		if(NetUtils.hasNetwork(getActivity())) {
			networkErrorText.setText(R.string.can_not_connect_chat_server_connection);
		}else{
			networkErrorText.setText(R.string.the_current_network);
		}
	}
	
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		// Other events, including offline messages, take no action here.
		case EventNewMessage: // 接收新消息
			refresh();
			break;
		case EventConversationListChanged: // 会话列表受影响
			refresh();
			break;
		}
	}
}
