/*
 * Shows the doctor of one signing record in UI frame 201, taken from the "signed_list" argument,
 * and serves the frame's events. These are detail queries by TimeSlot, list queries by Ward,
 * opening screen 83, and saving the doctor id before opening screen 84. Responses, errors and
 * results from other screens all travel as Messages through helper. That handler is built by
 * MessageHandlers around RecordDetailHandler, and the frame is bound to it.
 */
package com.app.client.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.TimeSlot;
import com.talsadex.client.request.obj.Ward;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignRecordDetailResponseList;
import com.talsadex.client.rsp.obj.JkxSignRecordResponse;
import com.talsadex.client.uiframe.DoctorRecordDetailView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxSignRecordDetailFragment extends FragmentParent {
	
	public static final int ACTION_BACK = 1; 
    public static final int ACTION_QUERY = 2; 
    public static final int ACTION_SHOW_BUNDLE = 3; 
    public static final int ACTION_LOAD_EXTRA = 4;
    public static final int ACTION_LIST = 5;
    public static final int ACTION_SAVE_DOCTOR = 6;
    /**
     * Fixed msg.what for every error, whatever request failed.
     */
    private final int requestType6=2;
    
   
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 // With arguments present, showDoctor runs even when "signed_list" is missing, and then it
		 // receives null.
		 Bundle arguments = getArguments();
		 JkxSignRecordResponse signedList =null;
		 if(arguments!=null){
			  signedList =(JkxSignRecordResponse) arguments.getSerializable("signed_list");

			  ((DoctorRecordDetailView)uiFrame).showDoctor(signedList);
		 }
		 
		((DoctorRecordDetailView)uiFrame).bindHandler(helper);
	}
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) { 
      
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(201, getActivity(), 
                		new RecordDetailActionHandler());
        return uiFrame.getJkxView();
    }
	
	@Override
	protected void onResponse(int requestType, JkxResponseBase data) {
		// Keeps the request type as the code, so each kind of request answers under its own
		// number.
		Message msg = Message.obtain(helper);
		msg.what = requestType;
		msg.obj = data;
		msg.sendToTarget();

	} 
	
	@Override
	protected void onError(int requestType, String error) {

		// Building a new Message and sending it through helper has the same effect as obtaining
		// one from helper and calling sendToTarget.
		Message msg = new Message();
		msg.what = requestType6;
		msg.obj = error;
		helper.sendMessage(msg);
	}
	
	@Override
	protected void onStatus(int rspStatus) {

	}
	@Override
	protected void onResult(int requestCode, Object returnObj) {
		// Results from screens opened here take the same route, with the request code as msg.what.
		Message msg = Message.obtain(helper);
		msg.what = requestCode;
		msg.obj = returnObj;
		msg.sendToTarget();
	}
	
	/**
	 * Field initializers run in textual order, so listener must stay above helper; declared below
	 * it, helper would be built with a null listener.
	 */
	MessageHandlers.MessageListener listener=new RecordDetailHandler(this);
	MessageHandlers.ListenerHandler helper= MessageHandlers.createWithListener(this, listener);
	
	class RecordDetailActionHandler implements EventCallback {


		@Override
		public void onEvent2(int event, Object obj) {
			
			switch (event) {
			case ACTION_BACK:
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;

			case ACTION_QUERY:
				TimeSlot time=(TimeSlot) obj;
				NetClient netClient = NetClient.getInstance(getActivity());
				BasePacket netRequest = netClient.querySignRecordDetail(getCallback(), time);
				sendNetRequest(netRequest, false);
				break;

			case ACTION_SHOW_BUNDLE:
				Bundle bundle1=(Bundle) obj;
				((JkxContentActivity) getActivity()).showFragment(83,bundle1);
				break;
			case ACTION_LIST:
				Ward request=(Ward) obj;
				NetClient netClientList = NetClient.getInstance(getActivity());
				BasePacket netRequestList = netClientList.querySignRecordDetailList(getCallback(), request);
				
				// The target class is set only for this list request, right before it is sent; the
				// time-slot query above does not set it.
				setTargetClass(JkxSignRecordDetailResponseList.class);
				sendNetRequest(netRequestList, false);
				break;
			case ACTION_SAVE_DOCTOR:
				JkxSignRecordResponse response=(JkxSignRecordResponse) obj;
				// Mode 0 is the private mode; commit writes synchronously, so the doctor id is
				// stored before screen 84 opens.
				SharedPreferences share=getActivity().getApplicationContext()
						.getSharedPreferences("zhuanzhenHospital", 0);
				SharedPreferences.Editor edit=share.edit();
				edit.putString("Twodimcode_doctorID", response.getDOCTOR_ID());
				edit.commit();
				
				JkxContentActivity content = (JkxContentActivity) getActivity();
				content.showFragment(84, null);
			// The save-doctor case has no break and reaches this default, which only ends the
			// switch.
			default:
				break;
			}
			
		}
		
	}

}
