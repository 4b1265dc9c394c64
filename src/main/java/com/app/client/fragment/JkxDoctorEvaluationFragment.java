/*
 * Lets a user submit an evaluation of the doctor that JkxDoctorDetailsFragment placed under
 * "doctor_evaluation", using frame 60. onActivityCreated binds that doctor to the view when the
 * shared map and entry exist. Event 2 submits a VisitRecord if logged in, and otherwise sends the
 * user to page 2. Event 3 shows a toast with the given text. Replies become MSG_RESPONSE messages
 * carrying a fixed success text, and errors become MSG_ERROR with the server message.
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
import com.talsadex.client.GlobalState;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.VisitRecord;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectDoctorResponse;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.DoctorEvaluateView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 功能说明：医生项评价项
 */
public class JkxDoctorEvaluationFragment extends FragmentParent {

	private final int firstCode = 1;
	private final int secondCode = 2;
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_EXTRA = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				60, getActivity(),
				new DoctorEvaluationActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When the map or the "doctor_evaluation" entry is missing, the view is left without a
		// doctor.
		if (GlobalState.sharedData != null) {
			JkxSelectDoctorResponse doctor = (JkxSelectDoctorResponse) GlobalState
					.sharedData.get("doctor_evaluation");
			if (doctor != null) {
				((DoctorEvaluateView) uiFrame).bindDoctor(doctor);
			}
		}
	}

	class DoctorEvaluationActionListener implements EventCallback {

		public DoctorEvaluationActionListener() {

		}

		public void onEvent2(int code, Object object) {

			switch (code) {
			case firstCode:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case secondCode:
				// Only logged-in users submit. Otherwise page 2 opens with Page set to 60, this
				// page's frame id.
				if(isLoginRunning()){
				VisitRecord visitRecord = (VisitRecord)object;
				BasePacket packet = NetClient.getInstance(
						getActivity()).submitEvaluation(getCallback(),
						visitRecord);
				sendNetRequest(packet, false);
				}else{
					Bundle bundle = new Bundle();
					bundle.putInt("Page", 60);
					((JkxContentActivity) getActivity()).showFragment(
							2, bundle);
				}
				break;
			case MSG_EXTRA:
				// The frame sends event 3 with a ready-made string, which is shown directly as a
				// toast.
				String msg = (String)object;
				ToastUtil.show(getActivity(), msg, 0);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Receives the success and error messages posted below.
	 */
	Handler handler = new DoctorEvaluationHandler(this);

	@Override
	protected void onResponse(int cmdId, JkxResponseBase response) {
		Message m = Message.obtain(handler);
		m.what = MSG_RESPONSE;
		// The response object is not passed on; the handler gets only the fixed success text.
		m.obj = "评价成功";
		m.sendToTarget();
	}

	@Override
	protected void onError(int cmdId, String msg) {
		Message m = Message.obtain(handler);
		// The server's error text is passed on unchanged for display.
		m.what = MSG_ERROR;
		m.obj = msg;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int errorno, Object obj) {
	}

	@Override
	protected void onStatus(int cmdId) {
	}

}
