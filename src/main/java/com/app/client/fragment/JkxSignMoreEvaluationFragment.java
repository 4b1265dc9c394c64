/*
 * Lists a doctor's evaluations in UI frame 94. The id from the "doctor_id" argument becomes the
 * frame's keyword, and then the frame is bound to handler. A query event from the frame sends its
 * DoctorDetailRequest through queryDoctorEvaluations. Each reply or error is posted to handler as
 * a Message.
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
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EvaluationListView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxSignMoreEvaluationFragment extends FragmentParent {
	
	public static final int ACTION_BACK = 1; 
    public static final int ACTION_QUERY = 2;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
		
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
		          .createFrame(94, getActivity(), 
        		new MoreEvaluationActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments must be present; the id is read as a serializable and cast to String, so any
		// other stored type throws.
		Bundle aruments = getArguments();
		
		String doctor=(String) aruments.getSerializable("doctor_id");
		
		// The keyword is set before bindHandler, and is skipped when no id was passed.
		if(doctor!=null){
			((EvaluationListView)uiFrame).setKeyword(doctor);
		}
		
		((EvaluationListView)uiFrame).bindHandler(handler);
	}
	
	
	@Override
	protected void onStatus(int rspStatus) {

	}
	
	@Override
	protected void onResponse(int requestType, JkxResponseBase data) {
		Message msg = Message.obtain(handler);
		// Every response gets code 1 whatever its request type, since the evaluation query is the
		// only network call this screen makes.
		msg.what = responseWhat;
		msg.obj = data;
		msg.sendToTarget();

	}

	@Override
	protected void onError(int requestType, String error) {
		Message msg = Message.obtain(handler);
		// Errors get code 2, so the handler receives the error text apart from response objects.
		msg.what = textWhat;
		msg.obj = error;
		msg.sendToTarget();
	}
	@Override
	protected void onResult(int requestCode, Object returnObj) {
		
	}

	/**
	 * Codes for msg.what above: 1 marks a response object, 2 an error string.
	 */
	private final int responseWhat = 1;
	private final int textWhat = 2;
	
	class MoreEvaluationActionHandler implements EventCallback {


		@Override
		public void onEvent2(int event, Object obj) {
			switch (event) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
				
			case ACTION_QUERY:
				DoctorDetailRequest request1=(DoctorDetailRequest)obj;
				NetClient netClient = NetClient.getInstance(getActivity());
				BasePacket netRequest = netClient.queryDoctorEvaluations(getCallback(), request1);
				
				sendNetRequest(netRequest, false);
				break;

			default:
				break;
			}	
		}
		
	}
	
	/**
	 * Created with the fragment, before onActivityCreated binds it to the frame.
	 */
	Handler handler=new MoreEvaluationHandler(this);

}
