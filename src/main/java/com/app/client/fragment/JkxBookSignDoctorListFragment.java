/*
 * Shows the family-member page, 117, and forwards its events. Account and address requests are
 * sent over the network. Choosing a member stores the member's name, ID number and mobile in the
 * "zhuanzhenHospital" preferences that the referral screen reads. Two other actions open further
 * screens. Network responses and errors are posted to handler with the fixed what codes 1 and 2,
 * and onActivityCreated gives the page this same handler so it receives them.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.FamilyMemberFragment;

public class JkxBookSignDoctorListFragment extends FragmentParent {

	/**
	 * Every response is posted as firstCode, whatever its request code, and every error as
	 * secondCode.
	 */
	private final int firstCode = 1;
	private final int secondCode = 2;
	public static final int ACTION_1 = 1;// 返回
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5;
	public static final int ACTION_6 = 6;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Activity activity = getActivity();
		JkxApp app = (JkxApp) activity.getApplication();
		uiFrame = app.getUiFrame().createPage(117, activity,
				new SignDoctorActionCallback());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The page is given handler after it was created in onCreateView, so it receives the
		// results posted below.
		super.onActivityCreated(savedInstanceState);
		((FamilyMemberFragment) uiFrame).setTitleHandler(handler);
	}

	class SignDoctorActionCallback implements EventCallback {

		@Override
		public void onEvent2(int eventCode, Object eventSource) {

			switch (eventCode) {
			case ACTION_1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_2:
				// ACTION_2 and ACTION_3 expect eventSource to be the matching request object. Any
				// other type fails the cast with ClassCastException.
				AccountRequest request = (AccountRequest) eventSource;
				BasePacket sendAccountRequest = NetClient.from(getActivity())
						.sendAccountRequest(getCallback(), request);
				sendNetRequest(sendAccountRequest, false);
				break;
			case ACTION_3:
				com.talsadex.client.request.obj.Address adress = (com.talsadex.client.request.obj.Address) eventSource;
				BasePacket addAddress = NetClient.from(getActivity())
						.sendAddressRequest(getCallback(), adress);
				sendNetRequest(addAddress, false);
				break;

			case ACTION_4:
				JkxFamilyMemberResponse response = (JkxFamilyMemberResponse) eventSource;
				// commit is synchronous, so the member is already written when this screen closes
				// and the referral screen reads the preferences in onHiddenChanged.
				SharedPreferences zhuanzhenHospital = getActivity()
						.getSharedPreferences("zhuanzhenHospital",
								Context.MODE_PRIVATE);
				Editor edit = zhuanzhenHospital.edit();
				edit.putString("JiuzhenName", response.getMEMBER_NAME());
				edit.putString("JiuzhenShenfenNO", response.getSFCODE());
				edit.putString("JiuzhenMobile", response.getMOBILE());
				edit.commit();
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;

			case ACTION_5:
				((JkxContentActivity) getActivity()).showFragment(82, null);
				break;
			case ACTION_6:
				((JkxContentActivity) getActivity()).showFragment(85, null);
				break;

			default:
				break;
			}
		}

	}

	/**
	 * This is a field initializer, so handler exists before onActivityCreated passes it to the
	 * page.
	 */
	Handler handler = new SignDoctorListHandler3(this);

	@Override
	protected void onResponse(int what, JkxResponseBase result) {
		// The request code in what is discarded, so the handler cannot tell response kinds apart
		// by what.
		Message message = Message.obtain(handler);
		message.what = firstCode;
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	protected void onError(int code, String errorMessage) {
		Message message = Message.obtain(handler);
		message.what = secondCode;
		message.obj = errorMessage;
		message.sendToTarget();

	}

	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int code, Object obj) {

	}

}
