/*
 * Hosts the page that createPage builds for number 168, passes it a member id from the fragment
 * arguments, and ties the page's resources to the fragment lifecycle. The page registers its
 * connect callback on each resume, releases resources on each pause and releases devices on
 * destroy. HomePageCallback turns page events into actions: close, submit a PatientRecord over
 * NetClient, or open fragment 170 with a Bundle. Network responses and errors are posted as
 * messages to one handler backed by HeartCustodyHomeHandler.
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
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FetalCustodyHomePage;

public class JkxHeartCustodyHomePageFragment extends FragmentParent{

	/**
	 * Values of msg.what for the handler: onResponse posts MSG_SHOW_DETAIL with the response
	 * object, and onError posts MSG_SHOW_ERROR with the error text.
	 */
	public static final int MSG_SHOW_DETAIL = 1, MSG_SHOW_ERROR = 2,
							MSG_OPEN_PAGE = 3;
	private final int stateOne = 1, stateTwo = 2, stateThree = 3, stateFour = 4;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// By onActivityCreated, onCreateView has already assigned uiFrame, so the cast reaches the
		// created page; any page that is not a FetalCustodyHomePage throws ClassCastException
		// here.
		super.onActivityCreated(savedInstanceState);
		Bundle data = getArguments();
		// With no arguments the page never receives a member id.
		if (data != null) {
			String memberId = data.getString("member_id");
			((FetalCustodyHomePage)uiFrame).setMemberId(memberId);
		}
		
	}
	@Override
	public void onPause() {
		// Paired with onResume: resources are released each time the fragment pauses and the
		// connect callback is registered again each time it resumes.
		super.onPause();
		
		((FetalCustodyHomePage)uiFrame).releaseResources();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		((FetalCustodyHomePage)uiFrame).registerConnectCallback();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		((FetalCustodyHomePage)uiFrame).releaseDevices();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The HomePageCallback passed here receives every event the page raises.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(168, getActivity(), new HomePageCallback());
		return uiFrame.getJkxView();
	}
	
	class HomePageCallback implements EventCallback{
		@Override
		public void onEvent2(int event, Object obj){
			switch (event) {
			case 1:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 2:
			{
				// The page must send a PatientRecord with event 2, or this cast throws.
				PatientRecord record = (PatientRecord)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).submitRecord(getCallback(), record);
				sendNetRequest(packet, false);
			}
				break;
			case 3:
				((JkxContentActivity)getActivity()).showFragment(170, (Bundle)obj);
				break;
			default:
				break;
			}
		}
	}


	@Override
	protected void onResponse(int action, JkxResponseBase rsp) {
		// Message.obtain reuses a pooled message with handler as its target, so sendToTarget runs
		// the handling on the handler's thread, not on the thread that delivered the response.
		Message msg = Message.obtain(handler);
		msg.what = MSG_SHOW_DETAIL;
		msg.obj = rsp;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int action, String errorMsg) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_SHOW_ERROR;
		msg.obj = errorMsg;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int action) {
		
	}
	
	@Override
	protected void onResult(int action, Object obj) {
	}

	/**
	 * Field initializers run in textual order, so callback16 exists before createWithListener
	 * receives it; swapping these two lines would hand the handler a null listener.
	 */
	MessageHandlers.MessageListener callback16 = new HeartCustodyHomeHandler(this);
	MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, callback16);
	
}
