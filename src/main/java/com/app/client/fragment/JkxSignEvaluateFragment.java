/*
 * Hosts the evaluation page (page 100) and submits a doctor evaluation through NetClient. onAttach
 * requires the host activity to implement JkxSignAddFriendsFragment.ResultCallback.
 * onActivityCreated gives the page the location from loadLocation and any fragment arguments.
 * EvaluateActionHandler maps page events to finishing, submitting or showing a toast. Every reply
 * is posted to handler as MSG_SUCCESS with a fixed success text, and every failure as MSG_ERROR
 * with its error string.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DoctorInfo;
import com.talsadex.client.request.obj.LocationInfo;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EvaluatePage;
import com.talsadex.client.uiframe.EventCallback;

public class JkxSignEvaluateFragment extends FragmentParent {
	public static final int MSG_SUCCESS = 1;
	public static final int MSG_ERROR = 2;
	public static final int MSG_TOAST = 3;

	private final int firstState = 1;
	private final int secondState = 2;
	Handler handler = new SignEvaluateHandler(this);	
	JkxSignAddFriendsFragment.ResultCallback listener;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time: a host that does not implement ResultCallback gets a
			// ClassCastException whose message names the activity.
			listener = (JkxSignAddFriendsFragment.ResultCallback)activity;
		}catch(ClassCastException e){
			throw new ClassCastException(activity.toString()+" must implement onOkButtonPressed");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createPage(100, getActivity(), new EvaluateActionHandler());
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LocationInfo info = loadLocation();
		((EvaluatePage)uiFrame).setTarget(info);
		Bundle bundle = getArguments();
		if (bundle != null) {
			((EvaluatePage)uiFrame).setArguments(bundle);
		}
	}
	
	@Override
	protected void onResponse(int type, JkxResponseBase obj) {
		// Both the type and the response body are ignored, so every reply reported here becomes
		// the same success message.
		Message m = Message.obtain(handler);
		m.what = MSG_SUCCESS;
		m.obj = "评价成功";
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
	 
	class EvaluateActionHandler implements EventCallback{

		@Override
		public void onEvent2(int action2, Object obj) {
			switch (action2) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:{
				// obj must be a DoctorInfo holding the evaluation to send; any other type throws
				// ClassCastException.
				DoctorInfo info = (DoctorInfo)obj;
				BasePacket packet = NetClient.from(getActivity())
						.submitEvaluation(getCallback(), info);
				sendNetRequest(packet, false);
			}break;
			case 3:{
				// Lets the page show a short toast with its own text; obj must be a String.
				ToastUtil.show(getActivity(), (String)obj,
						Toast.LENGTH_SHORT);
			}
			break;
			default:
				break;
			}			
		}
		
	}
}
