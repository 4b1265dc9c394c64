/*
 * Handles replies for the health-kind result fragment. Code 198 fills HealthKindResultView, 187
 * reports the outcome of a send and closes through the content activity on success, 9000 calls the
 * view's query method, and 2 shows a text. Every message first calls ViewHandlerUtil.hideLoading.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.uiframe.HealthKindResultView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class HealthKindDistinguishResultHandler extends Handler {

	/**
	 * The fragment supplies both the view behind uiFrame and the activity used for resources and
	 * toasts.
	 */
	final JkxSignHealthKindDistinguishResultFragment fragment;
	
	HealthKindDistinguishResultHandler(JkxSignHealthKindDistinguishResultFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 198:
			{
				JkxSignQueryHealthKindResultResponse res = (JkxSignQueryHealthKindResultResponse) msg.obj;
				// A null 198 reply leaves the view as it was.
				if(!(res==null)){
					((HealthKindResultView)(fragment.uiFrame)).setResult(res);
				}
			}
			break;
		case 187:
			{
				JkxSignResultResponse res = (JkxSignResultResponse) msg.obj;
				// A null reply and RESULT "0" both show send_fail. Any RESULT other than "0" or
				// "1" shows nothing at all.
				if(res==null){
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.send_fail), Toast.LENGTH_SHORT);
				}
				else if("0".equals(res.getRESULT())){
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.send_fail), Toast.LENGTH_SHORT);
				}else if("1".equals(res.getRESULT())){
					((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
					// On RESULT "1", the activity's finishIfNoFragment is called first, and
					// send_success is shown after it.
					ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.send_success), Toast.LENGTH_SHORT);
				}
			}
			break;


		
		case 9000:
			{
				((HealthKindResultView)(fragment.uiFrame)).requestHealthKindQuery();
			}
			break;
			
		case 2:
			{
				
				// Code 2 carries a ready-made String as its obj.
				ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}

	}

}
