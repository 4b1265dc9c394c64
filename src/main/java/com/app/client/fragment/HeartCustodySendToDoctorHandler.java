/*
 * An android Handler that turns the reply to sending a fetal heart record to a doctor into
 * feedback for the user. Loading is dismissed first. What 234 carries a JkxSignResultResponse, and
 * what 2 carries an error string.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 胎心监护发送给医生 - 消息处理器
 */
class HeartCustodySendToDoctorHandler extends Handler {
    private final JkxHeartCustodySendToDoctorFragment fragment;

    HeartCustodySendToDoctorHandler(JkxHeartCustodySendToDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 234:
                // 发送给医生响应
                JkxSignResultResponse mResponse = (JkxSignResultResponse) msg.obj;
                // A null response is reported as a send failure, and break leaves the switch so no
                // RESULT check runs.
                if (mResponse == null) {
                    ToastUtil.show(fragment.getActivity(), "发送失败!", 0);
                    break;
                }
                // RESULT "0" shows the failure toast. "1" asks the JkxContentActivity to finish if
                // it holds no fragment and then shows the success toast. Any other value gives no
                // feedback.
                if ("0".equals(mResponse.getRESULT())) {
                    ToastUtil.show(fragment.getActivity(), "发送失败!", 0);
                } else if ("1".equals(mResponse.getRESULT())) {
                    ((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
                    ToastUtil.show(fragment.getActivity(), "发送成功", 0);
                }
                break;
            case 2:
                // 错误提示
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;
        }
    }
}
