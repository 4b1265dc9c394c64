/*
 * Drives page 88, which shows a doctor passed in as "sign_doctor" and lets the user save the
 * doctor, load friends and service bags, and move to other screens. onActivityCreated gives the
 * page the doctor, AC_CODE and DOCTOR_ID, then binds handler. SignActionHandler turns page events
 * into showFragment calls or NetClient requests. Replies from onResponse and onResult are posted
 * to handler with the request type as the message code, while errors always use code 2. Data from
 * other screens comes back in two ways: through direct calls to updateFriends, and through
 * GlobalState.tempParams, which is read when the fragment is shown again.
 */
package com.app.client.fragment;

import android.app.Activity;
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
import com.talsadex.client.request.obj.AttentionRequest;
import com.talsadex.client.request.obj.RecordLabel;
import com.talsadex.client.request.obj.SignFriendsRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxServiceBagResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.JkxSignFriendsList;
import com.talsadex.client.rsp.obj.JkxSignFriendsResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SignDoctorView;

import java.util.ArrayList;

public class JkxSignFragment extends FragmentParent {
	public static final int ACTION_BACK = 1;
	public static final int ACTION_OPEN_LIST = 2;
	public static final int ACTION_OPEN_SEARCH = 3;
	public static final int ACTION_SAVE_DOCTOR = 4;
	public static final int ACTION_OPEN_FRIENDS = 5;
	public static final int ACTION_QUERY_FRIENDS = 6;	
	public static final int ACTION_OPEN_DOCTOR = 7;
	public static final int ACTION_OPEN_BAG = 8;
	public static final int ACTION_QUERY_BAG = 9;
	public static final int ACTION_OPEN_HOME = 10;
	public static final int ACTION_RESET = 11;
	Handler handler = new SignFragmentHandler(this);

	private final int serviceState = 2;
	/**
	 * Assigned only in onAttach, whose cast forces the host activity to implement ResultCallback.
	 */
	private JkxSignAddFriendsFragment.ResultCallback listener;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(88, getActivity(), new SignActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (JkxSignAddFriendsFragment.ResultCallback)activity;
		}catch(ClassCastException e){
			throw new ClassCastException(activity.toString()+" must implement onOkButtonPressed");
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// tempParams is shared global state; it is cleared after use, so the same bags and member
		// id are applied only once. Its entries are cast without checks: the bags as a raw
		// ArrayList and MEMBER_ID as a String.
		if (!hidden && GlobalState.tempParams != null) {
			ArrayList bags = (ArrayList) GlobalState.tempParams.get("selected_service_bag");
			String memberId = (String)GlobalState.tempParams.get("MEMBER_ID");
			((SignDoctorView) uiFrame).updateServicePackage(bags, memberId);
			GlobalState.tempParams = null;
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		// The arguments must be non-null here, because getSerializable is called on them directly.
		// Doctor, AC_CODE and DOCTOR_ID (as the referrer) reach the page only when "sign_doctor"
		// holds a response, but handler is bound either way.
		JkxSignDoctorResponse response = (JkxSignDoctorResponse)bundle.getSerializable("sign_doctor");
		if (response != null) {
			String acCode = bundle.getString("AC_CODE");
			String referrerId = bundle.getString("DOCTOR_ID");
			((SignDoctorView) uiFrame).setDoctor(response, acCode);
			((SignDoctorView)uiFrame).setFrom(referrerId);
		}
		((SignDoctorView)uiFrame).bindHandler(handler);
	}
	
	/**
	 * obj must be a JkxSignFriendsResponse; the cast happens in this call, so any other type fails
	 * here.
	 */
	public void updateFriends(Object obj, String memberId) {
		((SignDoctorView) uiFrame).updateMember((JkxSignFriendsResponse)obj, memberId);
	}
	
	class SignActionHandler implements EventCallback{
		
		@Override
		public void onEvent2(int action2, Object obj) {
			switch (action2) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_OPEN_LIST: {
				((JkxContentActivity) getActivity()).showFragment(90, null);
			}
			break;
			case ACTION_OPEN_SEARCH: {
				((JkxContentActivity) getActivity()).showFragment(92, null);
			}
			break;
			case ACTION_SAVE_DOCTOR: {
				AttentionRequest request = (AttentionRequest) obj;
				BasePacket packet = NetClient.from(getActivity())
						.sendAttention(getCallback(), request);
				sendNetRequest(packet, false);
			}
			break;
			case ACTION_OPEN_FRIENDS:{
				SignFriendsRequest request = (SignFriendsRequest)obj;
				BasePacket packet = NetClient.from(getActivity())
						.getSignFriends(getCallback(), request);
				// Sets JkxSignFriendsList as the target class before sending, as ACTION_QUERY_BAG
				// does with JkxServiceBagResponseList; ACTION_SAVE_DOCTOR sends without setting
				// one.
				setTargetClass(JkxSignFriendsList.class);
				sendNetRequest(packet, false);
			}break;
			case ACTION_QUERY_FRIENDS:{
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity) getActivity()).showFragment(158, bundle);
			}break;
			case ACTION_OPEN_DOCTOR:{
				JkxSignDoctorResponse response = (JkxSignDoctorResponse)obj;
				Bundle bundle = new Bundle();
				bundle.putSerializable("sign_doctor", response);
				((JkxContentActivity) getActivity()).showFragment(84, bundle);
				}
				break;
			case ACTION_OPEN_BAG:{
				Bundle bundle = new Bundle();
				bundle.putInt("type", 3);
				((JkxContentActivity) getActivity()).showFragment(10, bundle);
				}
				break;
			case ACTION_QUERY_BAG:{
				RecordLabel recordLabel = (RecordLabel) obj;
				BasePacket packet = NetClient.from(getActivity())
						.getServiceBags(getCallback(), recordLabel);
				setTargetClass(JkxServiceBagResponseList.class);
				sendNetRequest(packet, false);
				}break;
			case ACTION_OPEN_HOME:{
				((JkxContentActivity) getActivity()).showFragment(199, null);
				}
			break;
			// resumeFragment runs before finishIfNoFragment, so the finish check sees the fragment
			// state after resuming.
			case ACTION_RESET:
				((JkxContentActivity) getActivity()).resumeFragment();
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onResponse(int type, JkxResponseBase obj) {
		Message m = Message.obtain(handler);
		// The request type becomes the message code, so handler tells replies apart by type;
		// onResult does the same.
		m.what = type;
		m.obj = obj;
		m.sendToTarget();
	}

	@Override
	protected void onStatus(int type) {

	}

	@Override
	protected void onError(int type, String error) {
		Message m = Message.obtain(handler);
		// Every error uses code serviceState (2) whatever the request type, so the message code
		// alone cannot show which request failed.
		m.what = serviceState;
		m.obj = error;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int type, Object obj) {
		Message m = Message.obtain(handler);
		m.what = type;
		m.obj = obj;
		m.sendToTarget();
	}

}
