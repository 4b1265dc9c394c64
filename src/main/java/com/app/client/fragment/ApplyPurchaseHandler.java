/*
 * Routes results that arrive as Android Messages for the apply-purchase fragment to its
 * ApplyPurchasePage view, switching on msg.what after hiding the loading indicator for every
 * message. Code 9000 asks the page for page 0, 268 fills the list from a list response, 273 and
 * 274 turn a result response into a toast, and 1 shows msg.obj as toast text. It shares the
 * fragment's uiFrame and the fragment's loaded flag, which it both reads and clears.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseListResponse;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResultReponse;
import com.talsadex.client.uiframe.ApplyPurchasePage;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ApplyPurchaseHandler implements MessageHandlers.MessageListener {
	
final JkxApplyPurchaseFragment fragment;
	
	ApplyPurchaseHandler( JkxApplyPurchaseFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch(msg.what)
		{
			case 9000:					
				((ApplyPurchasePage) this.fragment.uiFrame).requestPage(0);
				break;
			case 268:	
				JkxApplyPurchaseListResponse p =(JkxApplyPurchaseListResponse)msg.obj;
				// A null list response skips setPurchases, but completeRefresh still runs, so the
				// refresh state ends in either case.
				if(p!=null){
					((ApplyPurchasePage) this.fragment.uiFrame).setPurchases(p.getPAGE());
				}
				((ApplyPurchasePage) this.fragment.uiFrame).completeRefresh();	
				
				// The loaded flag is cleared right after the request with argument "20" is sent,
				// so that follow-up request goes out once and later 268 messages only refresh the
				// list.
				if(this.fragment.loaded){//立即请办理中的
					this.fragment.sendRequest("20");
					this.fragment.loaded=false;
				}
				break;
			case 273:	
				JkxApplyPurchaseResultReponse response=(JkxApplyPurchaseResultReponse)msg.obj;
				// Only a RESULT of exactly "1" counts as success; any other value, including null,
				// shows the failure toast and leaves the tab as it is.
				if("1".equals(response.getRESULT())){
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.cancel_medicine_apply_success), Toast.LENGTH_SHORT);
					((ApplyPurchasePage) this.fragment.uiFrame).refreshCurrentTab();	//刷新界面
				}else {
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.cancel_medicine_apply_fail), Toast.LENGTH_SHORT);
				}
				break;
			case 274:
				JkxApplyPurchaseResultReponse warnres=(JkxApplyPurchaseResultReponse)msg.obj;
				if("1".equals(warnres.getRESULT())){
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.warn_doctor), Toast.LENGTH_SHORT);					
				}else {
					ToastUtil.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.net_link_fail), Toast.LENGTH_SHORT);					
				}
				break;
			case 1:// 显示文字
				ToastUtil.show(this.fragment.getActivity(),( String) msg.obj, Toast.LENGTH_SHORT );
				break;
		}
	}
	
}
