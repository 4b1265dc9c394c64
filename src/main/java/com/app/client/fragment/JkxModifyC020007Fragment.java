/*
 * Shows a form for adding or updating a C020007 record, prefilled from a serialized
 * JkxC020007Response passed in through loadArguments. The response stays in pendingData until
 * onActivityCreated binds it to the view and drops it. ModifyActionListener turns add and update
 * events into network requests, first saving the submitted MemberInfo and an add flag in
 * GlobalState.tempParams. onResponse maps packet types 126 and 127 to MSG_ADD and MSG_UPDATE,
 * onError maps errors to MSG_FINISH, and both post the result to the handler.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.MemberInfo;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxModifyC020007View;

import java.util.HashMap;

/**
 * 修改记录填写类
 */
public class JkxModifyC020007Fragment extends FragmentParent {
	public static final String ARG_MODIFY_ID = "modify_id";
	public static final String ARG_MODIFY_DATA = "modify_data";
	
	/**
	 * These numbers belong to this fragment alone: MSG_FINISH is 3 here but 1 in the neighbouring
	 * fragments, so codes do not carry over between them.
	 */
	public static final int MSG_ADD = 1; 
	public static final int MSG_UPDATE = 2;
	public static final int MSG_FINISH = 3; 
	public static final int MSG_TOAST = 4;
	
	private final int addCode = MSG_ADD; 
	private final int updateCode = MSG_UPDATE; 
	private final int finishCode = MSG_FINISH;
	
	private JkxC020007Response pendingData = null;
	
	Handler handler;
	
	public JkxModifyC020007Fragment(){
		handler = new ModifyFriendInfoHandler(this);
	}
	
	/**
	 * Only ARG_MODIFY_DATA is read; null args or a missing key leave pendingData null, and the
	 * view is then bound with null.
	 */
	public void loadArguments(Bundle args) {
		if (args != null) {
			pendingData = (JkxC020007Response) args.getSerializable(ARG_MODIFY_DATA);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((JkxApp) getActivity().getApplication()).getUiFrame();
		return uiFrame.getJkxView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((JkxModifyC020007View)uiFrame).bindResponse(pendingData);
		// Because the data is cleared after binding, a later onActivityCreated on the same
		// instance binds null instead of the old data.
		pendingData = null;
	}
		
	@Override
	protected void onResponse(int packetType, JkxResponseBase packet) {
		Message msg = null;
		// Only reply types 126 and 127 reach the handler; any other successful reply is dropped
		// here.
		switch(packetType){
		case 126:{
			msg = Message.obtain(handler);
			msg.what = MSG_ADD;
			msg.obj = packet;
			msg.sendToTarget();
		}
		break;

		case 127:{
			msg = Message.obtain(handler);
			msg.what = MSG_UPDATE;
			msg.obj = packet;
			msg.sendToTarget();
		}
		break;
		default:
			break;
		}	
	}

	@Override
	protected void onResult(int type, Object value) {
		
	}

	@Override
	protected void onError(int packetType, String errorMessage) {
		Message msg = Message.obtain(handler);
		// Errors for every packet type arrive as MSG_FINISH with the message text in obj.
		msg.what = MSG_FINISH; 
		msg.obj = errorMessage;
		msg.sendToTarget();
	}

	@Override
	protected void onStatus(int packetType) {
		
	}

	class ModifyActionListener implements EventCallback {
		@Override
		public void onEvent2(int type, Object params) {
			switch (type) {
			case MSG_FINISH: {			
					((JkxContentActivity) getActivity()).finishIfNoFragment();
				}
				break;
				
			case MSG_ADD:{
				MemberInfo data = (MemberInfo) params;
				
				// tempParams is an app-wide static map created on first use; each add or update
				// overwrites the same "data" and "add" keys, so only the latest request's values
				// remain.
				if (GlobalState.tempParams == null) {
					GlobalState.tempParams = new HashMap<String, Object>();
				}
				GlobalState.tempParams.put("data", data);
				// true marks an add and false, in the MSG_UPDATE case, an update, so whatever
				// reads tempParams after the reply can tell which kind of request produced it.
				GlobalState.tempParams.put("add", true);
				BasePacket packet1 = NetClient.getInstance(getActivity()).addC020007(getCallback(), data);
				
				sendNetRequest(packet1, false);
				}
				break;
				
			case MSG_UPDATE:{
				MemberInfo data = (MemberInfo) params;
				
				if (GlobalState.tempParams == null) {
					GlobalState.tempParams = new HashMap<String, Object>();
				}
				GlobalState.tempParams.put("data", data);
				GlobalState.tempParams.put("add", false);
				BasePacket packet1 = NetClient.getInstance(getActivity()).updateC020007(getCallback(), data);
				
				sendNetRequest(packet1, false);
				}
				break;
							
			case MSG_TOAST:
			    ToastUtil.show(getActivity(), (String) params, Toast.LENGTH_SHORT);
				break;
			}
		}
	}
}
