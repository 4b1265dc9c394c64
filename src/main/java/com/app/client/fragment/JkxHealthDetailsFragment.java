/*
 * Shows the detail view of one medical record. onCreateView builds frame 123 with
 * HealthDetailsActionHandler as its callback. onActivityCreated then takes a
 * JkxQueryBrChildResponse stored under "healthBr" in the shared GlobalState.tempParams map and
 * opens it in the view. The view can close the screen or ask for details through NetClient.
 * Replies and errors go to messageHandler as messages.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthDetailsView;

/**
 * 显示病历详细记录
 *
 */
public class JkxHealthDetailsFragment extends FragmentParent {

	public JkxHealthDetailsFragment() {

	}
	/**
	 * Codes the frame sends to onEvent2. onResponse and onError also reuse them as message what
	 * values.
	 */
	public static final int ACTION_DISMISS = 1;
	public static final int ACTION_QUERY_HEALTH = 2;

	private final int stateIdle = 1;
	private final int stateLoading = 2;


	Handler messageHandler = new HealthDetailsHandler(this);
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView runs before onActivityCreated, so uiFrame already exists here. Both the map
		// and the entry are null-checked. An entry of another type would fail the cast.
		if (GlobalState.tempParams != null) {
			JkxQueryBrChildResponse response = (JkxQueryBrChildResponse)GlobalState.tempParams.get("healthBr");
			if (response != null) {
				((HealthDetailsView) uiFrame).openRecord(response);
			}
		}
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				123, getActivity(), new HealthDetailsActionHandler());
		// Inflate the layout for this fragment
		return uiFrame.getJkxView();
	}

	@Override
	protected void onResponse(int flag, JkxResponseBase response) {
		Message msg = Message.obtain(messageHandler);
		// Every successful reply is posted as ACTION_DISMISS (1), whatever its flag is, and
		// carries the response object.
		msg.what = ACTION_DISMISS;
		msg.obj = response;
		msg.sendToTarget();		
	}

	@Override
	protected void onError(int flag, String response) {
		Message msg = Message.obtain(messageHandler);
		// Errors are posted as ACTION_QUERY_HEALTH (2), with the error text as obj.
		msg.what = ACTION_QUERY_HEALTH;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int flag) {
		
	}

	@Override
	protected void onResult(int flag, Object response) {
		
	}
	
	
	class HealthDetailsActionHandler implements EventCallback {

		@Override
		public void onEvent2(int flag, Object arg) {

			switch (flag) {
			case ACTION_DISMISS:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_QUERY_HEALTH:
				// arg must be a PatientRecord. Unlike the other screens, no target response class
				// is set before sending.
				PatientRecord record = (PatientRecord)arg;
				BasePacket packet = NetClient.getInstance(getActivity()).queryHealthDetails(getCallback(), record);
				sendNetRequest(packet, false);
				break;
			default:
				break;
			}
		}
	}
}
