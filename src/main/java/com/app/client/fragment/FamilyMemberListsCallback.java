/*
 * Handles messages for the family member list page, a FamilyMemberListPage in the fragment's
 * uiFrame. Code 9000 starts a refresh through onRefresh, 239 sets the members from the reply's
 * PAGE and ends the refresh, and 1 toasts msg.obj as text. Other codes only dismiss the loading
 * indicator.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxFamilyMemberResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FamilyMemberListPage;

class FamilyMemberListsCallback implements BaseFragment.FragmentListener {
    final JkxFamilyMemberListFragments fragment;

    FamilyMemberListsCallback(JkxFamilyMemberListFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 9000:
                ((FamilyMemberListPage) fragment.uiFrame).onRefresh();
                break;
            case 239:
                JkxFamilyMemberResponseList rsp = (JkxFamilyMemberResponseList) msg.obj;
                // A null 239 reply leaves the refresh running, since completeRefresh sits inside
                // the check.
                if (rsp != null) {
                    ((FamilyMemberListPage) fragment.uiFrame).setMembers(rsp.getPAGE());
                    ((FamilyMemberListPage) fragment.uiFrame).completeRefresh();
                }
                break;
            case 1:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }
}
