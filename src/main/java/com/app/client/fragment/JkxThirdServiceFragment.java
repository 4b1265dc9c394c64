/*
 * Lists third-party service apps in UI frame 78 and launches the one the user picks. A query event
 * sends an AppTypeRequest through queryThirdServiceApps. When isLoginRunning() returns true, an
 * open event looks up the app's launch intent, reports the launch by app id and starts the app, or
 * shows a toast when no intent is found. Otherwise it opens screen 2 with a "Page" argument of 78.
 * Replies and errors reach handler, which the frame is bound to, as Messages.
 */
package com.app.client.fragment;

import android.content.Intent;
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
import com.talsadex.client.request.obj.AppIdRequest;
import com.talsadex.client.request.obj.AppTypeRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ThirdPartyServicePage;

public class JkxThirdServiceFragment extends FragmentParent{
	
	/**
	 * Public codes; textWhat below holds the same value 2 that errors are posted with.
	 */
	public static final int WHAT_RESPONSE = 1;
	public static final int WHAT_TEXT = 2;
	public static final int ACTION_BACK = 3; 
    public static final int ACTION_QUERY = 7; 
    public static final int ACTION_OPEN_APP = 8;
    /**
     * Created with the fragment, so it exists when onActivityCreated binds it to the frame.
     */
    Handler handler=new ThirdServiceHandler(this) ;
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ThirdPartyServicePage)uiFrame).bindHandler(handler);
		
	}
	

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	
	}


	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
      
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(78, getActivity(), 
                		new ThirdServiceActionHandler());
        return uiFrame.getJkxView();
    }
	

	@Override
	protected void onResponse(int requestType, JkxResponseBase data) {
		Message msg = Message.obtain(handler);
		// The request type is kept as msg.what, so the list query and the launch report arrive
		// under their own codes.
		msg.what = requestType;
		msg.obj = data;
		msg.sendToTarget();

	}
	
	
	@Override
	protected void onError(int requestType, String error) {

		Message msg = Message.obtain(handler);
		// Every error arrives with what 2, taken from textWhat.
		msg.what = textWhat;
		msg.obj = error;
		msg.sendToTarget();
	}
	
	@Override
	protected void onStatus(int rspStatus) {

	}
	
	@Override
	protected void onResult(int requestCode, Object returnObj) {
		
	}
	
	class ThirdServiceActionHandler implements EventCallback {

		
		@Override
		public void onEvent2(int event, Object obj) {
			
			switch (event) {
			case ACTION_BACK:
				
				((JkxContentActivity) getActivity()).finishIfNoFragment();
				break;
				 
			case ACTION_QUERY:
				AppTypeRequest request1=(AppTypeRequest)obj;
				NetClient netClient = NetClient.getInstance(getActivity());
				BasePacket netRequest = netClient.queryThirdServiceApps(getCallback(), request1);
				sendNetRequest(netRequest, false);
	
				break;
				
			case ACTION_OPEN_APP:
				
				if(isLoginRunning()){
					Bundle bundle=(Bundle)obj;
					// The "name" entry is used as a package name; getLaunchIntentForPackage
					// returns null when that package is not installed or has no launch activity.
					String appName=bundle.getString("name");
					String appId=bundle.getString("id");
					Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(appName);
					
					if(intent!=null){
					// The launch report, carrying the "id" entry, is sent before startActivity,
					// and it is sent only when an intent was found.
					AppIdRequest request=new AppIdRequest();
					request.setId(appId);
					NetClient netClient1 = NetClient.getInstance(getActivity());
					BasePacket netRequest1 = netClient1.reportThirdServiceLaunch(getCallback(), request);
					sendNetRequest(netRequest1, false);
					
					startActivity(intent);
					
					}else{
						// The text asks the user to download and install the app first; the third
						// argument is 2 * 1000 = 2000.
						ToastUtil.show(getActivity(), "请先下载安装这个App！", 2*1000);
					}
					
					
						
				}else{
					// 78 is the same frame id this fragment creates in onCreateView, and it is
					// passed to screen 2 as "Page".
					Bundle params = new Bundle();
					params.putInt("Page", 78);
					((JkxContentActivity) getActivity()).showFragment(2, params);
				}
				
				break;
			default:
				break; 
			}
		}
		
	}

	/**
	 * These final fields are declared after the methods that read them; instance fields are
	 * visible anywhere in the class.
	 */
	private final int responseWhat = 1;
	private final int textWhat = 2;

}
