/*
 * Shows a doctor team list filtered by an agency id and a doctor id, then turns list events into a
 * network load, a jump to page 83, or closing the activity. The agency id can come from two
 * places: the activity's intent bundle, read in onAttach, and the fragment's arguments, read in
 * onActivityCreated. The intent value is applied last, so it wins. Replies keep their request type
 * as the message code, and errors are sent to the same handler with code 2.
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
import com.talsadex.client.request.obj.TimeSlot;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DoctorTeamListView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxDoctorTeamListFragment extends FragmentParent {

	public static final int MSG_CLOSE = 0x1;
	public static final int MSG_LOAD = 0x2;
	public static final int MSG_SHOW_PAGE = 0x3;
	public static final int MSG_OPEN = 0x4;
	
	/** handler */
    Handler handler;//处理来自界面的消息
    
    /**
     * Stays null unless the activity's intent bundle has a BASEAGENCY_ID entry.
     */
    private String baseAgencyId = null;
    private final int requestType = 2;
    
    
    public JkxDoctorTeamListFragment() {
    	super();
    	handler = new DoctorTeamListHandler(this);
    }
    
    
	@Override public void onAttach(Activity arg0)
	{
		super.onAttach(arg0);
		// onAttach runs before onActivityCreated, so this value is ready when the filter is
		// applied there.
		Bundle bundle = ((JkxContentActivity)getActivity()).getIntentBundle();
        if (bundle != null)
        {
            baseAgencyId = bundle.getString("BASEAGENCY_ID");
        }
	}

	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Bundle localBundle=getArguments();
        String baseGroupId="";
        String doctorId="";
        // The argument filter goes first and the intent agency id then replaces it, keeping the
        // argument doctor id. Example: arguments ("A","D") and intent "B" give a final
        // setFilter("B","D"); with no arguments the doctor id stays "".
        if(localBundle!=null)
        {
        	baseGroupId=localBundle.getString("BASEAGENCY_ID");
        	doctorId=localBundle.getString("doctorID");
            ((DoctorTeamListView)uiFrame).setFilter(baseGroupId,doctorId);
        }
        if(baseAgencyId!=null)
        {
        	((DoctorTeamListView)uiFrame).setFilter(baseAgencyId,doctorId);
        }
        ((DoctorTeamListView)uiFrame).setTitleHandler(handler);
	}

    

	@Override public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2)
	{
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(142,getActivity(),new TeamListActionHandler());
		return uiFrame.getJkxView();
	}

	@Override protected void onResponse(int reqType, JkxResponseBase result)
	{
		Message message = Message.obtain(handler);
		message.what = reqType;
		message.obj = result;
		message.sendToTarget();
	}

	@Override protected void onError(int reqType, String msg)
	{
		// A plain new Message sent with sendMessage reaches the handler the same way
		// Message.obtain does elsewhere; what is fixed at 2.
		Message message = new Message();                                      
		message.what = 2;
		message.obj = msg;
		handler.sendMessage(message);
	}


	@Override protected void onStatus(int arg0)
	{
		
	}
	
	@Override protected void onResult(int arg0, Object arg1)
	{
		
	}
	
	class TeamListActionHandler implements EventCallback
	{
		
		@Override
		public void onEvent2(int what, Object obj)
		{
			switch (what)
			{
			case MSG_CLOSE:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case MSG_LOAD:
				//网络请求
				TimeSlot timeSlot = (TimeSlot)obj;
				BasePacket packet = NetClient.getInstance(getActivity()).getDoctorTeamList(getCallback(),timeSlot);
				sendNetRequest(packet, false);
				break;
			case MSG_SHOW_PAGE:
				// obj must be a Bundle, passed unchanged as the arguments of page 83.
				Bundle bundle = (Bundle)obj;
				((JkxContentActivity)getActivity()).showFragment(83, bundle);
				break;
			}
		}
	}
    
}
