/*
 * Shows a doctor list and turns its events into doctor searches, a phone-book request or
 * navigation. Before requestDoctors is called, every search fills slots 9 and 10 of its RecordWide
 * with an area id and level. Event 2 takes them from loadArea, while events 3 and 4 take them from
 * loadLocationRequest and pass true rather than false to sendNetRequest. onResponse posts replies
 * from fromView 104 with what 104 and those from 122 as MSG_RESPONSE, and sends nothing for any
 * other fromView. Filter values arrive through GlobalState.tempParams, which onHiddenChanged reads
 * and then clears.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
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
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.request.obj.RecordWide;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.talsadex.client.uiframe.DoctorListView2;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

/**
 * Doctor list. Network replies are posted to handler and handled there by SelectDoctorHandler.
 */
@SuppressLint("HandlerLeak")
public class JkxSelectDoctorFragment extends FragmentParent {
	
	/**
	 * Taken from tempParams "Position" in onHiddenChanged; stays null until that happens and is
	 * passed on as-is by event 6.
	 */
	private String position;
	
	private final int doctorType = 1;
	private final int departmentType = 2;
	
	/**
	 * Bound to the view in onActivityCreated and the target of every message built in onResponse
	 * and onError.
	 */
	Handler handler = new SelectDoctorHandler(this);
	
	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_REQUEST = 3;
	public final static int MSG_SEARCH = 4;
	public final static int MSG_CLOSE = 5;
	public final static int MSG_POSITION = 6;	
	public final static int MSG_BATCH = 7;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// DoctorActionHandler receives every event the view raises.
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createView(30, getActivity(),
						new DoctorActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		((DoctorListView2) uiFrame).bindBackHandler(handler);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Runs on both hiding and showing; what matters is whether another screen left parameters
		// in tempParams.
		super.onHiddenChanged(hidden);
		
		if (GlobalState.tempParams != null) {
			String HospitalString = (String) GlobalState.tempParams
					.get("HosPital");
			String DepartmentString = (String) GlobalState.tempParams
					.get("Section");
			position = (String) GlobalState.tempParams.get("Position");

			// Clearing the shared map means a given set of filters is applied once, not on every
			// later hide or show.
			GlobalState.tempParams = null;

			((DoctorListView2) uiFrame).setFilter(HospitalString,
					DepartmentString);
		}
	}

	@Override
	protected void onResponse(int fromView, JkxResponseBase response) {
		// Taken from the message pool with handler already as target, so sendToTarget needs no
		// handler argument.
		Message msg = Message.obtain(handler);
		switch (fromView) {
		case 104:
			// 104 lies outside the 1–7 range of the MSG_ codes, so the handler can tell this reply
			// from a 122 reply.
			msg.what = 104;
			msg.obj = response;
			msg.sendToTarget();
			break;
			
		case 122:
			msg.what = MSG_RESPONSE;
			msg.obj = response;
			msg.sendToTarget();
			break;
		}
	}

	@Override
	protected void onError(int fromView, String errorInfo) {
		// Every error is posted as MSG_ERROR whatever fromView raised it.
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj = errorInfo;
		msg.sendToTarget();
	}
	
	@Override
	protected void onStatus(int fromView) {
	}
	
	@Override
	protected void onResult(int fromView, Object result) {
	}

	class DoctorActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventCode, Object obj) {
			switch (eventCode) {
			case 5:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 1:
				// The chosen doctor reaches screen 31 only through GlobalState.cache under
				// "doctor", since showFragment gets no bundle; the map is created first if absent.
				JkxSelectDoctorResponse obj1 = (JkxSelectDoctorResponse) obj;
				
				if (GlobalState.cache == null) {
					GlobalState.cache = new HashMap<>();
				}
				GlobalState.cache.put("doctor", obj1);
				
				((JkxContentActivity) getActivity())
						.showFragment(31, null);
				break;
			case 2:
				RecordWide recordwide = (RecordWide) obj;
				
				// Area search: the stored area's id and level go into slots 9 and 10 before
				// sending.
				AreaInfo info = loadArea();
				recordwide.setSlot9(info.getAreaId());
				recordwide.setSlot10(info.getAreaLevel());
				
				BasePacket packet = NetClient.getInstance(getActivity()).requestDoctors(
						getCallback(), recordwide);
				sendNetRequest(packet, false);
				break;
			case 3:
				// Location search: id and level come from loadLocationRequest instead of the
				// stored area.
				RecordWide record = (RecordWide) obj;
			
				LocationInfo loc_info = new LocationInfo();
				loc_info = loadLocationRequest();
				record.setSlot9(loc_info.getAreaId());
				record.setSlot10(loc_info.getAreaLevel());
				
				BasePacket packet2 = NetClient.getInstance(getActivity()).requestDoctors(
						getCallback(), record);
				sendNetRequest(packet2, true);
				break;
			case 4:

				// Same steps as event 3, including the true flag on sendNetRequest.
				RecordWide record1 = (RecordWide) obj;
				
				LocationInfo loc_info1 = new LocationInfo();
				loc_info1 = loadLocationRequest();
				record1.setSlot9(loc_info1.getAreaId());
				record1.setSlot10(loc_info1.getAreaLevel());
				
				BasePacket packet3 = NetClient.getInstance(getActivity()).requestDoctors(
						getCallback(), record1);
				sendNetRequest(packet3, true);
				break;
			case 6:
				// position may still be null here if onHiddenChanged never found tempParams.
				Bundle bundle = new Bundle();
				bundle.putString("Position", position);
				((JkxContentActivity)getActivity()).showFragment(32, bundle);
				break;
			case 7:
				// The Employee from the view is sent unchanged as a phone-book request.
				Employee batch_info = (Employee) obj;
				BasePacket batch_packet = NetClient.getInstance(getActivity()).requestPhoneBook(getCallback(),
						batch_info);
				
				sendNetRequest(batch_packet, false);
				break;
			}
		}
	}
}
