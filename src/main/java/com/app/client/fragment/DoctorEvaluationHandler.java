/*
 * Handles the reply to submitting a doctor evaluation. Code 2 toasts the error text; code 1 has
 * the hosting JkxContentActivity show fragment 62 with no arguments, resume it, and then toast
 * msg.obj. The activity must be a JkxContentActivity, or the cast throws.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class DoctorEvaluationHandler extends Handler {
    final JkxDoctorEvaluationFragment fragment;

    DoctorEvaluationHandler(JkxDoctorEvaluationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 1:

                ((JkxContentActivity) fragment.getActivity()).showFragment(62, null);
                ((JkxContentActivity) fragment.getActivity()).resumeFragment();
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;

        }
    }
}
