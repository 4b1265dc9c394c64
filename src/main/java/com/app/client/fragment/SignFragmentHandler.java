/*
 * Handles replies for the sign fragment and its SignDoctorView. Code 177 carries the friends list
 * with its team id, 174 the result of a sign request, 9000 calls enquireTeamSignedStatus, and 2
 * shows an error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSignFriendsList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.talsadex.client.rsp.obj.JkxTwoDimenResponse;
import com.talsadex.client.uiframe.SignDoctorView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignFragmentHandler extends Handler {

	final JkxSignFragment fragment;
	
	SignFragmentHandler(JkxSignFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 177:
			{
				JkxSignFriendsList res = (JkxSignFriendsList) msg.obj;
				// A null 177 reply is ignored; otherwise PAGE and TEAM_ID go to the view together
				// in one call.
				if (res != null) {
					((SignDoctorView)(fragment.uiFrame)).setSignFriends(res.getPAGE(), res.getTEAM_ID());
				}
			}
			break;
		case 174:
			{
				JkxSignResultResponse res = (JkxSignResultResponse) msg.obj;
				// A null 174 reply shows nothing. RESULT "1" calls showInsurance with a null cast
				// to JkxTwoDimenResponse, which fixes the argument's static type, and any other
				// RESULT shows sign_failed.
				if (res != null) {
					if ("1".equals(res.getRESULT())) {
						((SignDoctorView)(fragment.uiFrame)).showInsurance((JkxTwoDimenResponse) null);
					} else {
						ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.sign_failed), Toast.LENGTH_SHORT);
					}
				}
			}
			break;

		
		case 9000:
			{
				((SignDoctorView)(fragment.uiFrame)).enquireTeamSignedStatus();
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
