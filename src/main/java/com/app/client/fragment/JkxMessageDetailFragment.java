/*
 * Shows one system message. onActivityCreated takes a JkxSystemMessageResponse from the
 * "system_message_detail" argument and hands it to the MessageDetailView built in onCreateView.
 * That view's callbacks can request the detail over the network or close the screen. Network
 * responses are posted to uiHandler as what STATE_DONE (3) and errors as STATE_IDLE (2), with the
 * error string as obj.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BodyRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MessageDetailView;

public class JkxMessageDetailFragment extends FragmentParent {

	private final int STATE_IDLE = 2, STATE_DONE = 3;
	FragmentHandlers.HandlerListener handlerListener;
	FragmentHandlers.ListenerHandler uiHandler;

	public static final int MSG_SHOW_TOAST = 1;
	public static final int MSG_SHOW_ERROR = 2;

	public JkxMessageDetailFragment() {
		handlerListener = new MessageDetailHandlerListener(this);
		uiHandler = FragmentHandlers.create(this, handlerListener);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without arguments nothing is shown. onCreateView runs before onActivityCreated, so
		// uiFrame is already set when it is cast here.
		Bundle extras = getArguments();
		if (extras != null) {
			JkxSystemMessageResponse response = (JkxSystemMessageResponse) extras
					.getSerializable("system_message_detail");
			((MessageDetailView) uiFrame).showMessage(response);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createFrame(157, getActivity(), new MessageDetailCallback());
		return uiFrame.getJkxView();
	}

	@Override
	protected void onResponse(int what, JkxResponseBase result) {
		Message localMessage = new Message();
		// Every response gets the same what, whatever its request code.
		localMessage.what = STATE_DONE;
		localMessage.obj = result;
		uiHandler.sendMessage(localMessage);
	}

	@Override
	protected void onError(int what, String error) {
		Message localMessage = new Message();
		localMessage.what = STATE_IDLE;
		localMessage.obj = error;
		uiHandler.sendMessage(localMessage);
	}

	@Override
	protected void onStatus(int localInt) {
	}

	/**
	 * Results are dropped, so only onResponse and onError reach the handler.
	 */
	@Override
	protected void onResult(int paramInt, Object paramObject) {
	}

	/** 操作回调 */
	class MessageDetailCallback implements EventCallback {
		@Override
		public void onEvent2(int paramInt, Object paramObject) {
			// Event 2 sends the view's BodyRequest to fetch the detail. Event 1 asks the content
			// activity to finish if no fragment remains. Any other id does nothing.
			switch (paramInt) {
			default:
				return;
			case 2:
				BodyRequest messageReq = (BodyRequest) paramObject;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestMessageDetail(getCallback(), messageReq);
				sendNetRequest(packet, false);
				return;
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				return;
			}
		}
	}
}
