/*
 * Listener for JkxSignCancelFragment that shows the cancellation reasons and reports the result of
 * the cancellation request. Message 180 passes the reason list to CancelSignView, and 9000 calls
 * the view's onBack. Message 255 carries a JkxCancelSignResponse. Message 2 shows an error string
 * in a short Toast.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponseList;
import com.talsadex.client.rsp.obj.JkxCancelSignResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.CancelSignView;

class SignCancelHandler implements FragmentHandler.FragmentListener {

	final JkxSignCancelFragment fragment;

	SignCancelHandler(JkxSignCancelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 180:{
			JkxCancelSignReasonResponseList response = (JkxCancelSignReasonResponseList) msg.obj;
			((CancelSignView)fragment.uiFrame).setReasons(response.getmList());
			break;
		}
		case 9000:{
			((CancelSignView)fragment.uiFrame).onBack();
			break;
		}
		case 255: {// 请求成功
			JkxCancelSignResponse response = (JkxCancelSignResponse) msg.obj;
			// Success needs a non-null response with RESULT "1", and only then is the fragment
			// finished. Every other case shows the failure toast and the screen stays open.
			if(response!=null&& "1".equals(response.getRESULT())){
				Toast.makeText(fragment.getActivity(), "申请解约成功", Toast.LENGTH_SHORT).show();
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			}else{
				Toast.makeText(fragment.getActivity(), "申请解约失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case 2:
			String error = (String) msg.obj;
			Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
