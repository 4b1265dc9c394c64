/*
 * Lists evaluations for one doctor in frame 186, loading them with the "docID" argument once the
 * activity exists. Event 1 closes the page and event 2 sends an evaluation-list request. Results
 * pass through a FragmentHandlers listener and presenter pair rather than a plain Handler.
 * onResponse and onResult put the command id or result code in what, and errors use MSG_ERROR.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.MyEvaluationRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.talsadex.client.uiframe.DoctorEvaluationListView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 功能说明：医生评价项列表显示
 */
public class JkxDoctorEvaluateListFragment extends FragmentParent {
	private final int firstCode = 1;
	private final int secondCode = 2;
	/**
	 * Replies do not use MSG_RESPONSE; onResponse puts the command id in what, while errors do use
	 * MSG_ERROR.
	 */
	public static final int MSG_RESPONSE = 1;
	public static final int MSG_ERROR = 2;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(
				186, getActivity(),
				new DoctorEvaluateListActionListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
		// Loading happens only when arguments exist; a missing "docID" key passes null to the
		// view.
		String s = bundle.getString("docID");
		((DoctorEvaluationListView) uiFrame).loadEvaluations(s);
		}

	}

	class DoctorEvaluateListActionListener implements EventCallback {
		public DoctorEvaluateListActionListener() {

		}

		public void onEvent2(int code, Object object) {
			switch (code) {
			case firstCode:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case secondCode:
				MyEvaluationRequest evaluationRequest = (MyEvaluationRequest)object;
				BasePacket packet = NetClient.getInstance(
						getActivity()).requestEvaluationList(getCallback(),evaluationRequest);
				// 246 has no parser of its own: the reply is read into the class the callback casts to.
				setTargetClass(JkxUserEvaluationDataResponse.class);
				sendNetRequest(packet, false);
				break;
			default:
				break;
			}
		}

	};
    /**
     * The listener gets every message the presenter delivers; it is built with this fragment so it
     * can act on it.
     */
    FragmentHandlers.MessageListener listener = new DoctorEvaluateListCallback(this);
    /**
     * Field initialisers run in order, so listener already exists when it is passed here.
     */
    FragmentHandlers.ListenerHandler presenter = FragmentHandlers.createWithListener(this, listener);

	@Override
	protected void onResponse(int what, JkxResponseBase response) {
		// Both what and arg1 hold the command id, so the listener dispatches on the command rather
		// than on a fixed reply type.
		Message m = Message.obtain(presenter);
		m.what = what;
		m.obj = response;
		m.arg1 = what;
		m.sendToTarget();
	}

	@Override
	protected void onError(int cmdId, String msg) {
		// Errors carry only the text; the command id is not kept.
		Message m = Message.obtain(presenter);
		m.what = MSG_ERROR;
		m.obj = msg;
		m.sendToTarget();
	}

	@Override
	protected void onResult(int what, Object obj) {
		// Result codes go straight into what, with the payload in obj.
		Message m = Message.obtain(presenter);
		m.what = what;
		m.obj = obj;
		m.sendToTarget();
	}

	@Override
	protected void onStatus(int cmdId) {
	}
}
