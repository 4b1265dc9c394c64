/*
 * Handles replies for the health-kind start fragment on the Looper thread this Handler is bound
 * to. It passes the last result to HealthKindStartView and reads and clears the fragment's loaded
 * flag to chain one follow-up request.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSignQueryHealthKindResultResponse;
import com.talsadex.client.uiframe.HealthKindStartView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class HealthKindDistinguishHandler extends Handler {

	final JkxSignHealthKindDistinguishFragment fragment;
	
	HealthKindDistinguishHandler(JkxSignHealthKindDistinguishFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 198:
			{
				// setLastResult receives the reply even when it is null.
				JkxSignQueryHealthKindResultResponse res = (JkxSignQueryHealthKindResultResponse) msg.obj;
				((HealthKindStartView)(fragment.uiFrame)).setLastResult(res);
				// The loaded flag is cleared right after sendRequest("9"). Later 198 replies still
				// update the view but send no further request until the fragment sets loaded
				// again.
				if(fragment.loaded){
					fragment.sendRequest("9");
					fragment.loaded=false;
				}
			}
			break;


		
		case 9000:
			{
				((HealthKindStartView)(fragment.uiFrame)).requestHealthKind();
			}
			break;
			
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
