/*
 * Receives the outcome of a chat login started for the family doctor fragment and reports it
 * through fragment.handler. On success it loads groups and conversations and only then posts code
 * 100. Error -1005 passes the user name and password to ChatAccountHelper.register, which is given
 * the same handler for its result, and any other error goes to fragment.onError.
 */
package com.app.client.fragment;

import android.os.Message;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.talsadex.client.chat.ChatAccountHelper;

class FamilyDoctorLoginCallback implements EMCallBack {

    final JkxFamilyDoctorFragment fragment;
    final String userName, password;

    FamilyDoctorLoginCallback(JkxFamilyDoctorFragment fragment, String userName, String password) {
        this.fragment = fragment;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        // 加载所有群聊
        EMGroupManager.getInstance().loadAllGroups();
        // 加载所有会话
        EMChatManager.getInstance().loadAllConversations();
        Message msg = Message.obtain(fragment.handler);
        msg.what = 100;
        msg.sendToTarget();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (errorCode == -1005) {
            // 账号不可用时交给帐号助手处理，结果发回 handler
            ChatAccountHelper.getInstance(fragment.getActivity()).register(userName, password, fragment.handler);
        } else {
            fragment.onError(errorCode, errorMessage);
        }


    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
