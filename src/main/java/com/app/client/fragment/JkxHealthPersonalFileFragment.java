/*
 * Hosts the personal health file browser page, asks it to search the current user's records, and
 * sends personal-file requests built from PatientRecord objects the page supplies. The search
 * starts in onActivityCreated, and refreshPersonalFile reruns it with the same arguments.
 * Responses reach uiHandler with what 1 and the request id in arg1. Errors carry only what 2 and
 * the error text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthBrowserPage;

public class JkxHealthPersonalFileFragment  extends FragmentParent {
	
	public static final int ACTION_BACK = 1;
	public static final int ACTION_SAVE = 2;
	public static final int ACTION_FINISH = 3;
	public static final int ACTION_SUBMIT = 4;
	public static final int ACTION_UPDATE = 5;
	public static final int ACTION_OPEN_RECORD = 6;
	
	// 本Handler对应的消息标识
	private final int resultWhat = 1;
	private final int errorWhat = 2;

	/**
	 * UI消息响应Handler
	 */
	Handler uiHandler = new HealthPersonalFileHandler(this);
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so uiFrame already holds the page. The user info from getHelper
		// must be non-null, because its userId is read directly.
		super.onActivityCreated(savedInstanceState);
		
		JkxApp mApp = (JkxApp) getActivity()
				.getApplication();

		UserInfo userinfo = mApp.getHelper();
		
		((HealthBrowserPage) uiFrame).searchRecords(userinfo.userId, 0,false);
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		JkxApp jkxApp = (JkxApp) getActivity().getApplication();
		
		uiFrame = jkxApp.getUiFrame().createPage(
				130, getActivity(),
				new PersonalFileActionHandler());

		return uiFrame.getJkxView();

	}

	@Override
	protected void onStatus(int what) {
	}

	@Override
	protected void onResponse(int what, JkxResponseBase result) {
		Message msg = Message.obtain(uiHandler);
		msg.what = resultWhat;
		msg.obj = result;
		// Unlike onError, this copies the request id into arg1.
		msg.arg1 = what;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int what, Object result) {
	}

	@Override
	protected void onError(int id, String error) {
		Message msg = Message.obtain(uiHandler);
		msg.what = errorWhat;
		msg.obj = error;
		msg.sendToTarget();
	}
	
	
	/**
	 * Needs the fragment to be attached and its view created, because it calls getActivity and
	 * casts uiFrame.
	 */
	public void refreshPersonalFile(){
		
		JkxApp mApp = (JkxApp) getActivity()
				.getApplication();

		UserInfo userinfo = mApp.getHelper();
		
		((HealthBrowserPage) uiFrame).searchRecords(userinfo.userId, 0,false);
	}
	
	class PersonalFileActionHandler implements EventCallback{

		@Override
		public void onEvent2(int code, Object data) {
			
			switch(code){
				
				case ACTION_BACK:
					
					// ACTION_BACK, ACTION_SUBMIT and ACTION_UPDATE all build the same
					// requestPersonalFile packet from a PatientRecord. Back passes false to
					// sendNetRequest, while submit and update pass true.
					PatientRecord pr = (PatientRecord) data;

					BasePacket packet = NetClient.getInstance(getActivity())
							.requestPersonalFile(getCallback(), pr);
					sendNetRequest(packet, false);
					
				break;
				
				case ACTION_SAVE:
					
					// data must be a Bundle, which is passed unchanged to fragment 23.
					Bundle bundle = (Bundle) data;
					((JkxContentActivity) getActivity()).showFragment(
							23, bundle);
					
				break;
				
				case ACTION_FINISH:
					((JkxContentActivity) getActivity())
					.finishIfNoFragment();
					
					break;
					
				case ACTION_SUBMIT:
					
					PatientRecord prs = (PatientRecord) data;

					BasePacket packets = NetClient.getInstance(getActivity())
							.requestPersonalFile(getCallback(), prs);
					sendNetRequest(packets, true);
					
					break;
					
				case ACTION_UPDATE:
					
					PatientRecord prss = (PatientRecord) data;

					BasePacket packetss = NetClient.getInstance(getActivity())
							.requestPersonalFile(getCallback(), prss);
					sendNetRequest(packetss, true);
					
					break;
					
				// Opens fragment 69 with no bundle.
				case ACTION_OPEN_RECORD:
					
					((JkxContentActivity) getActivity()).showFragment(
							69,null);

					
					break;
			}
			
		}
		
	}
	
}
