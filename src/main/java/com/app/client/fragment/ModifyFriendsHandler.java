/*
 * Handles replies for the modify-friend fragment and its ModifyFriendView. Code 178 is the result
 * of the modify request, 179 delivers the relation choices for the view, 9000 calls the view's
 * cancel, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignRelationResponseList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.uiframe.ModifyFriendView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ModifyFriendsHandler extends Handler {

	final JkxSignModifyFriendsFragment fragment;
	
	ModifyFriendsHandler(JkxSignModifyFriendsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 178:
			{
				JkxSignResultResponse res =  (JkxSignResultResponse) msg.obj;
				// Only RESULT "1" does more than toast: the activity's finishIfNoFragment runs,
				// then submitFriend is handed fragment.callback30, then the success text is shown.
				// RESULT "0" shows the failure text, and a null reply or any other value shows
				// nothing.
				if(res!=null){
					if("1".equals(res.getRESULT())){
						((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
						((ModifyFriendView)(fragment.uiFrame)).submitFriend(fragment.callback30);															
						ToastUtil.showToast(fragment.getActivity(), "修改成功！", Toast.LENGTH_SHORT);
					}else if("0".equals(res.getRESULT())){
						ToastUtil.showToast(fragment.getActivity(), "修改失败！", Toast.LENGTH_SHORT);
					}
				}
			}
			break;
		case 179:
			{
				// The list from getmList() is passed straight to setRelations.
				JkxSignRelationResponseList relationList = (JkxSignRelationResponseList)msg.obj;
				((ModifyFriendView)(fragment.uiFrame)).setRelations(relationList.getmList());
			}
			break;
			
		case 9000:
			{
				((ModifyFriendView)(fragment.uiFrame)).cancel();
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
