/*
 * Shows screen 62 listing the user's evaluations and turns each page event into a network request,
 * a jump to another screen, or a toast. Replies come back through onResponse and onError, which
 * post Messages to handler: status 104 keeps its own what code, and every other status becomes
 * MSG_RESULT. onActivityCreated gives the page the handler through bindTitleHandler. Doctor
 * selection hands its data onward through the shared GlobalState.cache map rather than through a
 * Bundle.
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
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.request.RequestBody;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MyEvaluationPage;

import java.util.HashMap;

/**
 * Hosts view 62 and forwards its events to the network client or to other fragments. Results come
 * back through handler.
 */
public class JkxQueryMyEvaluationFragment extends FragmentParent {
	final private int defaultMode = 1;
	final private int altMode = 2;

	public static final int MSG_RESULT = 1;

	public static final int MSG_ERROR = 2;

	public static final int MSG_QUERY = 3;

	public static final int MSG_CANCEL = 4;

	public static final int MSG_SUBMIT = 5;

	public static final int MSG_SELECT_DOCTOR = 6;

	public static final int MSG_SHOW_DETAIL = 7;

	public static final int MSG_DELETE = 8;

	public static final int MSG_TOAST = 9;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState1) {
		int viewCode = 62;
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(viewCode, getActivity(),
						new MyEvaluationActionListener());
		return uiFrame.getJkxView();
	}

	/**
	 * Built at construction, so it is ready before onActivityCreated hands it to the page.
	 */
	Handler handler = new QueryMyEvaluationFragmentHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((MyEvaluationPage) uiFrame).bindTitleHandler(handler);
	}

	/**
	 * The status picks the what code. For example, status 104 gives what 104, while status 189
	 * gives what MSG_RESULT (1). Both branches put the raw status in arg1 and the response in obj.
	 */
	@Override
	protected void onResponse(int statusCode, final JkxResponseBase response) {
		Message msg = null;
		switch (statusCode) {
		case 104:
			msg = Message.obtain(handler);
			msg.what = 104;
			msg.obj = response;
			msg.arg1 = statusCode;
			msg.sendToTarget();
			break;
		default:
			msg = Message.obtain(handler);
			msg.what = MSG_RESULT;
			msg.obj = response;
			msg.arg1 = statusCode;
			msg.sendToTarget();
			break;
		}
	}

	@Override
	protected void onError(int status, String message) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
	}

	@Override
	protected void onResult(int arg1, Object result) {
	}

	class MyEvaluationActionListener implements EventCallback {

		/**
		 * Each case casts obj to the type that case expects, so an object of another type makes
		 * the cast throw ClassCastException.
		 */
		@Override
		public void onEvent2(int arg1, Object obj) {
			switch (arg1) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			// This request takes no payload, so obj is ignored.
			case 2:
				BasePacket packet2 = NetClient.getClient(getActivity())
						.requestCode101(getCallback());
				sendNetRequest(packet2, false);
				break;
			case 3:
				MyEvaluationRequest req3 = (MyEvaluationRequest) obj;
				BasePacket packet3 = NetClient.getClient(getActivity())
						.requestCode189(getCallback(), req3);
				sendNetRequest(packet3, false);
				break;
			// Same builder as event 3 but passes true to sendNetRequest instead of false.
			case 4:
				MyEvaluationRequest req4 = (MyEvaluationRequest) obj;
				BasePacket packet4 = NetClient.getClient(getActivity())
						.requestCode189(getCallback(), req4);
				sendNetRequest(packet4, true);
				break;
			case 5:
				RequestBody req5 = (RequestBody) obj;
				BasePacket packet5 = NetClient.getClient(getActivity())
						.requestCode190(getCallback(), req5);
				sendNetRequest(packet5, false);
				break;
			// The cache map is created on first use. Because put overwrites the "doctor" key, a
			// later selection replaces the earlier one. Screen 31 is opened only after the entry
			// is stored.
			case 6:
				JkxSelectDoctorResponse req6 = (JkxSelectDoctorResponse) obj;
				if (GlobalState.cache == null) {
					GlobalState.cache = new HashMap<>();
				}
				GlobalState.cache.put("doctor", req6);
				((JkxContentActivity) getActivity()).showFragment(31, null);
				break;
			case 7:
				((JkxContentActivity) getActivity()).showFragment(184, null);
				break;
			// The request is built from an Employee passed as obj.
			case 8:
				Employee req9 = (Employee) obj;
				BasePacket packet9 = NetClient.getClient(getActivity())
						.requestCode100(getCallback(), req9);
				sendNetRequest(packet9, false);
				break;
			// Toasts only text with at least one non-blank character; null or "  " (trimmed length
			// 0) shows nothing.
			case 9:
				String msg1 = (String) obj;
				if (msg1 != null && msg1.trim().length() >= 1) {
					ToastUtil.show(getActivity(), msg1, 0);
				}
			}
		}
	}

}
