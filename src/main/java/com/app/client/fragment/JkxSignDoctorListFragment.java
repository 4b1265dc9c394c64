/*
 * Shows the sign-doctor list page (page 83), built by the app's UI frame, and turns the page's
 * events into navigation or network requests. onAttach reads BASEAGENCY_ID from the host
 * activity's intent bundle. onActivityCreated then binds handler to the page and passes it TeamID
 * and AC_CODE from the fragment arguments, plus that id. Network replies and errors come back
 * through onResponse and onError, which repost them to handler as MSG_RESPONSE or MSG_ERROR
 * messages. Each time the fragment becomes visible again, the page requests its doctors anew.
 */
package com.app.client.fragment;

import android.app.Activity;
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
import com.talsadex.client.request.obj.Address;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SignDoctorPage;

public class JkxSignDoctorListFragment extends FragmentParent {
	private String baseAgencyId;
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;
	public static final int ACTION_QUERY_DOCTORS = 3;
	public static final int ACTION_OPEN_DOCTOR = 4;
	public static final int ACTION_CLOSE = 5;
	public static final int ACTION_REFRESH = 6;
	public static final int ACTION_OPEN_DETAIL = 7;

	private final int firstState = 1;
	private final int secondState = 2;
	Handler handler = new SignDoctorListHandler2(this);
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a JkxContentActivity or this cast throws ClassCastException; this runs
		// before onActivityCreated, so baseAgencyId is already set when it is read there.
		Bundle bundle = ((JkxContentActivity) getActivity()).getIntentBundle();
		if (bundle != null) {
			baseAgencyId = bundle.getString("BASEAGENCY_ID");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(83, getActivity(), new DoctorListActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((SignDoctorPage)uiFrame).bindHandler(handler);
		Bundle bundle = getArguments();
		if (bundle != null) {
			String teamId = bundle.getString("TeamID");
			String acCode = bundle.getString("AC_CODE");
			((SignDoctorPage)uiFrame).setPatientInfo(teamId, acCode);
		}
		// baseAgencyId stays null when the activity has no intent bundle or no BASEAGENCY_ID
		// entry, and then the page gets no record id.
		if (baseAgencyId != null) {
			((SignDoctorPage)uiFrame).setRecordId(baseAgencyId);
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only showing triggers a reload; hiding does nothing beyond the superclass call.
		if (!hidden) {
			((SignDoctorPage)uiFrame).requestDoctors();
		}
	}
	
	@Override
	protected void onResponse(int type, JkxResponseBase obj) {
		// Message.obtain(handler) targets the message at handler, so sendToTarget delivers it on
		// handler's thread; type is dropped, so every reply shares the MSG_RESPONSE code.
		Message m = Message.obtain(handler);
		m.what = MSG_RESPONSE;
		m.obj = obj;
		m.sendToTarget();
	}

	@Override
	protected void onStatus(int type) {

	}

	@Override
	protected void onError(int type, String error) {
		Message m = Message.obtain(handler);
		m.what = MSG_ERROR;
		m.obj = error;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object obj) {
		
	}
	 
	class DoctorListActionHandler implements EventCallback{

		@Override
		public void onEvent2(int action2, Object obj) {
			// Cases mix constants with literal values: literal 5 equals ACTION_CLOSE, while 1 and
			// 2 have no named constant in this class.
			switch (action2) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_OPEN_DOCTOR:{
				// obj must be a JkxSignDoctorResponse; it is stored under "sign_doctor", the same
				// key JkxSignFragment reads from its arguments.
				JkxSignDoctorResponse response = (JkxSignDoctorResponse)obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("sign_doctor", response);
				((JkxContentActivity) getActivity()).showFragment(84, bundle);
				}break;
			case ACTION_OPEN_DETAIL:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(88, bundle);
				}break;
			case 5:
				((JkxContentActivity) getActivity()).showFragment(82, null);
				break;
			case ACTION_REFRESH:
				((JkxContentActivity) getActivity()).showFragment(85, null);
				break;
			case ACTION_QUERY_DOCTORS:{
				// obj must be an Address; any other type throws ClassCastException here.
				Address address = (Address) obj;
				BasePacket packet = NetClient.from(getActivity())
						.queryDoctorsByAddress(getCallback(), address);
				sendNetRequest(packet, false);
			}break;
			case 2:{
				DoctorDetailRequest2 request = (DoctorDetailRequest2)obj;
				BasePacket packet = NetClient.from(getActivity())
						.getDoctorDetail(getCallback(), request);
				sendNetRequest(packet, false);
			}break;
			default:
				break;
			}			
		}
		
	}
}
