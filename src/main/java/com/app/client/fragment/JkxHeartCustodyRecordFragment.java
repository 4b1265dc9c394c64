/*
 * Hosts the record page built from page number 170, which is also the number the home and play
 * fragments open. The member id from the arguments is kept in memberId and given to the page
 * through setRecordId. RecordCallback sends invoice, phone-rebind and feedback requests through
 * NetClient, and for feedback it first sets JkxSignResultResponse as the target class. Unlike the
 * other handlers here, responses and results are posted under their own action code, while errors
 * always use what 2. The handler is backed by HeartCustodyRecordHandler.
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
import com.talsadex.client.request.obj.Feedback;
import com.talsadex.client.request.obj.Invoice;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FetalRecordPage;

public class JkxHeartCustodyRecordFragment extends FragmentParent{

	public static final int EVENT_BACK = 1, EVENT_SUBMIT_INVOICE = 2, EVENT_OPEN_PAGE = 3, EVENT_REBIND_PHONE = 4, EVENT_SUBMIT_FEEDBACK = 5;
	private final int stateTwo = 2;
	MessageHandlers.MessageListener callback18;
	MessageHandlers.ListenerHandler handler;
	/**
	 * Set only when arguments exist, so it stays null otherwise.
	 */
	String memberId;
	
	public JkxHeartCustodyRecordFragment() {
		callback18 = new HeartCustodyRecordHandler(this);
		handler = MessageHandlers.createWithListener(this, callback18);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle data = getArguments();
		if (data != null) {
			memberId = data.getString("member_id");
			((FetalRecordPage)uiFrame).setRecordId(memberId);
		}
		
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Android calls onHiddenChanged only on hide and show transitions, not on the first add,
		// so loadArea runs each time the fragment becomes visible again after being hidden.
		if (!hidden) {//visible
			loadArea();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		((FetalRecordPage)uiFrame).stopAndResetMode();
	}

	/**
	 * Public entry point that leaves the page state to FetalRecordPage.exitOrConfirm.
	 */
	public void reload() {
		((FetalRecordPage)uiFrame).exitOrConfirm();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(170, getActivity(), new RecordCallback());

		return uiFrame.getJkxView();
	}
	
	class RecordCallback implements EventCallback{
		@Override
		public void onEvent2(int event, Object obj){
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case EVENT_SUBMIT_INVOICE:
			{
				// The page must send an Invoice for event 2, a PhoneRebindRequest for 4 and a
				// Feedback for 5, or these casts throw.
				Invoice invoice = (Invoice)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).submitInvoice(getCallback(), invoice);
				sendNetRequest(packet, false);
			}
				break;
			case EVENT_OPEN_PAGE:
				((JkxContentActivity)getActivity()).showFragment(106, null);
				break;
			case EVENT_REBIND_PHONE:
			{
				PhoneRebindRequest request = (PhoneRebindRequest)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).rebindPhone(getCallback(), request);
				sendNetRequest(packet, false);
			}
				break;
			case EVENT_SUBMIT_FEEDBACK:
			{
				Feedback feedback = (Feedback)obj;
				// The upload request is built from the page at the moment the event fires, so the
				// feedback goes out with the page's current content.
				BasePacket packet = NetClient.getInstance(getActivity()).submitFeedback(getCallback(), feedback,
						((FetalRecordPage)uiFrame).buildUploadRequest());
				// The target class is set before sendNetRequest, so it is already in place when
				// this request is sent; the other cases do not set it here.
				setTargetClass(JkxSignResultResponse.class);
				sendNetRequest(packet, false);
			}
				break;
			default:
				break;
			}
		}
	}
	
	
	@Override
	protected void onResponse(int action, JkxResponseBase rsp) {
		// A fresh Message is used here, and handler.sendMessage sets its target. Setting what to
		// action lets the handler tell responses apart by request.
		Message msg = new Message();
		msg.what = action;
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

	@Override
	protected void onError(int action, String errorMsg) {
		Message msg = new Message();
		// Errors always go out as what 2, whatever action failed.
		msg.what = stateTwo;
		msg.obj = errorMsg;
		handler.sendMessage(msg);
	}

	@Override
	protected void onStatus(int action) {
		
	}

	@Override
	protected void onResult(int what, Object obj) {
		// Results are forwarded unchanged, so their what values share one code space with the
		// action codes that onResponse posts.
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	
}
