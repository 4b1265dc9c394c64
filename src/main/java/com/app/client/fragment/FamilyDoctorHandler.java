/*
 * Routes chat login and sign-up results for the family doctor fragment. Code 100 confirms the
 * login with a fixed toast, and 300 and 500 toast msg.obj. Code 200, or a non-null signed doctor
 * reply under 168, starts a chat login with the userName and password held by the fragment.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSignDoctorResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class FamilyDoctorHandler extends Handler {
    final JkxFamilyDoctorFragment fragment;

    FamilyDoctorHandler(JkxFamilyDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 100:
                ToastUtil.show(fragment.getActivity(), "登陆成功！", Toast.LENGTH_SHORT);
                break;
            case 200:
                // Code 200 (chat account registered) repeats the chat login with the stored user
                // name and password.
                fragment.loginEasemob(fragment.userName, fragment.password);
                break;
            case 300:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;

            case 500:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 168:
                JkxSignDoctorResponseList signDoctorResponseList = (JkxSignDoctorResponseList) msg.obj;
                // A null sign-doctor list under 168 ends handling with no chat login and no
                // message to the user.
                if (signDoctorResponseList == null) break;
                fragment.loginEasemob(fragment.userName, fragment.password);
                break;
        }
    }
}
