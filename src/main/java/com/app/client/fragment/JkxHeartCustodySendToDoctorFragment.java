/*
 * Hosts the page that sends a heart detection to a doctor, built from page number 174 and bound to
 * the "heart_detect_detail" argument. Its handler is a HeartCustodySendToDoctorHandler created in
 * the constructor and used directly as an android Handler. When the fragment is shown again, it
 * takes a doctor id and name left in GlobalState.tempParams, gives them to the page, and then
 * clears the shared map. Page events bind a doctor, send a comment, show a toast or open fragment
 * 101. Responses are posted under their action code, and errors are posted as what 2.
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
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SendToDoctorView;

public class JkxHeartCustodySendToDoctorFragment extends FragmentParent{
	
	/**
	 * The page raises these codes. Value 2 is handled as the bind-doctor event by the literal case
	 * 2 below.
	 */
	public static final int EVENT_BACK = 1, MSG_ERROR = 2, EVENT_SHOW_TOAST = 3, EVENT_SUBMIT_COMMENT = 4, EVENT_OPEN_PAGE = 5;
	private final int stateTwo = 2;
	
	Handler handler;
	
	public JkxHeartCustodySendToDoctorFragment() {
		handler = new HeartCustodySendToDoctorHandler(this);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(174, getActivity(), new SendToDoctorCallback());
		return uiFrame.getJkxView();
	}
	
	class SendToDoctorCallback implements EventCallback{
		@Override
		public void onEvent2(int event, Object obj){
			switch (event) {
			case EVENT_BACK:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 2:
			{
				// The casts here expect a DoctorInfo for event 2, a String for 3 and a
				// CommentRequest for 4.
				DoctorInfo doctor = (DoctorInfo)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).bindDoctor(getCallback(), doctor);
				sendNetRequest(packet, false);
			}
				break;
			case EVENT_SHOW_TOAST:
				// The page supplies the toast text, which must be a String.
				ToastUtil.show(getActivity(), (String)obj, 0);
				break;
			case EVENT_SUBMIT_COMMENT:
			{
				CommentRequest comment = (CommentRequest)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).sendComment(getCallback(), comment);
				sendNetRequest(packet, false);
			}
				break;
			case EVENT_OPEN_PAGE:
				((JkxContentActivity)getActivity()).showFragment(101, (Bundle)obj);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// GlobalState.tempParams is static and shared, so another screen can put the chosen
			// doctor there before this fragment is shown again.
			if (GlobalState.tempParams != null) {
				// Both values are cast to String, so a non-String entry under either key throws
				// here.
				String id = (String)GlobalState.tempParams.get("doctor_id");
				String name = (String)GlobalState.tempParams.get("doctor_name");
				((SendToDoctorView)uiFrame).setDoctor(id, name);
				// Clearing the map means each set of values is applied only once; a later show
				// without new params leaves the page's doctor as it is.
				GlobalState.tempParams = null;
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle data = getArguments();
		if (data != null) {
			// The cast needs a JkxQueryHeartDetectResponse; when the key is missing,
			// getSerializable returns null, and bindHeartDetect receives that null.
			JkxQueryHeartDetectResponse rsp = (JkxQueryHeartDetectResponse)data.getSerializable("heart_detect_detail");
			((SendToDoctorView)uiFrame).bindHeartDetect(rsp);
		}
	}
	
	@Override
	protected void onResponse(int action, JkxResponseBase rsp) {
		// The response is posted under its action code, so the handler can tell a bind-doctor
		// reply from a comment reply.
		Message msg = Message.obtain(handler);
		msg.what = action;
		msg.obj = rsp;
		msg.sendToTarget();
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

	@Override
	protected void onResult(int what, Object obj) {
	}
	
}
