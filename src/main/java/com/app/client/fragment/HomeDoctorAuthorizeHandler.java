/*
 * Handler for the family member authorization screen; it updates the HomeDoctorAuthorizeView in
 * the fragment's uiFrame and dismisses loading for every message. What 195 fills the member list,
 * 258 checks the update result, 2 shows an error text, and 9000 sends the view back.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxFamilyMemberListResponse;
import com.talsadex.client.rsp.obj.JkxUpdateHomeAuthorizesResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HomeDoctorAuthorizeView;

/**
 * 家庭成员授权Fragment - 消息处理器
 */
class HomeDoctorAuthorizeHandler extends Handler {
    private final JkxHomeDoctorAuthorizeFragment fragment;

    HomeDoctorAuthorizeHandler(JkxHomeDoctorAuthorizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            // The member list from JkxFamilyMemberListResponse is handed to the view unchanged,
            // with no null check on the response.
            case 195:
                // 家庭成员列表响应
                JkxFamilyMemberListResponse response = (JkxFamilyMemberListResponse) msg.obj;
                ((HomeDoctorAuthorizeView) fragment.uiFrame).setMembers(response.getmList());
                break;

            case 258:
                // 更新授权响应
                JkxUpdateHomeAuthorizesResponse authorizesResponse = (JkxUpdateHomeAuthorizesResponse) msg.obj;
                // Only RESULT "1" counts as success, and it needs no further action here. Any
                // other value, including a null RESULT, shows the authorization-failed string and
                // calls goBack on the view.
                if (!"1".equals(authorizesResponse.getRESULT())) {
                    ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.shouquan_fail), 0);
                    ((HomeDoctorAuthorizeView) fragment.uiFrame).goBack();
                }
                break;

            case 2:  // Error callback
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;

            case 9000:
                ((HomeDoctorAuthorizeView) fragment.uiFrame).goBack();
                break;
        }
    }
}
