/*
 * Shows the playback page for one heart detection, created from page number 173. The detection
 * comes from the "heart_detect_detail" argument, and playback stops when the fragment is
 * destroyed. PlayCallback maps the page's five event codes to closing, submitting a PatientRecord,
 * or opening fragment 170, 174 or 100. Results and errors go to a handler backed by
 * HeartCustodyPlayHandler with what codes 1 and 2.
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
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FetalHeartPlayPage;

public class JkxHeartCustodyPlayFragment extends FragmentParent{

	
	/**
	 * Event codes as the page raises them; PlayCallback switches on these values.
	 */
	public static final int EVENT_BACK = 1, EVENT_SUBMIT_RECORD = 2, EVENT_OPEN_PAGE = 3, EVENT_OPEN_SEND = 4,
							 EVENT_OPEN_PANEL = 5;
	/**
	 * onResponse posts stateOne and onError posts stateTwo, the same values the home fragment uses
	 * for MSG_SHOW_DETAIL and MSG_SHOW_ERROR.
	 */
	private final int stateOne = 1, stateTwo = 2, stateThree = 3, stateFour = 4;
	MessageHandlers.MessageListener callback14;
	MessageHandlers.ListenerHandler handler;
	
	public JkxHeartCustodyPlayFragment() {
		// The listener is built first because createWithListener takes it as an argument.
		callback14 = new HeartCustodyPlayHandler(this);
		handler = MessageHandlers.createWithListener(this, callback14);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle data = getArguments();
		if (data != null) {
			// Bundle.getSerializable returns null when the key is absent, and that null is passed
			// to setDetectData unchanged.
			JkxQueryHeartDetectResponse detect = (JkxQueryHeartDetectResponse)data.getSerializable("heart_detect_detail");
			((FetalHeartPlayPage)uiFrame).setDetectData(detect);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		((FetalHeartPlayPage)uiFrame).stopPlayback();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(173, getActivity(), new PlayCallback());

		return uiFrame.getJkxView();
	}
	
	class PlayCallback implements EventCallback{
		@Override
		public void onEvent2(int event, Object obj){
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case EVENT_SUBMIT_RECORD:
			{
				// The page must pass a PatientRecord with this event, or the cast throws.
				PatientRecord record = (PatientRecord)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).submitRecord(getCallback(), record);
				sendNetRequest(packet, false);
			}
				break;
			case EVENT_OPEN_PAGE:
				((JkxContentActivity)getActivity()).showFragment(170, null);
				break;
			case EVENT_OPEN_SEND:
				((JkxContentActivity)getActivity()).showFragment(174, (Bundle)obj);
				break;
			case EVENT_OPEN_PANEL:
				((JkxContentActivity)getActivity()).showFragment(100, (Bundle)obj);
				break;
			default:
				break;
			}
		}
	}
	
	
	@Override
	protected void onResponse(int action, JkxResponseBase rsp) {
		// The pooled message targets handler, so handling moves to the handler's thread; only the
		// response object travels, not the action code.
		Message msg = Message.obtain(handler);
		msg.what = stateOne;
		msg.obj = rsp;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int action, String errorMsg) {
		Message msg = Message.obtain(handler);
		msg.what = stateTwo;
		msg.obj = errorMsg;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int action) {
		
	}

	@Override
	protected void onResult(int what, Object obj) {
	}
	
}
