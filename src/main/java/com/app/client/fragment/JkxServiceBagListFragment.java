/*
 * Shows a member's service bags in the view built with code 158 and lets the view page through,
 * add and query them. The initial list, member id, join type and team id come from the arguments
 * and are handed to the view in one call. Event 3 leaves a map in GlobalState.tempParams and
 * closes, handing values to whichever screen reads that shared slot next. Replies go to handler
 * under their event type, and errors go under MSG_ERROR, for the listener built from
 * ServiceBagListHandler.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.RecordNote;
import com.talsadex.client.request.obj.Token;
import com.talsadex.client.rsp.obj.JkxAddServiceBagResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxServiceBagResponseList;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ServiceBagListView;

import java.util.ArrayList;
import java.util.HashMap;

public class JkxServiceBagListFragment extends FragmentParent{

	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_OPEN_PAGE = 3;
	public final static int MSG_ADD_SERVICE_BAG = 4;
	public final static int MSG_QUERY_SERVICE_BAG = 5;
	
	private final int MSG_OPEN_SELECTOR = 2;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).
				getUiFrame().createView(158 , getActivity(),
						new ServiceBagListActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		Bundle arg = getArguments();
		if(arg != null){
			// A raw ArrayList is passed through as is, so the element type is whatever the sender
			// serialized.
			ArrayList ServiceBagList = (ArrayList) arg.getSerializable("service_bag_list");
			String MEMBER_ID = arg.getString("MEMBER_ID");
			String JOIN_TYPE = arg.getString("JOIN_TYPE");
			String TEAM_ID = arg.getString("TEAM_ID");
			((ServiceBagListView)uiFrame).setServiceBagData(ServiceBagList, MEMBER_ID, JOIN_TYPE, TEAM_ID);
		}
	}
	
		// ========发送请求，接收响应========
      FragmentBinder.FragmentListener callback29 = new ServiceBagListHandler(this);
      /**
       * A field initializer, so it exists before any request is sent.
       */
      FragmentBinder.FragmentHandler handler= FragmentBinder.createWithListener(this, callback29);
   
	@Override
	protected void onResponse(int eventType,JkxResponseBase result) {
		// Posted under eventType, so handler can tell paging, add and query replies apart by what.
		Message msg = Message.obtain(handler);
		msg.what = eventType;
		msg.obj = result;
		msg.sendToTarget();
	}
	@Override
	protected void onError(int eventType, String error) {
		Message msg = Message.obtain(handler);
		// All errors share MSG_ERROR, so the failing request is not identified.
		msg.what = MSG_ERROR;
		msg.obj=error;
		msg.sendToTarget();
	}
	/**
	 * Status updates are not acted on.
	 */
	@Override
	protected void onStatus(int status) {
	}
	@Override
	protected void onResult(int eventType, Object params) {
		// Results are posted the same way as responses, keyed by eventType.
		Message msg = Message.obtain(handler);
		msg.what = eventType;
		msg.obj = params;		
		msg.sendToTarget();
	}

	
	/**
	 * 1 closes, 2 pages the list, 3 hands a map back and closes, 4 adds a bag, 5 queries bags; any
	 * other type matches no case and does nothing.
	 */
	class ServiceBagListActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventType, Object param ) {
			switch (eventType) {
			case 1:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 2:
				PageRequest2 pr = (PageRequest2) param;
				BasePacket packet = NetClient.getInstance(getActivity())
						.requestServiceBagList(getCallback(), pr);

				// No target class is set for paging, while events 4 and 5 each set one before
				// sending.
				sendNetRequest(packet, false);
				break;
			case 3:
				GlobalState.tempParams = null;
				// The param must be a HashMap; JkxSelfHelpSendToDoctorFragment, for one, reads
				// doctor_id and doctor_name from this slot and clears it when shown again.
				GlobalState.tempParams = (HashMap) param;
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 4:
				Token token = (Token) param;
	
				BasePacket packet2 = NetClient.getInstance(getActivity())
						.requestAddServiceBag(getCallback(), token);
				// Set after the packet is built and before sending, as in event 5.
				setTargetClass(JkxAddServiceBagResponse.class);
				sendNetRequest(packet2, false);
				break;
			case 5:
				RecordNote rec = (RecordNote) param;
				BasePacket packet3 = NetClient.getInstance(getActivity())
				.requestServiceBagResponseList(getCallback(), rec);
				setTargetClass(JkxServiceBagResponseList.class);
				sendNetRequest(packet3, false);
				break;
			}
		}
	}
}
