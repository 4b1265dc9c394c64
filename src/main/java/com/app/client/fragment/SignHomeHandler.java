/*
 * Handles messages for the sign home fragment; it only acts on code 2, showing its String obj as a
 * short toast, and calls hideLoading first for every code.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignHomeHandler extends Handler {

	final JkxSignHomeFragment fragment;
	
	SignHomeHandler(JkxSignHomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 2:
			{
				
				ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}

	}

}
