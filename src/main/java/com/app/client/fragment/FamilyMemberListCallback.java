/*
 * Handles messages for the family member list fragment, whose uiFrame is a FamilyInfoPage,
 * including a silent re-login when the session has expired. Code 3 with the session_expired text
 * posts a login request built by the fragment; its reply, under 104, stores the new session id and
 * asks for the member list again. Code 1 sets the members, 2 removes the selected member after a
 * deletion, and 9000 requests the list.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxFamilyMemberListResponse;
import com.talsadex.client.rsp.obj.JkxLoginAppResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FamilyInfoPage;

class FamilyMemberListCallback implements BaseFragment.FragmentListener {
    final JkxFamilyMemberListFragment fragment;

    FamilyMemberListCallback(JkxFamilyMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 104:
                JkxLoginAppResponse rsp = (JkxLoginAppResponse) msg.obj;
                UserInfo info = ((JkxApp) fragment.getActivity().getApplication()).getHelper();
                // The cached session is cleared and the new id is written both to the app's
                // UserInfo and to NetClient.sessionId before the member list is requested again,
                // so the repeated request follows the session update.
                NetClient.cachedSession = null;
                info.sessionId = rsp.getmSessionId();
                NetClient.sessionId = info.sessionId;
                ((FamilyInfoPage) fragment.uiFrame).requestMemberList();
                break;
            case 3://请求失败或登录过期
                ((FamilyInfoPage) fragment.uiFrame).completeRefresh();
                String err = (String) msg.obj;
                // Session expiry is recognised by comparing with the session_expired string, and
                // logs in again (104) instead of showing a toast. msg.obj must be non-null
                // here.
                if (err.equals(fragment.getActivity().getResources().getString(R.string.session_expired))) {
                    ((FamilyInfoPage) fragment.uiFrame).postRequest(fragment.buildLoginRequest());
                } else {
                    ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                }
                break;
            // Code 2 here means a deletion succeeded, unlike the handlers where 2 carries error
            // text; it shows the delete_friends_info_success string, not msg.obj.
            case 2:
                ((FamilyInfoPage) fragment.uiFrame).removeSelectedMember();
                ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.delete_friends_info_success), Toast.LENGTH_SHORT);
                break;
            case 1:
                JkxFamilyMemberListResponse rspMembers = (JkxFamilyMemberListResponse) msg.obj;
                ((FamilyInfoPage) fragment.uiFrame).setMembers(rspMembers.getmList());
                ((FamilyInfoPage) fragment.uiFrame).completeRefresh();
                break;
            case 9000:
                ((FamilyInfoPage) fragment.uiFrame).requestMemberList();
                break;
        }
    }
}
