/*
 * Shows the user's signing records in UI frame 199. It turns the frame's events into paged list
 * queries, cancel requests, and navigation to screens 83, 200 and 201. Going back checks a saved
 * flag to decide whether to resume the previous fragment first. Replies, errors and results from
 * opened screens are posted through helper, the MessageHandlers handler that wraps
 * RecordListHandler. The frame is bound to helper on creation and again on every visibility
 * change.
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
import com.talsadex.client.request.obj.PageRequest;
import com.talsadex.client.request.obj.RequestPaging;
import com.talsadex.client.rsp.obj.JkxCancelSignResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignRecordListResponse;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SignRecordListView;

public class JkxSignRecordListFragment extends FragmentParent {
	
	public static final int ACTION_BACK = 1; 
    public static final int ACTION_QUERY = 2; 
    public static final int ACTION_SHOW_BUNDLE = 3; 
    public static final int ACTION_LOAD_EXTRA = 4;
    public static final int ACTION_SHOW_LIST = 5;
    public static final int ACTION_CANCEL = 6;
    public static final int ACTION_SHOW_DETAIL = 7;
    /**
     * Fixed msg.what for every error, whatever request failed.
     */
    private final int requestType7=2;
   

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 
		((SignRecordListView)uiFrame).bindHandler(helper);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Rebinds on each visibility change, when hiding as well as when showing.
		super.onHiddenChanged(hidden);
		((SignRecordListView)uiFrame).bindHandler(helper);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
      
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(199, getActivity(), 
                		new RecordListActionHandler());
        return uiFrame.getJkxView();
    }
	

	@Override
	protected void onResponse(int requestType, JkxResponseBase data) {
		// The request type is kept as msg.what, so list and cancel replies arrive under their own
		// codes.
		Message msg = Message.obtain(helper);
		msg.what = requestType;
		msg.obj = data;
		msg.sendToTarget();

	} 
	
	@Override
	protected void onError(int requestType, String error) {

		// A new Message sent through helper has the same effect as one obtained from helper.
		Message msg = new Message();
		msg.what = requestType7;
		msg.obj = error;
		helper.sendMessage(msg);
	}
	
	
	@Override
	protected void onStatus(int rspStatus) {

	}
	@Override
	protected void onResult(int requestCode, Object returnObj) {
		// Results from opened screens go the same way, with the request code as msg.what.
		Message msg = Message.obtain(helper);
		msg.what = requestCode;
		msg.obj = returnObj;
		msg.sendToTarget();
	}
	
	/**
	 * listener must be declared above helper, because field initializers run in order and helper
	 * is built from it.
	 */
	MessageHandlers.MessageListener listener=new RecordListHandler(this);
	MessageHandlers.ListenerHandler helper= MessageHandlers.createWithListener(this, listener);
	
	
	
	class RecordListActionHandler implements EventCallback {

		@Override
		public void onEvent2(int event, Object obj) {
			
			switch (event) {
			case ACTION_BACK:
				
				// The flag is read from the "insurance_request" preferences under "sign_apply"; a
				// missing key reads as an empty string and takes the plain path. With the value
				// "apply", resumeFragment runs before finishIfNoFragment.
				SharedPreferences share=getActivity().getApplicationContext().
						getSharedPreferences("insurance_request", 0);
				String str=share.getString("sign_apply", "");
				if("apply".equals(str)){
					JkxContentActivity content=(JkxContentActivity) getActivity();
					content.resumeFragment();					
					content.finishIfNoFragment();
				}else{
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				}
				break;
				
			case ACTION_QUERY:
				PageRequest request1=(PageRequest)obj;
				NetClient netClient = NetClient.getInstance(getActivity());
				BasePacket netRequest = netClient.querySignRecordList(getCallback(), request1);	
				// Each request sets its own response class just before it is sent:
				// JkxSignRecordListResponse here, and JkxCancelSignResponse for the cancel below.
				setTargetClass(JkxSignRecordListResponse.class);
				sendNetRequest(netRequest, false);
				break;

			case ACTION_SHOW_BUNDLE:
				Bundle bundle=(Bundle) obj;
				((JkxContentActivity) getActivity()).showFragment(83, bundle);
				break;
				
			case ACTION_SHOW_LIST:
				Bundle bundle1=(Bundle) obj;
				JkxContentActivity content = (JkxContentActivity) getActivity();
				content.showFragment(200, bundle1);
				break;
			case ACTION_CANCEL:
				// obj must be a RequestPaging for the cancel call.
				RequestPaging request=(RequestPaging)obj;
				NetClient netClient1 = NetClient.getInstance(getActivity());
				BasePacket netRequest1 = netClient1.cancelSign(getCallback(), request);	
				setTargetClass(JkxCancelSignResponse.class);
				sendNetRequest(netRequest1, false);
				break;
			case ACTION_SHOW_DETAIL:
				Bundle bundle2=(Bundle) obj;
				JkxContentActivity content1 = (JkxContentActivity) getActivity();
				content1.showFragment(201, bundle2);
				
			// The show-detail case has no break and reaches this default, which only ends the
			// switch.
			default:
				break;
			}
			
		}
		
	}

}
