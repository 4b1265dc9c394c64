/*
 * Edits personal body information for the bracelet on page 156, and the page receives the
 * application's UserInfo once it exists. The save action sends the page's BodyRequest over the
 * network. Every response is posted to messenger, which wraps PersonalInfoHandler, with what 3,
 * and every error with what 2. The close action only closes the screen.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.app.client.fragment.ListenerHandler.MessageListener;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BodyRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PersonalInfoView;

public class JkxBraceletPersoalInfoFragment extends FragmentParent {
	
	/**
	 * saveCode, 2, marks errors, and responseCode, 3, marks every successful response regardless
	 * of its request code.
	 */
	private final int saveCode = 2;
	private final int responseCode = 3;
	/**
	 * This holds the last BodyRequest sent by the save action and stays null until the first save.
	 */
	BodyRequest request1;
	public static final int ACTION_1 = 1;// 返回
	public static final int ACTION_2 = 2;// 保存
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		UserInfo user = ((JkxApp) getActivity().getApplication()).getHelper();
		((PersonalInfoView) uiFrame).setUserInfo(user);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Activity activity = getActivity();
		JkxApp app = (JkxApp) activity.getApplication();
		uiFrame = app.getUiFrame().createPage(156, activity,
				new PersonalInfoActionCallback());
		return uiFrame.getJkxView();
	}

	class PersonalInfoActionCallback implements EventCallback {

		@Override
		public void onEvent2(int eventCode, Object eventSource) {
			switch (eventCode) {
			case ACTION_1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_2:
				// eventSource must be a BodyRequest built by the page, or the cast throws.
				request1 = (BodyRequest) eventSource;
				BasePacket sendBodyRequest = NetClient.from(getActivity())
						.sendBodyRequest(getCallback(), request1);
				sendNetRequest(sendBodyRequest, false);
				break;
			default:
				break;
			}
		}
		
	}
	
	
	/**
	 * callback5 must be initialized before messenger, which is built from it when the fields
	 * initialize in order.
	 */
	MessageListener callback5 = new PersonalInfoHandler(this);

	ListenerHandler.MessageHandler messenger = ListenerHandler.createWithListener(this,
			callback5);

	@Override
	protected void onResponse(int action, JkxResponseBase result) {
		Message msg = new Message();
		// The real request code in action is replaced by responseCode, so the handler sees one
		// code for all responses.
		msg.what = responseCode;
		msg.obj = result;
		messenger.sendMessage(msg);
	}

	@Override
	protected void onError(int code, String errorMessage) {
		Message msg = new Message();
		msg.what = saveCode;
		msg.obj = errorMessage;
		messenger.sendMessage(msg);
	}

	@Override
	protected void onResult(int code, Object data) {
		
	}

	@Override
	protected void onStatus(int status) {
		
	}
	
}
