/*
 * Android Handler for JkxSignAddFriendsFragment that reports results through the AddFamilyView
 * held in uiFrame. Message 179 fills the relation choices and then binds a member from the
 * fragment arguments, if one is present. Messages 176, 261 and 204 report results using the add_*,
 * deleted_* and alter_success strings, and 9000 calls notifyCancel on the view. Message 1 is the
 * error channel: its string is shown as a toast.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxFamilyMemberResponse;
import com.talsadex.client.rsp.obj.JkxSignRelationResponseList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.AddFamilyView;

class SignAddFriendsHandler extends Handler {
	final JkxSignAddFriendsFragment fragment;

	SignAddFriendsHandler(JkxSignAddFriendsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 179: {
			JkxSignRelationResponseList rsp = (JkxSignRelationResponseList) msg.obj;
			((AddFamilyView)fragment.uiFrame).setRelations(rsp.getmList());
			//绑定成员
			Bundle arguments = fragment.getArguments();
			// The relation list is always set first. A member is bound only when arguments exist
			// and hold a JkxFamilyMemberResponse under "familyinfo_edit"; otherwise bindMember is
			// not called.
			if(arguments!=null){
				JkxFamilyMemberResponse member = (JkxFamilyMemberResponse)arguments.getSerializable("familyinfo_edit");
				if(member!=null){
					((AddFamilyView)fragment.uiFrame).bindMember(member);
				}
			}
			break;
		}
		case 176: {
			JkxSignResultResponse response = (JkxSignResultResponse) msg.obj;
			if (response == null) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.add_fail),
						0);
				return;
			}
			// Any non-empty RESULT counts as success. That value goes to notifyAddFriend, together
			// with the fragment's resultCallback, and to setSexCode, after finishIfNoFragment has
			// been called. A null or empty RESULT leads to no call and no toast.
			if (response.getRESULT() != null && response.getRESULT().length() > 0) {
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
				((AddFamilyView)fragment.uiFrame).notifyAddFriend(fragment.resultCallback,response.getRESULT());
				((AddFamilyView)fragment.uiFrame).setSexCode(response.getRESULT());
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.add_success),
						0);
			}
			break;
		}
		case 261:{
			JkxSignResultResponse rsp = (JkxSignResultResponse) msg.obj;
			// Unlike message 176, only RESULT "1" counts as success here. Null, empty or any other
			// value shows deleted_fail and returns before finishing.
			if (TextUtils.isEmpty(rsp.getRESULT())
					|| !"1".equals(rsp.getRESULT())) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.deleted_fail),
						0);
				return;
			}
			
			ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.deleted_success),
					0);
			((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			break;
		}
		// msg.obj is not read, so every 204 message is reported as alter_success after
		// finishIfNoFragment.
		case 204:{
			((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.alter_success),
					0);
			break;
		}
		case 9000:{
			((AddFamilyView)fragment.uiFrame).notifyCancel();
			break;
		}
		// In this handler the error string arrives as message 1, whereas the other handlers here
		// read errors from message 2.
		case 1:

			// 获取错误信息
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error, 0);
			break;
		}
	}
}
