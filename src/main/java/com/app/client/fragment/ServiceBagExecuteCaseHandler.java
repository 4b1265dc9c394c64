/*
 * Listener for JkxServiceBagExecuteCaseFragment. Message 219 passes a JkxServiceBagExecuteResponse
 * to ServiceBagExecuteView, and message 2 shows its error string in a short Toast. The loading
 * indicator is dismissed before either.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxServiceBagExecuteResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ServiceBagExecuteView;

class ServiceBagExecuteCaseHandler implements FragmentHandler.FragmentListener {

	final JkxServiceBagExecuteCaseFragment fragment;

	ServiceBagExecuteCaseHandler(
			JkxServiceBagExecuteCaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 219: {// 请求成功
			JkxServiceBagExecuteResponse exeCase = (JkxServiceBagExecuteResponse) msg.obj;
			// A null response is skipped, so showServiceBag is not called and the view is left as
			// it was.
			if (exeCase != null) {
				((ServiceBagExecuteView) fragment.uiFrame).showServiceBag(exeCase);
			}
			break;
		}
		case 2:
			// 获取错误信息
			String error = (String) msg.obj;
			Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
