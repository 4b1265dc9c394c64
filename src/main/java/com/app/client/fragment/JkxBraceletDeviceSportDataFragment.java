/*
 * Shows the bracelet sport-data page, 153. After the page is created, onActivityCreated hands it
 * the application's UserInfo. Only ACTION_1 is handled, and it closes the screen. Network
 * responses are posted to messenger, which wraps SportDataHandler, with their request code. Errors
 * use errorWhat, 2.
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
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SportDataView;

public class JkxBraceletDeviceSportDataFragment extends FragmentParent {
	
	private final int errorWhat = 2;
	public static final int ACTION_1 = 1;// 返回
	public static final int ACTION_2 = 2;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// uiFrame is set in onCreateView, which runs before onActivityCreated, so the
		// SportDataView cast finds the created page.
		UserInfo user = ((JkxApp) getActivity()
				.getApplication()).getHelper();
		((SportDataView) uiFrame).setUserInfo(user);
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
		uiFrame = app.getUiFrame().createPage(153, activity,
				new SportDataActionCallback());
		return uiFrame.getJkxView();
	}

	class SportDataActionCallback implements EventCallback {

		@Override
		public void onEvent2(int eventCode, Object eventSource) {
			switch (eventCode) {
			case ACTION_1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			default:
				break;
			}
		}
		
	}
	
	
	/**
	 * callback4 is declared before messenger because field initializers run in order, and
	 * messenger needs the listener when it is built.
	 */
	MessageListener callback4 = new SportDataHandler(this);

	ListenerHandler.MessageHandler messenger = ListenerHandler.createWithListener(this,
			callback4);

	@Override
	protected void onResponse(int action, JkxResponseBase result) {
		Message msg = new Message();
		// The request code is passed through as what, so the handler can tell response kinds
		// apart.
		msg.what = action;
		msg.obj = result;
		messenger.sendMessage(msg);
	}

	@Override
	protected void onError(int code, String errorMessage) {
		Message msg = new Message();
		// Errors all share code 2, whatever error code was reported.
		msg.what = errorWhat;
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
