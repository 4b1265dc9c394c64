/*
 * Hosts the doctor-authorization page from page number 202 and routes its events. The events close
 * the screen, query doctor authorization, or send a ScheduleItem update. One
 * HomeDoctorAuthorizeHandler is created in the constructor and serves two roles: the page gets it
 * through bindTitleHandler, and network replies are posted to it. Responses arrive under their
 * action code, and errors arrive as what 2.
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
import com.talsadex.client.request.obj.ScheduleItem;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HomeDoctorAuthorizeView;

public class JkxHomeDoctorAuthorizeFragment extends FragmentParent{

	/**
	 * Back is 0 here, as in the help list, and these values must match what page 202 sends.
	 */
	public static final int EVENT_BACK = 0, EVENT_LOAD_AUTH = 1, EVENT_UPDATE_SCHEDULE = 2;
	private final int stateTwo = 2;
	Handler handler;
	
	public JkxHomeDoctorAuthorizeFragment() {
		handler = new HomeDoctorAuthorizeHandler(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(202, getActivity(), new HomeDoctorAuthorizeCallback());

		return uiFrame.getJkxView();
	}
	
	class HomeDoctorAuthorizeCallback implements EventCallback{
		@Override
		public void onEvent2(int event, Object obj){
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case EVENT_LOAD_AUTH:
			{
				// The query goes out with null as its second argument and needs no data from the
				// page.
				BasePacket packet = NetClient.getInstance(getActivity()).queryDoctorAuth(getCallback(), null);
				sendNetRequest(packet, false);
			}
				break;
			case EVENT_UPDATE_SCHEDULE:
			{
				ScheduleItem scheduleItem = (ScheduleItem)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).updateSchedule(getCallback(), scheduleItem);
				// This is the only call across these fragments that passes true to sendNetRequest;
				// every other request passes false.
				sendNetRequest(packet, true);
			}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onActivityCreated ( @android.support.annotation.Nullable Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);
		((HomeDoctorAuthorizeView)uiFrame).bindTitleHandler(handler);
	}
	
	@Override
	protected void onResponse(int action, JkxResponseBase rsp) {
		Message msg = Message.obtain(handler);
		// The what value is the action code, so the handler can tell the authorization query apart
		// from the schedule update.
		msg.what = action;
		msg.obj = rsp;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int what, Object obj) {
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
	
}
