/*
 * Lists self-help examination records for one member in the view built with code 169 and opens
 * detail, blood sugar and other pages from it. The member id from the arguments becomes the view's
 * keyword, and the view is also given handler, the same Handler that replies are posted to. Page
 * requests name JkxSelfHelpDetailResponselist as their target class; onResponse and onResult both
 * post MSG_RESPONSE to handler, where the listener built from SelfHelpExaminationListHandler
 * processes them.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelfHelpDetailResponselist;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SelfHelpRecordFragment;

public class JkxSelfHelpExaminationListFragment extends FragmentParent {

	public final static int MSG_RESPONSE = 1;
	public final static int MSG_ERROR = 2;
	public final static int MSG_OPEN_PAGE = 3;
	public final static int MSG_SHOW_BLOOD_SUGAR = 4;
	public final static int MSG_OPEN_DETAIL = 5;

	private final int MSG_LOAD = 1;
	private final int MSG_REFRESH = 2;
	
	/**
	 * Replaced from "MEMBER_ID" when arguments exist; getString gives null if that key is absent.
	 */
	private String memberId = "";
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
				.createView(169, getActivity(),
						new ListActionHandler());
		return uiFrame.getJkxView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arg = getArguments();
		if (arg != null) {
			memberId = arg.getString("MEMBER_ID");
			((SelfHelpRecordFragment) uiFrame).setKeyword(memberId);
		}
		((SelfHelpRecordFragment) uiFrame).bindHandler(handler);
	}

	
	// ========发送请求，接收响应========
		FragmentBinder.FragmentListener callback27 = new SelfHelpExaminationListHandler(this);
	    /**
	     * Created at construction, before onActivityCreated hands it to the view.
	     */
	    FragmentBinder.FragmentHandler handler= FragmentBinder.createWithListener(this, callback27);
	
	/**
	 * 1 closes, 2 requests a page of records, 3 to 5 open other fragments; any other type falls
	 * through the switch with nothing done.
	 */
	class ListActionHandler implements EventCallback {
		@Override
		public void onEvent2(int eventType, Object param) {
			switch (eventType) {
			case 1:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case 2:
				RecordHint page = (RecordHint) param;
				BasePacket packet = NetClient.getInstance(
						getActivity()).requestRecordList(getCallback(),page);
				// The target class is set after the packet is built and before it is sent, naming
				// the type the reply is expected as.
				setTargetClass(JkxSelfHelpDetailResponselist.class);
				sendNetRequest(packet, false);
				break;
			case 3:
				
				Bundle bundle = (Bundle) param;
				((JkxContentActivity) getActivity())
						.showFragment(108,bundle);
				break;
			case 4:
				JkxQueryBloodSugarResponse bloodSugar = (JkxQueryBloodSugarResponse) param;
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("BloodSugar", bloodSugar);
				((JkxContentActivity) getActivity()).showFragment(115,bundle2);
				break;
			case 5:
				// The view's bundle goes unchanged to code 167, the code the detail fragment
				// builds its view with; that fragment reads "self_examination_detail" from it.
				Bundle args = (Bundle) param;
				((JkxContentActivity) getActivity())
				.showFragment(167,args);
				break;
			}
		}
	}

	@Override
	protected void onResponse(int eventType,JkxResponseBase result) {
		// Every response is posted as MSG_RESPONSE regardless of eventType.
		Message msg = Message.obtain(handler);
		msg.what = MSG_RESPONSE;
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int eventType, String error) {
		// Errors are posted as MSG_ERROR with the message string as obj.
		Message msg = Message.obtain(handler);
		msg.what = MSG_ERROR;
		msg.obj=error;
		msg.sendToTarget();
	}

	/**
	 * Status updates are not acted on.
	 */
	@Override
	protected void onStatus(int status) {

	}

	@Override
	protected void onResult(int eventType, Object params) {
		// Uses the same MSG_RESPONSE as onResponse, so handler cannot tell the two apart by what;
		// only the type of obj differs.
		Message msg = Message.obtain(handler);
		msg.what = MSG_RESPONSE;
		msg.obj = params;		
		msg.sendToTarget();
	}
}
