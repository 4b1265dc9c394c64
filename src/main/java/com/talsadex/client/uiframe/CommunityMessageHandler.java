/*
 * Reacts to messages for a community list fragment: each message first closes the loading
 * indicator, then its what code picks the action. Code 2 shows msg.obj as toast text. Code 170
 * passes a hospital list page to the fragment's JkxCommunityListView and closes that view. Code
 * 173 opens fragment 84 with a signing doctor, or reports that no signing data came back.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.app.client.fragment.JkxCommunityListFragment;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.JkxCommunityListView;

class CommunityMessageHandler extends Handler {
    /**
     * The fragment whose activity and uiFrame each case uses.
     */
    final JkxCommunityListFragment fragment;

    CommunityMessageHandler(JkxCommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs before the switch, so the indicator closes for every code, including ones no case
        // handles.
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 170:
                // msg.obj must be a hospitalResponseList and fragment.uiFrame a
                // JkxCommunityListView, otherwise the casts throw.
                hospitalResponseList hospitalResponse = (hospitalResponseList) msg.obj;
                ((JkxCommunityListView) fragment.uiFrame).notifyData(hospitalResponse.getPAGE());
                ((JkxCommunityListView) fragment.uiFrame).closeView();
                break;
            // 签约
            case 173:
                JkxSignDoctorResponse conditionResponse = (JkxSignDoctorResponse) msg.obj;
                if (conditionResponse != null) {
                    Bundle args = new Bundle();
                    // The doctor is passed as a Serializable under "sign_doctor"; the cast below
                    // requires the fragment's activity to be a JkxContentActivity.
                    args.putSerializable("sign_doctor", conditionResponse);
                    ((JkxContentActivity) fragment.getActivity()).showFragment(84, args);
                } else {
                    ToastUtil.show(fragment.getActivity(), "无签约数据！", Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
