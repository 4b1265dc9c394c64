/*
 * Shows a signed-doctor list page whose createPage argument comes from the hosting
 * JkxContentActivity, not a constant. onAttach reads tabId, onCreateView builds the page with it,
 * and onActivityCreated hands the page a SignDoctorListHandler; this order follows the fragment
 * lifecycle. Event 2 requests the signed doctors, event 3 wraps the chosen JkxSignDoctorResponse
 * in a Bundle and opens another fragment, event 4 forwards the page's Bundle, and event 1 closes.
 * Responses are reposted on handler keyed by type, and errors as MSG_DOCTOR_CLICK.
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
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MySignDoctorPage;

public class JkxMySignDoctorListFragment extends FragmentParent {
    /**
     * Set in onAttach, which runs before onCreateView, so it holds the activity's fragment action
     * by the time createPage uses it. It is 0 before attach.
     */
    private int tabId;
    
    Handler handler;

    public JkxMySignDoctorListFragment() {

        handler = new SignDoctorListHandler(this);
    }
    
    public static final int MSG_REFRESH = 1;
    public static final int MSG_DOCTOR_CLICK = 2;
    public static final int MSG_DOCTOR_DETAIL = 3;
    public static final int MSG_DOCTOR_LIST = 4;
    
    private final int pageType = 2;
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Requires the host to be a JkxContentActivity; any other activity throws
    	// ClassCastException on attach.
    	tabId = ((JkxContentActivity)activity).getFragmentAction();
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createPage(tabId, getActivity(), new SignDoctorActionCallback());
        return uiFrame.getJkxView();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	((MySignDoctorPage)uiFrame).bindHandler(handler);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// Refreshes the list each time the fragment is shown again after a hide.
    	if (!hidden) {
    		((MySignDoctorPage)uiFrame).onRefresh();
    	}
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    }
    
    @Override
	protected void onResponse(int type, JkxResponseBase content) {
    	Message msg = Message.obtain(handler);
    	msg.what = type;
    	msg.obj = content;
    	msg.sendToTarget();
	}

	@Override
	protected void onError(int type, String errorText) {
		Message msg = Message.obtain(handler);
		msg.what = MSG_DOCTOR_CLICK;
		msg.obj = errorText;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int status) {
		
	}

	@Override
	protected void onResult(int type, Object content) {
		
	}
	
	class SignDoctorActionCallback implements EventCallback {

		@Override
		public void onEvent2(int widgetId, Object callback) {
			BasePacket httpPacket;
			Bundle param;
			
			switch (widgetId) {
			case 1:
				((JkxContentActivity)getActivity()).finishIfNoFragment();
				break;
			case 2:
				DoctorDetailRequest2 req1 = (DoctorDetailRequest2)callback;
	    		httpPacket = NetClient.getInstance(getActivity()).requestSignDoctors(getCallback(), req1);
	    		sendNetRequest(httpPacket, false);
				break;
			case 3:
				JkxSignDoctorResponse data = (JkxSignDoctorResponse)callback;
				// The response is stored under the key "sign_doctor", so the fragment opened next
				// must read it with that key. putSerializable compiles here only because
				// JkxSignDoctorResponse is Serializable.
				param = new Bundle();
				param.putSerializable("sign_doctor", data);
				((JkxContentActivity)getActivity()).showFragment(84, param);
				break;
			case 4:
				param = (Bundle)callback;
				((JkxContentActivity)getActivity()).showFragment(89, param);
				break;
			}
		}
		
	}
}
