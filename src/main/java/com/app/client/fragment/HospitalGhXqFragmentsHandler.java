/*
 * Handler that shows hospital details on the HospitalDetailView held by JkxHospitalGhXqFragments.
 * Loading is dismissed first. What 2 shows the error string from msg.obj, and what 243 passes a
 * JkxHospitalDetailResponse to showDetail.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxHospitalDetailResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HospitalDetailView;

/**
 * 医院挂号详情Fragment - Fragment版本 - 消息处理器
 */
class HospitalGhXqFragmentsHandler extends Handler {
    private final JkxHospitalGhXqFragments fragment;

    HospitalGhXqFragmentsHandler(JkxHospitalGhXqFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:  // 错误回调
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;

            case 243:  // 医院详情响应
                JkxHospitalDetailResponse response = (JkxHospitalDetailResponse) msg.obj;
                // A null detail response is ignored, and the view keeps what it showed before.
                if (response != null) {
                    ((HospitalDetailView) fragment.uiFrame).showDetail(response);
                }
                break;
        }
    }
}
