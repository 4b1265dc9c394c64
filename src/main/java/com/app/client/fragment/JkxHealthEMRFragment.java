/*
 * Main screen for electronic medical records. onCreateView creates frame 143 with
 * HealthEmrActionHandler as its callback. loadRecords chooses a patient id and asks the
 * HealthBrowserView2 frame to query records starting from 0. The view's record requests go out
 * through NetClient, and it can also open the detail fragment (23) or close the screen. Every
 * reply is posted to messageHandler as ACTION_SHOW_RECORD, with the request id in arg1. Errors are
 * posted as ACTION_OPEN_DETAIL.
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthBrowserView2;

/**
 * 电子病历主面板
 *
 */
public class JkxHealthEMRFragment extends FragmentParent {

	/**
	 * Codes exchanged with the frame. ACTION_SHOW_RECORD and ACTION_OPEN_DETAIL also serve as
	 * message what values for replies and errors.
	 */
	public static final int ACTION_SHOW_RECORD = 1;
	public static final int ACTION_OPEN_DETAIL = 2;
	public static final int ACTION_DISMISS = 3;
	public static final int ACTION_REFRESH = 4;
	public static final int ACTION_LOAD_MORE = 5;
	private final int stateIdle = 1;
	private final int stateLoading = 2;
	/**
	 * Patient whose records were last requested, set by loadRecords.
	 */
	private String patientId;


	Handler messageHandler = new HealthEMRHandler(this);

	public JkxHealthEMRFragment() {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle arguments = getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				143, getActivity(), new HealthEmrActionHandler());
		// Inflate the layout for this fragment
		return uiFrame.getJkxView();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onResponse(int requestId, JkxResponseBase response) {
		Message msg = Message.obtain(messageHandler);
		msg.what = ACTION_SHOW_RECORD;
		msg.obj = response;
		// The request id goes in arg1 because every reply shares the same what value.
		msg.arg1 = requestId;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int flag, String response) {
		Message msg = Message.obtain(messageHandler);
		// Errors reuse ACTION_OPEN_DETAIL (2) as their message code.
		msg.what = ACTION_OPEN_DETAIL;
		msg.obj = response;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int flag) {
		
	}

	@Override
	protected void onResult(int flag, Object response) {
		
	}
	
	/**
	 * uiFrame is used here, so this must run after onCreateView, while the fragment is attached.
	 */
	public void loadRecords(String patientId) {
		// A null or empty id falls back to the arguments field of the application's helper. For
		// example, loadRecords("") queries whatever id that helper holds.
		if (patientId != null && !"".equals(patientId))
		    this.patientId = patientId;
        else
        this.patientId =  ((JkxApp) getActivity().getApplication()).getHelper().arguments;
			        
		AreaInfo area = loadArea();
		((HealthBrowserView2)uiFrame).queryRecords(this.patientId, area.getAreaId(), 0, false);
	}
	
	class HealthEmrActionHandler implements EventCallback {

		@Override
		public void onEvent2(int flag, Object arg) {
			BasePacket packet;
			switch (flag) {
			case ACTION_SHOW_RECORD:
			{
				PatientRecord record = (PatientRecord)arg;
				packet = NetClient.getInstance(getActivity()).queryHealthRecords(getCallback(), record);
				// A first load passes false to sendNetRequest, while refresh and load-more pass
				// true. Otherwise the three cases send the same queryHealthRecords packet.
				sendNetRequest(packet, false);
			}
				break;
			case ACTION_DISMISS:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_OPEN_DETAIL:
				// arg must be a Bundle. It is handed unchanged to fragment 23.
				Bundle bundle = (Bundle)arg;
				((JkxContentActivity) getActivity()).showFragment(23, bundle);
				break;
			case ACTION_REFRESH:
			{
				PatientRecord record = (PatientRecord)arg;				
				packet = NetClient.getInstance(getActivity()).queryHealthRecords(getCallback(), record);
				sendNetRequest(packet, true);
			}
				break;
			case ACTION_LOAD_MORE:
			{
				PatientRecord record = (PatientRecord)arg;				
				packet = NetClient.getInstance(getActivity()).queryHealthRecords(getCallback(), record);
				sendNetRequest(packet, true);				
			}
				break;
			default:
				break;
			}
		}
	}

}
