/*
 * Turns the replies to an add-friend or edit-friend request into UI steps on the
 * JkxAddFriendFragment, and msg.what picks the branch. On add success, the new friend ID is
 * written into the PatientProfile held in GlobalState.tempParams under "data", and then the host
 * activity is asked to finish. On edit success, a toast is shown before finishing. On failure,
 * that global map is cleared and the error text is toasted.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.GlobalState;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.rsp.obj.JkxAddFriendResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class AddFriendHandler extends Handler {

	// 在本Handler中对服务器返回的消息进行更新UI的界面操作

	final JkxAddFriendFragment fragment;

	AddFriendHandler(JkxAddFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress indicator is dismissed before the switch, so it closes even for a what code
		// that no case matches.
		ViewHandlerUtil.dismissProgress();
		switch (msg.what) {
		case 1:// 添加朋友成功
			JkxAddFriendResponse friendR = (JkxAddFriendResponse) msg.obj;
			// This relies on a PatientProfile having been put under "data" before the request was
			// sent; case 3 sets the whole map to null, so this cast fails after a failure.
			PatientProfile p = (PatientProfile) GlobalState.tempParams
					.get("data");
			p.setBloodType(friendR.getFRIEND_ID()); // 临时存储朋友ID
			((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
			break;
		case 2:// 修改朋友基本信息成功
			ToastUtil.show(fragment.getActivity(), fragment.getActivity()
					.getResources().getString(R.string.update_friends_info_success),
					Toast.LENGTH_SHORT);
			((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
			break;
		case 3:// 当添加朋友失败后要把保存在全局变量中的临时参数清除的
			GlobalState.tempParams = null;
			ToastUtil.show(fragment.getActivity(),
					(String) msg.obj, Toast.LENGTH_SHORT);
			break;
		}
	}

}
