/*
 * Handler for the insurance evaluation screen of JkxInsuranceFragment. Unlike most handlers here,
 * it dismisses loading only in the error and response cases. What 9000 copies the fragment's
 * pending insurance code, name and extra into the InsuranceView and then clears them.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxMessagePjResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.InsuranceView;

/**
 * 医保评价Fragment - 消息处理器
 */
class InsuranceHandler extends Handler {
    private final JkxInsuranceFragment fragment;

    InsuranceHandler(JkxInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // In this handler the error text arrives under what 1, not under 2.
        switch (msg.what) {
            case 1:  // Error callback
                ViewHandlerUtil.dismissLoading();
                // 直接显示错误消息
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;

            case 194:  // 评价响应
                ViewHandlerUtil.dismissLoading();
                JkxMessagePjResponse response = (JkxMessagePjResponse) msg.obj;
                // Any non-null JkxMessagePjResponse counts as success, and its contents are not
                // read. A toast is shown, and the activity finishes if it holds no fragment.
                if (response != null) {
                    ToastUtil.show(fragment.getActivity(), "评价提交成功", 0);
                    ((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
                }
                break;

            case 9000:
                ((InsuranceView) fragment.uiFrame).setInsuranceInfo(
                        fragment.insuranceCode,
                        fragment.insuranceName,
                        fragment.insuranceExtra);
                // The three fields are nulled after being applied. A later 9000 then passes nulls
                // to setInsuranceInfo unless the fragment sets them again.
                fragment.insuranceCode = null;
                fragment.insuranceName = null;
                fragment.insuranceExtra = null;
                break;
        }
    }
}
