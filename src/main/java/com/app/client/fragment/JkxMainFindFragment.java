/*
 * Shows the find page from frame 190 and refreshes its view when the activity is created and each
 * time the fragment is shown again. A MSG_FIND event sends a mainFind request. Its reply is parsed
 * as JkxMainFindResponse and reaches handler through onResult. Errors go to handler under the same
 * what.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.EmptyResponse;
import com.talsadex.client.rsp.obj.JkxMainFindResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MainFindView;

public class JkxMainFindFragment extends FragmentParent {
	private final static int MSG_FIND_DEFAULT = 1;
	/**
	 * Equal to MSG_FIND_DEFAULT (1), so errors reach handler with the same what as find.
	 */
	public final static int MSG_FIND = 1;
	String keyword;
	/**
	 * Receives every Message built in onError and onResult.
	 */
	Handler handler = new MainFindHandler(this);

	public JkxMainFindFragment(){
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		uiFrame=((JkxApp)getActivity().getApplication())
				.getUiFrame().createFrame(190,
						getActivity(), new MainFindListener());

		return uiFrame.getJkxView();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// The cast requires frame 190 to build a MainFindView.
		super.onActivityCreated(savedInstanceState);
		((MainFindView)uiFrame).refresh();
	}

	class MainFindListener implements EventCallback{
		@Override
		public void onEvent2(int what, Object msg) {
			BasePacket packet = null;
			switch(what){
			case MSG_FIND:
				// msg must be an EmptyResponse, which is passed as the request body.
				EmptyResponse e1 = (EmptyResponse)msg;
				packet = NetClient.getInstance(getActivity()).mainFind(getCallback(), e1);
				// The reply is parsed as JkxMainFindResponse and reaches handler through
				// onResult; onResponse does nothing.
				setTargetClass(JkxMainFindResponse.class);
				sendNetRequest(packet, true);
				break;
			}
		}
	}

	@Override
	protected void onError(int what, String error) {
		Message msg=Message.obtain(handler);
		msg.what= MSG_FIND_DEFAULT;
		msg.obj=error;
		msg.sendToTarget();
	}

	@Override
	protected void onResult(int what, Object result) {
		// what is the request id, so handler sees the find reply under that id.
		Message msg=Message.obtain(handler);
		msg.what=what;
		msg.obj=result;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int what) {

	}

	@Override
	protected void onResponse(int what, JkxResponseBase results) {
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only runs when the fragment becomes visible; hiding it does nothing.
		if(!hidden){
			((MainFindView) uiFrame).refresh();
			//返回刷新数据
			if(AppSharedCache.loading){
				sendRequest("4");
				// The flag is cleared after the request is sent, so each time
				// AppSharedCache.loading is set it triggers one request.
				AppSharedCache.loading = false;
			}
		}
	}

}
