/*
 * Runs the medical card list screen. The view gets request parameters from the arguments and a
 * reference to messageHandler. Its events either store a map in the static
 * AppSharedCache.tempParams and leave, or send a department request. Network callbacks are posted
 * as Messages to messageHandler, using the request id as the message code and 1 for errors.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.AppSharedCache;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Department2;
import com.talsadex.client.rsp.obj.JkxMedicalCardResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MedicalCardListView;

import java.util.HashMap;

public class JkxMedicalCardFragment extends FragmentParent
{
	public static final int MSG_HIDE_PROGRESS = 1;
    public static final int MSG_LOAD_CARDS = 3;
    public static final int MSG_SAVE_CARD_DATA = 2;
	private final int mode = 1;
    FragmentBinder.FragmentListener listener;
    FragmentBinder.FragmentHandler messageHandler;

    public JkxMedicalCardFragment()
    {
        listener = new MedicalCardHandler(this);
        messageHandler = FragmentBinder.createWithListener(this, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(181, getActivity(), new MedicalCardCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        // Without arguments the view gets no request parameters, but it still receives the handler
        // below.
        if(arguments != null)
            ((MedicalCardListView)uiFrame).setRequestParams(arguments.getString("SFCODE"), arguments.getString("HOSID"), arguments.getString("RESIDENT_NAME"));
        ((MedicalCardListView)uiFrame).setHandler(messageHandler);
    }

    @Override
    protected void onError(int i, String s)
    {
        Message message = Message.obtain(messageHandler);
        message.what = 1;
        message.obj = s;
        message.sendToTarget();
    }

    @Override
    protected void onResponse(int i, JkxResponseBase response)
    {
        Message message = Message.obtain(messageHandler);
        message.what = i;
        message.obj = response;
        message.sendToTarget();
    }

    @Override
    protected void onResult(int i, Object obj)
    {
        Message message = Message.obtain(messageHandler);
        message.what = i;
        message.obj = obj;
        message.sendToTarget();
    }

    @Override
    protected void onStatus(int i)
    {
    }

	class MedicalCardCallback implements EventCallback {

	@Override
	public void onEvent2(int i, Object obj) 
	{
		BasePacket packet;
	    switch (i) 
	    {
		    case 1:
		        ((JkxContentActivity)getActivity()).finishIfNoFragment();
		        break;
		    case 2:
		        AppSharedCache.tempParams = null;
		    	// tempParams is static, so the map stays available after this fragment is gone and
		    	// can be read by whatever screen runs next.
		    	AppSharedCache.tempParams = (HashMap<String, Object>)obj;		    	
		        ((JkxContentActivity)getActivity()).finishIfNoFragment();
		        break;
		    case 3:
		    	Department2 deprtreq = (Department2)obj;
		        packet = NetClient.from(getActivity()).createDepartmentPacket(getCallback(), deprtreq);
		        // The reply to the department request is expected as a JkxMedicalCardResponseList.
		        setTargetClass(JkxMedicalCardResponseList.class);
		        sendNetRequest(packet, false);
		        break;
	    }
	}
}

}
