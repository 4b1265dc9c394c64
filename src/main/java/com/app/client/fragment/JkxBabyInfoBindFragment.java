/*
 * Shows the baby information binding form and sends a BabyInfoRequest when the form submits. Baby
 * info passed in the arguments under a fixed key is filled into the form after the activity is
 * created. Replies are posted to a handler backed by BabyInfoBindHandler with the request type as
 * what. Errors are posted with what 2 and the message text as obj.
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
import com.talsadex.client.request.obj.BabyInfoRequest;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BabyBindView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxBabyInfoBindFragment extends FragmentParent {
	// ACTION
	public final static int ACTION_CLOSE = 1;
	public final static int ACTION_SUBMIT = 2;	
	
	/**
	 * The what value used for every error, whatever errorType the error carries.
	 */
	private final int requestMode = 2;
	
	class BabyInfoActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object object) {
			switch (action) {
			case ACTION_CLOSE:{
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			}
			case ACTION_SUBMIT:{
				// object must be the BabyInfoRequest built by the view.
				BabyInfoRequest babyInfoRequest = (BabyInfoRequest) object;
				BasePacket basePacket = NetClient.getInstance(getActivity()).requestBabyInfoBind(getCallback(), babyInfoRequest);
				sendNetRequest(basePacket, false);	
				break;
			}
			default:
				break;
			}
		}
	}
	@Override
	protected void onStatus(int statusCode) {
	}
	@Override
	protected void onResult(int responseType, Object responseData) {
	}
	
	@Override
	protected void onResponse(int requestType, JkxResponseBase responseData) {
		Message msg = new Message();
		msg.what = requestType;
		msg.obj = responseData;
		handler.sendMessage(msg);		
	}

	@Override
	protected void onError(int errorType, String errorMessage) {
		Message msg = new Message();
		msg.what = requestMode;
		msg.obj = errorMessage;
		handler.sendMessage(msg);						
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		
		if (bundle != null) {
			// Bundle.getSerializable returns null when the key is absent, and that null is passed
			// straight to fillBabyInfo.
			JkxBabyInfoResponse babyInfoResponse = (JkxBabyInfoResponse) bundle.getSerializable("vaccination_babay_info");
			((BabyBindView)uiFrame).fillBabyInfo(babyInfoResponse);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(
				145, getActivity(),new BabyInfoActionListener());
		return uiFrame.getJkxView();
	}
	/**
	 * Must stay above handler, because initializers run in order and createWithListener needs the
	 * listener already built.
	 */
	MessageHandlers.MessageListener listener = new BabyInfoBindHandler(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, listener);		
}
