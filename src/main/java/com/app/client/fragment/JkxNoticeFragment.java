/*
 * Runs a notice screen. Its view drives NoticeActionListener, which sends the supplied RecordTag
 * as a notice request, shows toasts, or closes the screen. Every reply, whatever its type or
 * content, becomes an empty firstPageCode message to NoticeFragmentHandler. Errors become
 * secondPageCode messages carrying the error text. The handler therefore learns only whether a
 * request succeeded or failed, never the response body.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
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
import com.talsadex.client.request.obj.RecordTag;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;

@SuppressLint("HandlerLeak")
public class JkxNoticeFragment extends FragmentParent {
	
	public static final int ACTION_REQUEST_NOTICE = 1;
    public static final int ACTION_SHOW_TOAST = 2;
    public static final int ACTION_CLOSE = 3;
    
    /**
     * Handler codes: 1 means a reply arrived, with no payload, and 2 means an error, with its text
     * in obj.
     */
    private final int firstPageCode = 1;
    private final int secondPageCode = 2;
    
    Handler handler = new NoticeFragmentHandler(this);
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame().createFrame(29, getActivity(), new NoticeActionListener());
    	return uiFrame.getJkxView();
    }

	@Override
	protected void onResponse(int type, JkxResponseBase result) {
		handler.sendEmptyMessage(firstPageCode);
	}
	
	@Override
	protected void onStatus(int type) {
		
	}
	
	@Override
	protected void onResult(int type, Object result) {
	}
	
	@Override
	protected void onError(int type, String result) {
		Message message = new Message();
    	message.what = secondPageCode;
    	message.obj = result;
    	handler.sendMessage(message);
	}


	
	class NoticeActionListener implements EventCallback {
		@Override
		public void onEvent2(int action, Object data) {
			switch (action) {
			
			case JkxNoticeFragment.ACTION_REQUEST_NOTICE:
				// The RecordTag is sent exactly as the view built it. Unlike the other request
				// paths, no user id or key is added here.
				RecordTag rt = (RecordTag)data;
				BasePacket requestPacket = NetClient.getInstance(getActivity()).requestNotice(getCallback(), rt);
				sendNetRequest(requestPacket, false);
				break;
				
			case JkxNoticeFragment.ACTION_SHOW_TOAST:
				String content = (String)data;
				ToastUtil.show(getActivity(), content, 0);
				break;
				
			// The declaration shares the case label's line. The cast requires the host to be a
			// JkxContentActivity.
			case JkxNoticeFragment.ACTION_CLOSE:JkxContentActivity activity = (JkxContentActivity)(getActivity());
				activity.finishIfNoFragment();
				break;

			default:
				break;
			}
		}
	}


}
