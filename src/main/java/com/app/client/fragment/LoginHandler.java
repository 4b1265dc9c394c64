/*
 * Handler that drives the login flow of JkxLoginFragment and fills the shared UserInfo from the
 * login reply. A successful login (104) stores session and identity data, saves the login and
 * schedules the fragment's delayedTask, then requests either account status or user info. The user
 * info reply (116) applies that data. Loading is dismissed only for 200, 201 and 500, and 201 also
 * routes onward after login.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.talsadex.client.rsp.obj.JkxUserInfoResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.LoginView;

/**
 * 登录Fragment - 消息处理器
 */
class LoginHandler extends Handler {
    private final JkxLoginFragment fragment;

    LoginHandler(JkxLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:  // 开始登录
                JkxApp app = (JkxApp) fragment.getActivity().getApplication();
                UserInfo userInfo = app.getHelper();
                // Chat login uses the residentId from the app's UserInfo helper, which case 104
                // fills.
                fragment.loginChat(userInfo.residentId, "123456");
                break;

            case 116:  // 用户信息响应
                // When the stored registerIm flag is "0", the user profile is requested before the
                // reply is applied.
                if ("0".equals(((JkxApp) fragment.getActivity().getApplication()).getHelper().registerIm)) {
                    fragment.requestUserProfile();
                }
                fragment.applyUserInfo((JkxUserInfoResponse) msg.obj);
                String error = fragment.getActivity().getResources().getString(R.string.init_userdata_failed);
                fragment.postError(error);
                break;

            case 200:  // 关闭对话框
                ViewHandlerUtil.dismissLoading();
                break;

            case 201:  // 关闭对话框并跳转
                ViewHandlerUtil.dismissLoading();
                fragment.routeAfterLogin();
                break;

            case 259:
                fragment.requestAccountStatus();
                break;

            case 500:  // 登录错误
                ViewHandlerUtil.dismissLoading();
                // error is the String declared under case 116. All switch cases share one block
                // scope, so it is assigned here without a new declaration.
                error = (String) msg.obj;
                ToastUtil.show(fragment.getActivity(), error, 0);
                break;

            case 104:  // 登录成功
                // Identity values are copied into several UserInfo fields: residentId also fills
                // userId, the name also fills userName, and the id card also fills sfCode and
                // idNumber.
                JkxLoginAppResponse response = (JkxLoginAppResponse) msg.obj;
                UserInfo ui = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
                ui.sessionId = response.getmSessionId();
                ui.residentId = response.getResidentId();
                ui.userId = response.getResidentId();
                ui.name = response.getmName();
                ui.userName = response.getmName();
                ui.idCard = response.getmIDCard();
                ui.sfCode = ui.idCard;
                ui.idNumber = ui.idCard;
                ui.setMemberList(response.getmList());
                ui.registerIm = response.getIS_REGISTERIM();
                ui.healthRecordId = response.getHealthRecordId();
                // The session id is written both to UserInfo and to the static
                // NetClient.sessionId.
                NetClient.sessionId = response.getmSessionId();
                ((LoginView) fragment.uiFrame).saveLogin();
                // delayedTask runs after 2000 ms on the fragment's handler. LoginRetryTask answers
                // by sending 201, which dismisses loading and routes onward.
                fragment.handler.postDelayed(fragment.delayedTask, 2000L);
                
                // A family id that is neither empty nor null leads to the account-status request.
                // Otherwise the user info is requested.
                if (!"".equals(response.getFamlyId()) && response.getFamlyId() != null) {
                    fragment.requestAccountStatus();
                } else {
                    fragment.requestUserInfo();
                }
                break;
        }
    }
}
