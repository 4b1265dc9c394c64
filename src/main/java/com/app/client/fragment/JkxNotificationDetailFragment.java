/*
 * Shows the detail of one notification. Arguments may carry a serialized JkxSystemMessageResponse
 * under "system_message_detail", which the view receives before the handler is bound. After that
 * the view drives requests through NotificationDetailActionListener. A detail request is sent
 * after setTargetClass(JkxServiceNotificationResponse.class). Replies, results and errors all go
 * to NotificationDetailFragmentHandler as pooled Messages: replies and results keep their type as
 * what, and errors use firstPageCode with the error text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordKey;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxServiceNotificationResponse;
import com.talsadex.client.rsp.obj.JkxSystemMessageResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.NotificationDetailView;

public class JkxNotificationDetailFragment extends FragmentParent {

	/**
	 * The view must send 0 to close and 1 to request the detail.
	 */
	public static final int ACTION_CLOSE = 0;
	public static final int ACTION_REQUEST_DETAIL = 1;
	/**
	 * Errors are posted under what = 1, whatever request failed.
	 */
	private final int firstPageCode = 1;
	
    Handler handler = new NotificationDetailFragmentHandler(this);
	
	
	public JkxNotificationDetailFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(203, getActivity(),
				new NotificationDetailActionListener());
    	return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
    	if(bundle != null){
    		// The cast requires the stored Serializable to be a JkxSystemMessageResponse.
    		// setMessageId receives the whole object.
    		JkxSystemMessageResponse msg = (JkxSystemMessageResponse)bundle.getSerializable("system_message_detail");
    		((NotificationDetailView)uiFrame).setMessageId(msg);
    	}
    	((NotificationDetailView)uiFrame).bindHandler(handler);
    	
	}

	@Override
	protected void onResponse(int type, JkxResponseBase result) {
		// Message.obtain(handler) takes a pooled Message with its target already set, so
		// sendToTarget delivers it to this fragment's handler.
		Message message = Message.obtain(handler);
        message.what = type;
        message.obj = result;
        message.sendToTarget();
	}

	@Override
	protected void onError(int type, String result) {
		Message msg = Message.obtain(handler);
		msg.what = firstPageCode;
		msg.obj = result;
		msg.sendToTarget();
	}
	
	/**
	 * Unlike onStatus, results are forwarded just like replies, keyed by their type.
	 */
	@Override
	protected void onResult(int type, Object result) {
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = result;
		msg.sendToTarget();
	}
	

	@Override
	protected void onStatus(int type) {
		
	}
	

	
	class NotificationDetailActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			case ACTION_CLOSE:
				JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
				break;
			case ACTION_REQUEST_DETAIL:
				RecordKey rt = (RecordKey)data;
				BasePacket requestPacket = NetClient.getInstance(getActivity()).requestNotificationDetail(getCallback(), rt);
				// The target class is set before sendNetRequest, so it is in place when the
				// request goes out.
				setTargetClass(JkxServiceNotificationResponse.class);
				sendNetRequest(requestPacket, false);
				break;
			default:
				break;
			}
		}

	}

}
