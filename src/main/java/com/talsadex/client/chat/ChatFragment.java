/*
 * Runs a chat screen on top of EaseChatFragment. onAttach reads the peer's id and name from the
 * host ChatActivity's bundle, and setUpView registers this fragment as its own listener for
 * message attributes, bubble clicks, menu items and custom rows. A local broadcast receiver lives
 * from onActivityCreated to onDestroyView and sends each broadcast "evaluation" string as a text
 * message. Text messages flagged as voice or video calls get custom row types and a CallChatRow.
 */
package com.talsadex.client.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.ChatFragmentListener{
	
	private String evaluation;
	private static final int MESSAGE_TYPE_1 = 1; 
	private static final int MESSAGE_TYPE_2 = 2; 
	private static final int MESSAGE_TYPE_3 = 3; 
	private static final int MESSAGE_TYPE_4 = 4;
	
	private static final int ACTION_VIDEO_CALL = 11;
	
	protected ChatBroadcastReceiver receiver;
	public static final String CHAT_ACTION = "com.jkx4da.client.chat.ChatFragment";
	/**
	 * Acts only on CHAT_ACTION, the one action its filter registers, and sends the "evaluation"
	 * extra as a text message of MESSAGE_TYPE_1.
	 */
	public class ChatBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ChatFragment.CHAT_ACTION.equals(intent.getAction())) {
				String evaluation = intent.getStringExtra("evaluation");
				sendTextMessage(evaluation,MESSAGE_TYPE_1);
			}
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires a ChatActivity host; any other host throws ClassCastException. A null
		// bundle leaves the peer id and name unset here.
		Bundle bundle =  ((ChatActivity) getActivity()).getIntentBundle();
		if(bundle != null){
			toChatUserId = bundle.getString("userId");
			toChatUserName = bundle.getString("userName");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each registration here is paired with the unregistration in onDestroyView.
		this.receiver = new ChatFragment.ChatBroadcastReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(ChatFragment.CHAT_ACTION);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.receiver, intentfilter);
	}

	@Override
	public void onDestroyView() {
		// Clearing the field after unregistering means a repeated call skips the unregistration.
		if (this.receiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		super.onDestroyView();
	}

	@Override
	protected void setUpView() {
		// Registers this fragment for the callbacks below before the base setup runs.
		setChatFragmentListener(this);
		super.setUpView();
	}
	
	@Override
	protected void initView() {
		super.initView();
	}
	
	@Override
	public void onAvatarClick(String username) {
		
	}
	
	@Override
	public void onEnterChatDetails() {
		
	}
	
	@Override
	public void onSetMessageAttributes(EMMessage emMessage) 
	{
		// Stamps each outgoing message with the sender's name and avatar URL from the app's
		// UserInfo. A null value skips that attribute.
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
		UserInfo uerInfoHeper = jkxApp.getHelper();
		if(uerInfoHeper.userName != null)
 			emMessage.setAttribute("username", uerInfoHeper.userName);// 用户名称
		if(uerInfoHeper.avatarUrl != null)
			emMessage.setAttribute("URL", uerInfoHeper.avatarUrl);
	}

	@Override
	public boolean onMessageBubbleClick(EMMessage emMessage) 
	{
		try {
			// If "other_type" is missing, getIntAttribute throws EaseMobException and the method
			// returns false. Only a received message with type 1 calls showFragment with 86 and
			// the peer's id and name, and only that case returns true.
			int type = emMessage.getIntAttribute("other_type");
			if(type == 1 ){
				if(emMessage.direct == EMMessage.Direct.RECEIVE){
					Bundle bundle = new Bundle();
					bundle.putString("userId", toChatUserId);
					bundle.putString("userName", toChatUserName);
					((ChatActivity) getActivity()).showFragment(86, bundle);
					return true;
				}
			}
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		switch(itemId){
		// ACTION_VIDEO_CALL is the only item handled, and every item returns false.
		case ACTION_VIDEO_CALL:
			startVideoCall();
		    break;
		}
		
		return false;
	}
	
	/**
	 * 视频通话
	 */
	@SuppressLint("ShowToast")
	protected void startVideoCall() {
		// The call starts only while connected to the chat server; otherwise a toast is shown.
		// isComingCall false marks the call as outgoing, with the peer id as "usernumber".
		if (!EMChatManager.getInstance().isConnected())
			Toast.makeText( getActivity(), R.string.not_connect_to_server, 0).show();
		else {
			startActivity(new Intent(getActivity(),VideoCallActivity.class).putExtra("usernumber", toChatUserId).putExtra("isComingCall", false).putExtra("username", toChatUserName));
			inputMenu.hideExtendMenu();
		}
	}
	
	@Override
	public void onMessageBubbleLongClick(EMMessage emMessage) {
		
	}
	
	@Override
	public ChatRowProvider onSetCustomChatRowProvider() {
		return new CallMessageProvider();
	}
	
	private final class CallMessageProvider implements ChatRowProvider {

		@Override
		public int getCustomChatRowTypeCount() {
			// The custom types are 1 to 4 from getCustomChatRowType; 0 means no custom row.
			return 4;
		}

		@Override
		public int getCustomChatRowType(EMMessage message) {
			int result = 0;
			// is voice call message
			if (message.getType() == EMMessage.Type.TXT) {
				// The voice flag is checked first, so a message with both flags is a voice row. A
				// received voice call gives 2 and a sent one 1; a received video call gives 4 and
				// a sent one 3.
				boolean isVoiceCall = message.getBooleanAttribute(
						"is_voice_call", false);
				if (isVoiceCall) {
					if (message.direct == EMMessage.Direct.RECEIVE) {
						result = 2;
					} else {
						result = 1;
					}
					return result;
				}
				boolean isVideoCall = message.getBooleanAttribute("is_video_call", false);
				if (isVideoCall){
					if (message.direct == EMMessage.Direct.RECEIVE) {
						result = 4;
					} else {
						result = 3;
					}
					return result;
				}
			}
			return 0;
		}

		@Override
		public ChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
			// Both call kinds use CallChatRow; any other message returns null.
			if (message.getType() == EMMessage.Type.TXT
					&& message.getBooleanAttribute("is_voice_call", false))
				return new CallChatRow(getActivity(), message, position, adapter);
			if (message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute("is_video_call", false))
				return new CallChatRow(getActivity(), message, position, adapter);
			else
				return null;
		}
	};
}
