/*
 * Hosts the insurance form from frame 218. InsuranceListener turns its events into a commit
 * request, a move to page 199, a back step or a toast. Errors and responses are posted to handler
 * as Messages, and handler is also bound to the InsuranceView once the activity exists.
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
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.InsuranceRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.InsuranceView;

public class JkxInsuranceFragment extends FragmentParent{

	/**
	 * Event codes for InsuranceListener.onEvent2; STATUS_RESERVED has no case there and falls to
	 * the no-op default.
	 */
	public static final int STATUS_BACK = 1;
	public static final int STATUS_COMMIT = 2;
	public static final int STATUS_FAILED = 3;
	public static final int STATUS_NEXT = 4;
	public static final int STATUS_RESERVED = 5;

	private final int optionOne = 1;

	String insuranceName;
	String insuranceCode;
	String insuranceExtra;

	Handler handler;



	public JkxInsuranceFragment(){

		//-------------初始化handler24
		handler = new InsuranceHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		uiFrame=((JkxApp)getActivity().getApplication())
				.getUiFrame().createFrame(218, getActivity(), new InsuranceListener());
		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The cast below requires frame 218 to be an InsuranceView, otherwise it throws
		// ClassCastException.
		super.onActivityCreated(savedInstanceState);
		// 绑定Handler
		if(uiFrame != null){
			((InsuranceView) uiFrame).bindBackHandler(handler);
		}
	}

	class InsuranceListener implements EventCallback{

		@Override
		public void onEvent2(int what, Object msg) {
			BasePacket packet = null;
			switch(what){
			case STATUS_BACK:

				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case STATUS_COMMIT:
				// msg must be the InsuranceRequest built by the view; the outcome comes back
				// through onResponse or onError.
				InsuranceRequest req = (InsuranceRequest)msg;
				packet = NetClient.getInstance(getActivity()).commitInsurance(getCallback(), req);
				sendNetRequest(packet, false);
				break;
			case STATUS_NEXT:
				((JkxContentActivity)getActivity()).showFragment(199, null);
				break;
			// msg is cast to String, so the view must pass the error text itself.
			case STATUS_FAILED:
				ToastUtil.show(getActivity(),(String)msg, 0);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onError(int what, String error) {
		// The Message comes from the pool already targeted at handler, so sendToTarget() needs
		// no handler.
		Message msg=Message.obtain(handler);
		msg.what=1;
		msg.obj=error;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int what, Object result) {

	}

	@Override
	protected void onStatus(int what) {

	}

	@Override
	protected void onResponse(int what, JkxResponseBase results) {
		// Every response is forwarded with its request id as what, with no filtering, while
		// onError always uses 1.
		Message msg=Message.obtain(handler);
		msg.what=what;
		msg.obj=results;
		msg.sendToTarget();
	}

}
