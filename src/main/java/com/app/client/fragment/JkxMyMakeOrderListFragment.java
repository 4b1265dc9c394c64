/*
 * Shows the appointment list page and bridges it to the network. Event 2 requests the order detail
 * list with JkxGetOrderDetailResponseList as the target class, event 3 opens another fragment with
 * the page's Bundle, and event 1 closes. Responses and results are reposted on handler with the
 * type as what, and errors go out as what 2. The page receives handler in onActivityCreated.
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
import com.talsadex.client.request.obj.AccountRequest;
import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MyAppointmentView;

public class JkxMyMakeOrderListFragment extends FragmentParent {
    FragmentBinder.FragmentListener callback24;
    FragmentBinder.FragmentHandler handler;

    public JkxMyMakeOrderListFragment() {
    	callback24 = new MakeOrderListListener(this);
    	this.handler = FragmentBinder.createWithListener(this, callback24);
    }
    
    public static final int MSG_REFRESH = 1;
    public static final int MSG_LOAD_DETAIL = 2;
    public static final int MSG_SHOW_BUNDLE = 3;
    
    private final int MSG_ORDER_LIST = 1;
	private final int MSG_ORDER_DETAIL = 2;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createPage(188, getActivity(), new MakeOrderActionCallback());
        
        return uiFrame.getJkxView();
    }
    
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// Reloads the first page each time the fragment is shown again after being hidden.
    	if (!hidden) {
    		((MyAppointmentView)uiFrame).loadFirstPage();
    	}
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	((MyAppointmentView)uiFrame).bindTitleHandler(handler);
    }
    
    @Override
	protected void onResponse(int type, JkxResponseBase content) {
    	// Unlike onResult, responses also carry the type in arg1.
    	Message msg = Message.obtain(handler);
    	msg.what = type;
    	msg.obj = content;
    	msg.arg1 = type;
    	msg.sendToTarget();
	}
	
	@Override
	protected void onResult(int type, Object content) {
		Message msg = Message.obtain(handler);
		msg.what = type;
		msg.obj = content;
		msg.sendToTarget();
	}

	@Override
	protected void onError(int type, String errorText) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_ORDER_DETAIL;
		msg.obj = errorText;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
		
	}
	
	class MakeOrderActionCallback implements EventCallback {

		@Override
		public void onEvent2(int widgetId, Object callback) {
			
			switch (widgetId) {
	    	case 1:
	    		((JkxContentActivity)getActivity()).finishIfNoFragment();
	    		break;
	    	case 2:
				// For this event, callback must be an AccountRequest; any other type throws
				// ClassCastException here. setTargetClass is called after the packet is built and
				// before it is sent.
				AccountRequest request = (AccountRequest)callback;
	    		BasePacket httpPacket = NetClient.getInstance(getActivity()).getOrderDetailList(getCallback(), request);
	    		setTargetClass(JkxGetOrderDetailResponseList.class);
	    		sendNetRequest(httpPacket, false);
	    		break;
	    	case 3:
	    		// The Bundle from the page is handed straight to showFragment as the new
	    		// fragment's parameters.
	    		Bundle param = (Bundle)callback;
	    		((JkxContentActivity)getActivity()).showFragment(180, param);
	    		
	    		break;
	    	}
		}
		

	}
}
