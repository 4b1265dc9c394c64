/*
 * Shows the bracelet device page and routes its widget events. onCreateView builds the page
 * through the app's UI frame, and onActivityCreated feeds it the app's UserInfo. Each time the
 * fragment is unhidden, the page refreshes its battery level. Widget events close the screen, open
 * another fragment in JkxContentActivity, or, for event 7, upload data behind a loading dialog.
 * Network results reach onResponse and onError, which repost them as Messages on handler; handler
 * is built in the constructor by FragmentBinder around a BraceletDeviceListener.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DataRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BraceletPage;
import com.talsadex.client.uiframe.EventCallback;
import com.bramerel.client.tool.ViewHandlerUtil;

public class JkxMyBraceletDeviceFragment extends FragmentParent {

    FragmentBinder.FragmentListener callback22;
    FragmentBinder.FragmentHandler handler;
    
    private final int pageType = 2;
    
    /**
     * Runs at instantiation, so handler exists before any network callback can post to it.
     */
    public JkxMyBraceletDeviceFragment() {
    	callback22 = new BraceletDeviceListener(this);
    	this.handler = FragmentBinder.createWithListener(this, callback22);
    }
    
    public static final int MSG_REFRESH = 1;
    public static final int MSG_SHOW_DEVICE = 2;
    public static final int MSG_SHOW_BIND = 3;
    public static final int MSG_SHOW_UNBIND = 4;
    public static final int MSG_SHOW_SYNC = 5;
    public static final int MSG_SHOW_SYNC_ALT = 6;
    public static final int MSG_UPLOAD_DATA = 7;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	// onActivityCreated runs after onCreateView, so uiFrame is already the page built there.
    	// The BraceletPage casts hold only if createPage with 155 returns one. The same UserInfo
    	// is checked first and then applied.
    	UserInfo userInfo = ((JkxApp)getActivity().getApplication()).getHelper();
    	((BraceletPage)uiFrame).checkUserInfoAndRefresh(userInfo);
    	((BraceletPage)uiFrame).applyUserInfo(userInfo);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// onHiddenChanged fires only on show or hide transactions, not on the first add, so the
    	// refresh happens each time the fragment comes back into view.
    	if (!hidden) {
    		((BraceletPage)uiFrame).refreshBatteryLevel();
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createPage(155, getActivity(), new BraceletDeviceActionCallback());
        
        return uiFrame.getJkxView();
    }

    
    @Override
	protected void onResponse(int type, JkxResponseBase content) {
		// The response type becomes the message's what code, with the response object in obj.
		Message msg = new Message();
		msg.what = type;
		msg.obj = content;
		handler.sendMessage(msg);
	}

	@Override
	protected void onError(int type, String errorText) {
		Message msg = new Message();
		// Errors are posted with what fixed to MSG_SHOW_DEVICE and the text in obj, whatever the
		// request type.
		msg.what = MSG_SHOW_DEVICE;
		msg.obj = errorText;
		handler.sendMessage(msg);
	}

	@Override
	protected void onStatus(int status) {
		
	}

	@Override
	protected void onResult(int type, Object content) {
		
	}
    
    
    class BraceletDeviceActionCallback implements EventCallback {

		@Override
		public void onEvent2(int widgetId, Object callback) {
			// Cases 5 and 6 open the same fragment. Any other widget id matches no case and does
			// nothing.
			switch (widgetId) {
            case 1:
                ((JkxContentActivity)getActivity()).finishIfNoFragment();
                break;
            case 2:
            	((JkxContentActivity)getActivity()).showFragment(147, null);
                break;
            case 3:
            	((JkxContentActivity)getActivity()).showFragment(154, null);
                break;
            case 4:
            	((JkxContentActivity)getActivity()).showFragment(153, null);
                break;
            case 5:
            	((JkxContentActivity)getActivity()).showFragment(156, null);
                break;
            case 6:
            	((JkxContentActivity)getActivity()).showFragment(156, null);
                break;
            case 7:
            	DataRequest uploadReq = (DataRequest)callback;
            	// The packet is built first, then the loading dialog is shown with the uploading
            	// text, and only then is the request sent.
            	BasePacket uploadHttpPacket = NetClient.getInstance(getActivity()).uploadData(getCallback(), uploadReq);
            	ViewHandlerUtil.showLoadingDialog(getActivity());
            	ViewHandlerUtil.loadingDialog.setLoadingText(getActivity().getResources().getString(R.string.uploading_data));
        		sendNetRequest(uploadHttpPacket, true);
        		break;
            }
		}
    }
}
