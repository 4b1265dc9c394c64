/*
 * Builds the same view code 62 as the other evaluation list fragment but with its own listener,
 * and binds handler to the page as a MyEvaluationView. Replies are posted to handler: status 104
 * as what 104 and all other statuses as MSG_RESULT, with errors as MSG_ERROR. In this listener,
 * events 3 and 4 both send requestCode189 with false, event 7 opens screen 30, and codes 5 and 9
 * fall through the switch with no effect. Doctor selection stores its data in GlobalState.cache
 * before opening screen 31.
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
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MyEvaluationView;

import java.util.HashMap;

public class JkxQueryMyEvaluationFragments extends FragmentParent {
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Created with the fragment, so it exists before onActivityCreated passes it to the page and
	 * before any reply is posted.
	 */
	Handler handler = new MyEvaluationHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState1) {
		// uiFrame is later cast to MyEvaluationView, so this view code must produce that type.
		int viewCode = 62;
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(viewCode, getActivity(),
						new MyEvaluationsActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((MyEvaluationView) uiFrame).bindTitleHandler(handler);
	}

	/**
	 * For example, status 104 posts what 104, while any other status, such as 101, posts what
	 * MSG_RESULT (1). arg1 always carries the raw status.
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
		// Only the text reaches the handler; the status is dropped.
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

	class MyEvaluationsActionListener implements EventCallback {

		@Override
		public void onEvent2(int arg1, Object obj) {
			switch (arg1) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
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
			// Identical to event 3: the same builder and the same false flag to sendNetRequest.
			case 4:
				MyEvaluationRequest req4 = (MyEvaluationRequest) obj;
				BasePacket packet4 = NetClient.getClient(getActivity())
						.requestCode189(getCallback(), req4);
				sendNetRequest(packet4, false);
				break;
			// Creates the shared map on first use. The "doctor" entry is overwritten by each new
			// selection and is stored before screen 31 is shown.
			case 6:
				JkxSelectDoctorResponse req6 = (JkxSelectDoctorResponse) obj;
				if (GlobalState.cache == null) {
					GlobalState.cache = new HashMap<>();
				}
				GlobalState.cache.put("doctor", req6);
				((JkxContentActivity) getActivity()).showFragment(31, null);
				break;
			// Opens screen 30 with no arguments.
			case 7:
				((JkxContentActivity) getActivity()).showFragment(30, null);
				break;
			case 8:
				Employee req9 = (Employee) obj;
				BasePacket packet9 = NetClient.getClient(getActivity())
						.requestCode100(getCallback(), req9);
				sendNetRequest(packet9, false);
				break;
			}
		}
	}

}
