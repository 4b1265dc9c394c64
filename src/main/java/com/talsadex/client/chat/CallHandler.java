/*
 * Receives the result of the caller lookup made for an incoming call and runs on its Looper's
 * thread. A what of 1 carries the doctor and a what of 2 carries an error text.
 */
package com.talsadex.client.chat;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 来电广播查到呼叫方医生后打开来电界面（VideoCallActivity，isComingCall 为 true）；查询失败时提示错误。
 */
class CallHandler extends Handler {

	final CallReceiver receiver;

	CallHandler(CallReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading indicator is dismissed for every message, whatever its code.
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 1:
			// 医生详情(173)：没有医生时不接这个来电
			if (msg.obj instanceof JkxSignDoctorResponse) {
				JkxSignDoctorResponse doctor = (JkxSignDoctorResponse) msg.obj;
				Intent intent = new Intent(receiver.context, VideoCallActivity.class);
				intent.putExtra("usernumber", doctor.getDOCTOR_ID());
				intent.putExtra("username", doctor.getDOCTOR_NAME());
				intent.putExtra("isComingCall", true);
				// NEW_TASK is required because receiver.context is not necessarily an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				receiver.context.startActivity(intent);
			}
			break;
		case 2:
			if (msg.obj != null) {
				Toast.makeText(receiver.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
