/*
 * Handler for the hospital selection list; it drives the SelectHospitalView in the fragment's
 * uiFrame after dismissing loading. What 1 fills the list and ends the refresh. What 2 ends the
 * refresh and shows an error, and 9000 loads the first page when the fragment allows it.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxSelectHospitalResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.SelectHospitalView;

/**
 * 医院过滤Fragment - 消息处理器
 */
class HospitalFilterHandler extends Handler {
    private final JkxHospitalFillterFragment fragment;

    HospitalFilterHandler(JkxHospitalFillterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:  // 医院列表响应
                JkxSelectHospitalResponseList response = (JkxSelectHospitalResponseList) msg.obj;
                // With a null response neither the list nor the refresh state is touched here.
                if (response != null) {
                    ((SelectHospitalView) fragment.uiFrame).setHospitals(response.getmList());
                    ((SelectHospitalView) fragment.uiFrame).finishRefresh();
                }
                break;

            // finishRefresh runs before the toast, so a failed request still ends the view's
            // refresh state.
            case 2:  // 错误回调
                ((SelectHospitalView) fragment.uiFrame).finishRefresh();
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;

            case 9000:
                // shouldLoad on the fragment gates the first-page load, so a 9000 message may do
                // nothing.
                if (fragment.shouldLoad()) {
                    ((SelectHospitalView) fragment.uiFrame).loadFirstPage();
                }
                break;
        }
    }
}
