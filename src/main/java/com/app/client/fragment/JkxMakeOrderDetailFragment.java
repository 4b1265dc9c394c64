/*
 * Runs the order-detail screen. It builds a view from the app's UI frame, passes it the order id
 * and visit flag taken from the arguments, and turns the view's events into network requests or
 * navigation on the host JkxContentActivity. Network errors, responses and results are not handled
 * here: each is posted as a Message to messageHandler, which is built from the listener created in
 * the constructor. onActivityCreated casts uiFrame to OrderDetailView, so it relies on
 * onCreateView having already run, which the fragment lifecycle guarantees.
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
import com.talsadex.client.request.obj.Hospital;
import com.talsadex.client.request.obj.OrderHospRequest;
import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.OrderDetailView;

import java.util.HashMap;

public class JkxMakeOrderDetailFragment extends FragmentParent
{

    public static final int MSG_CLOSE_PROGRESS = 3;
    public static final int MSG_FINISH = 7;
    public static final int MSG_HIDE_PROGRESS = 1;
    public static final int MSG_LOAD_DETAIL = 4;
    public static final int MSG_REQUEST_ORDER = 2;
    public static final int MSG_SHOW_DETAIL = 6;
    public static final int MSG_SHOW_SHOP_MAP = 5;
    String orderId;
    FragmentBinder.FragmentListener listener;
    FragmentBinder.FragmentHandler messageHandler;

    private final int mode = 1;

    public JkxMakeOrderDetailFragment()
    {
        // Starts as an empty string so orderId is never null when the fragment has no arguments.
        orderId = "";
        listener = new MakeOrderDetailHandler(this);
        // The listener must exist first because the handler is built from it.
        messageHandler = FragmentBinder.createWithListener(this, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createView(180, getActivity(), new OrderDetailCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        // With no arguments the view gets neither an order id nor a visit flag, and orderId stays
        // "".
        if(arguments != null)
        {
            // Bundle.getString returns null for a missing key, so this can replace the "" default
            // with null.
            orderId = arguments.getString("ORDER_ID");
            String fromVisit = arguments.getString("FROM_PATIENT_VISIT");
            ((OrderDetailView)uiFrame).setFromVisit(fromVisit);
            ((OrderDetailView)uiFrame).navigateToDoctor(orderId);
        }
    }

    @Override
    public void onHiddenChanged(boolean flag)
    {
        super.onHiddenChanged(flag);
    }

    @Override
    public void refresh()
    {
        ((OrderDetailView)uiFrame).goBack();
    }
    
    
	@Override
	public String getPageName() {
		return "JkxMakeOrderDetailFragment";
	}

    @Override
    protected void onError(int i, String s)
    {
        // Message.obtain(handler) makes messageHandler the target, so sendToTarget delivers the
        // message there. The code is always 1, the value of MSG_HIDE_PROGRESS, whatever request
        // failed, and the error text travels in obj.
        Message message = Message.obtain(messageHandler);
        message.what = 1;
        message.obj = s;
        message.sendToTarget();
    }

    @Override
    protected void onResponse(int i, JkxResponseBase response)
    {
        Message message = Message.obtain(messageHandler);
        // The request id i is reused as the message code, so request ids and handler codes must
        // use the same numbers.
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

	class OrderDetailCallback implements EventCallback {

	@Override
	public void onEvent2(int i, Object obj) 
	{
		BasePacket packet;
		Bundle detailBundle;
	    switch (i) 
	    {
		    case 1:
		        ((JkxContentActivity)getActivity()).finishIfNoFragment();
		        break;
		    case 2:
		    	OrderHospRequest orderhospreq = (OrderHospRequest)obj;
		        packet = NetClient.from(getActivity()).createOrderHospPacket(getCallback(), orderhospreq);
		        sendNetRequest(packet, false);
		        break;
		    // Closes the activity if no fragment is left, then asks it to show fragment 163.
		    case 3:
		    	((JkxContentActivity)getActivity()).finishIfNoFragment();
		    	((JkxContentActivity)getActivity()).showFragment(163, null);
		    	break;
	        case 4:
	        	Hospital hospitalReq = (Hospital)obj;
	        	packet = NetClient.from(getActivity()).createHospitalPacket(getCallback(), hospitalReq);
	        	// Sets the response class before the request is sent, so the reply is expected as
	        	// a JkxGetOrderDetailResponse.
	        	setTargetClass(JkxGetOrderDetailResponse.class);
	        	sendNetRequest(packet, false);
		        break;
	        case 5:
	        	HashMap<String, String> LatLng = (HashMap<String, String>)obj;
	            Bundle mapBundle = new Bundle();
	            // A HashMap is Serializable, so the coordinates map can go into the Bundle as it
	            // is.
	            mapBundle.putSerializable("Shop_LatLng",LatLng);
	            ((JkxContentActivity)getActivity()).handleAction(4, mapBundle);
		        break;
		    case 6:
		    	JkxGetOrderDetailResponse orderDetailRsp = (JkxGetOrderDetailResponse)obj;
		    	detailBundle = new Bundle();
			    // The whole response object is handed on under the key "order_detail".
			    detailBundle.putSerializable("order_detail", orderDetailRsp);
			    ((JkxContentActivity)getActivity()).showFragment(189, detailBundle);
		        break;
		    case 7:
		        ((JkxContentActivity)getActivity()).popFragment();
		        ((JkxContentActivity)getActivity()).finish();
		        break;
	    }
	}
}
}
