/*
 * Lists a member's record entries, loads more of them, and opens detail or add-description
 * screens. onActivityCreated copies "SFCODE" and "MEMBER_ID" from the arguments into static fields
 * and binds the handler to the view. The listener then uses memberId when it requests records and
 * when it opens the add-description screen. Because both fields are static, all instances share
 * them, and whichever instance last read its arguments decides the values. Responses are posted to
 * the handler with initialCode and the caller's code in arg1; errors are posted with
 * secondaryCode.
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
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PersonDocumentView;

public class JkxPersonDocumentFragment extends FragmentParent {
	
	private final int initialCode=1;
	private final int secondaryCode=2;
	/**
	 * Static, so these values outlive the fragment and are overwritten by any other instance that
	 * reads its arguments.
	 */
	static String sfCode;
	private static String memberId;
	
	public static final int ACTION_REQUEST_RECORD = 1;
	public static final int ACTION_OPEN_DETAILS = 2;
	public static final int ACTION_BACK = 3;
	public static final int ACTION_LOAD_RECORDS = 4;
	public static final int ACTION_RELOAD_RECORDS = 5;
	public static final int ACTION_ADD_DESC = 6;
	//接收消息
	Handler handler=new PersonDocumentFragmentHandler(this);
	
	public void handleEvent(Object data, String error) {
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arguments = getArguments();
		// The arguments are read without a null check, so this fragment must be opened with an
		// arguments bundle.
		sfCode = arguments.getString("SFCODE");
		memberId = arguments.getString("MEMBER_ID");
		((PersonDocumentView) uiFrame).bindHandler(handler);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uiFrame =((JkxApp)getActivity().getApplication()).getUiFrame().createView(177,getActivity(),new PersonDocumentActionListener());
		return uiFrame.getJkxView();
	}
	
	
	
	/**
	 * Reads the arguments again before requesting, so the shared static fields once more hold this
	 * instance's values even if another instance overwrote them.
	 */
	public void reloadDocuments() {
		Bundle arguments = getArguments();
		memberId = arguments.getString("MEMBER_ID");
		sfCode = arguments.getString("SFCODE");
		((PersonDocumentView)uiFrame).requestDocuments(sfCode, 0, false);
	}
	
	
	
	//接收各类消息
	class PersonDocumentActionListener implements EventCallback {
		@Override
		public void onEvent2(int code, Object obj) {
			switch (code) {
			case ACTION_REQUEST_RECORD:
				PatientRecord record = (PatientRecord) obj;
				// Stamps the member id into the record before sending. The load and reload actions
				// below send their record without doing this.
				record.setRecordCreated(memberId);
				BasePacket packet = NetClient.getInstance(getActivity()).requestRecord(getCallback(), record);
				sendNetRequest(packet, false);
				break;
			case ACTION_OPEN_DETAILS:
				Bundle args = (Bundle) obj;
				((JkxContentActivity) getActivity()).showFragment(23, args);
				break;
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
			case ACTION_LOAD_RECORDS:
				PatientRecord shows = (PatientRecord) obj;
				BasePacket requestRecord = NetClient.getInstance(getActivity()).requestRecord(getCallback(), shows);
				// Load and reload send the same kind of record request and differ only in which
				// record the view supplies.
				sendNetRequest(requestRecord, true);
				break;
			case ACTION_RELOAD_RECORDS:
				PatientRecord condition = (PatientRecord) obj;
				BasePacket detail = NetClient.getInstance(getActivity()).requestRecord(getCallback(), condition);
				sendNetRequest(detail, true);
				break;
			case ACTION_ADD_DESC:
				Bundle bundle = new Bundle();
				// Passes the member id on under the same "MEMBER_ID" key this fragment reads.
				bundle.putString("MEMBER_ID", memberId);
				((JkxContentActivity) getActivity()).showFragment(69, bundle);
				break;
			default:
				break;
			}
			
		}
		
	}
	
	
	@Override  
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		((PersonDocumentView)uiFrame).onRefresh();
	}
	
	@Override
	protected void onResponse(int arg, JkxResponseBase data) {
		Message msg=Message.obtain(handler);
		// msg.what is always initialCode here, so the request's own code travels in arg1 for the
		// handler to tell requests apart.
		msg.what=initialCode;
		msg.obj=data;
		msg.arg1=arg;
		msg.sendToTarget();
	
	}

	@Override
	protected void onResult(int what, Object reason) {
		
	}

	@Override
	protected void onError(int status, String error) {
		Message msg=Message.obtain(handler);
		// Errors keep only the text, and the status code is dropped.
		msg.what=secondaryCode;
		msg.obj=error;
		msg.sendToTarget();
		
	}

	@Override
	protected void onStatus(int reason) {
	
	}
}
