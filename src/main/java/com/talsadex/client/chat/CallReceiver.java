/*
 * Reacts to a broadcast naming a caller by requesting that user's doctor details and queueing the
 * request on a handler. The response comes back through a listener that wraps it in a Message for
 * the same handler. Nothing happens unless ChatManager reports a logged-in user.
 */
package com.talsadex.client.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ViewHandlerUtil;

public class CallReceiver extends BroadcastReceiver {

	/**
	 * Message codes: RESULT_OBJECT for parsed responses, RESULT_STRING for raw text.
	 */
	private final int RESULT_OBJECT = 1;
	private final int RESULT_STRING = 2;
	protected CallResponseListener listener;
	Context context;
	String type;

	@Override
	public void onReceive(Context context, Intent intent) {
		ChatManager manager = ChatManager.getInstance();
		if(manager.isLoggedIn() == false){
			return;
		}else{
			this.context = context;
			String from  = intent.getStringExtra("from");
			type  = intent.getStringExtra("type");
			DoctorDetailRequest2 request = new DoctorDetailRequest2();
			request.setUserId(from);
			BasePacket packet = NetClient.getInstance(context).requestDoctorDetail(getListener(), request);
			// Passing true marks the request as background, so no progress dialog is shown for a
			// broadcast.
			dispatch(packet, true);
			
		}
		
	}
	
	public void dispatch(BasePacket packet, boolean backgound) {
		if(!backgound)
			ViewHandlerUtil.showProgress(context);
		DispatchTask dispatchTask = new DispatchTask(this, packet);
		handler.post(dispatchTask);
	}

	class CallResponseListener implements
			com.talsadex.client.net.ResponseListener {

		@Override
		public void onCode(int code) {
		}

		@Override
		public void onResult(int code, JkxResponseBase data) {
			// Obtaining the Message from handler makes handler its target, so sendToTarget
			// delivers it there.
			Message ms = Message.obtain(handler);
			ms.what = RESULT_OBJECT;
			ms.obj = data;
			ms.sendToTarget();
		}

		@Override
		public void onText(int code, String data) {
			Message ms = Message.obtain(handler);
			ms.what = RESULT_STRING;
			ms.obj = data;
			ms.sendToTarget();
		}

		@Override
		public void onData(int code, Object data) {
		}

	}
	
	Handler handler = new CallHandler(this);
	
	/**
	 * Created lazily once and reused for every request from this receiver.
	 */
	public CallResponseListener getListener() {
		if (listener == null)
			listener = new CallResponseListener();
		return listener;
	}

}
