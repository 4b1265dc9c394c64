/*
 * Handles the reply to submitting a sign evaluation. On code 1 it shows the returned text, records
 * the evaluation in shared preferences, closes through the content activity and reports "1" to
 * fragment.listener. Code 2 only shows the text.
 */
package com.app.client.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignEvaluateHandler extends Handler {
	
	final JkxSignEvaluateFragment fragment;
	
	SignEvaluateHandler(JkxSignEvaluateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 1:
			{
				String info = (String) msg.obj;
				ToastUtil.showToast(fragment.getActivity(), info, Toast.LENGTH_SHORT);
				// remember that the evaluation has been made
				SharedPreferences preferences=fragment.getActivity().getSharedPreferences("zhuanzhenHospital", 0);
				SharedPreferences.Editor editor=preferences.edit();
				editor.putString("IfEvaluation", "evaluation");
				// commit() writes synchronously, so the flag is stored before finishIfNoFragment
				// and the listener run.
				editor.commit();
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
				
				// onResult gets "1" and null, after finishIfNoFragment has been called.
				fragment.listener.onResult("1", null);
				
			}
			break;
			
		case 2:
			{
				String info = (String) msg.obj;
				ToastUtil.showToast(fragment.getActivity(), info, Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}
	}
}
