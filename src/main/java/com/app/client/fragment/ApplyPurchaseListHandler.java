/*
 * Handles the submit result for the apply-purchase list fragment. On code 270, a RESULT of "1"
 * shows a success toast, records submit_type "1" in GlobalState.tempParams and closes the screen
 * through the content activity, and any other result shows a failure toast. Code 1 shows msg.obj
 * as toast text, and every message first hides the loading indicator.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResultReponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

import java.util.HashMap;

class ApplyPurchaseListHandler implements MessageHandlers.MessageListener {
	
final JkxApplyPurchaseListFragment fragment;
	
	ApplyPurchaseListHandler( JkxApplyPurchaseListFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch(msg.what)
		{			
			case 270:
				JkxApplyPurchaseResultReponse os = (JkxApplyPurchaseResultReponse) msg.obj;
				if("1".equals(os.getRESULT())){
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.commit_medicine_apply_success), Toast.LENGTH_SHORT);				
					// A new map replaces any earlier tempParams entries, and it is filled before
					// finishIfNoFragment, so the flag is already set when the screen closes.
					GlobalState.tempParams = new HashMap<>();
					GlobalState.tempParams.put("submit_type", "1");
					((JkxContentActivity)this.fragment.getActivity()).finishIfNoFragment();
				}else {
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.commit_medicine_apply_fail), Toast.LENGTH_SHORT);				
				}
				break;
			case 1:// 显示文字
				ToastUtil.show(this.fragment.getActivity(),( String) msg.obj, Toast.LENGTH_SHORT );
				break;
		}
	}
	
}
