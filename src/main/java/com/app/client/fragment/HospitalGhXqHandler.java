/*
 * Handler for the hospital registration detail page; it updates AppointmentRegisterPage in
 * JkxHospitalGhXqFragment's uiFrame and tracks its favorite state. After loading is dismissed,
 * what 1 adds hospital data with its collection flag and 2 reports errors. What 3 marks the
 * hospital as favorite, and 4 clears that mark.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryHospitalXqResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.AppointmentRegisterPage;

/**
 * 医院挂号详情Fragment - 消息处理器
 */
class HospitalGhXqHandler extends Handler {
    private final JkxHospitalGhXqFragment fragment;

    HospitalGhXqHandler(JkxHospitalGhXqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:  // 医院详情响应
                // The hospital list and the IS_COLLECTION flag come from the same response and go
                // to addHospitals together.
                JkxQueryHospitalXqResponse response = (JkxQueryHospitalXqResponse) msg.obj;
                ((AppointmentRegisterPage) fragment.uiFrame).addHospitals(response.getmHospitalXqList(), response.getIS_COLLECTION());
                break;

            case 2:  // 错误回调
                String error = (String) msg.obj;
                // A null or whitespace-only error is replaced by a generic network-failure text.
                // The error saying the item was already collected is not treated as a failure: the
                // page is set to favorite and the toast shows a success text instead.
                if (error == null || error.trim().length() < 1) {
                    error = "网络通讯异常，请稍后再试!";
                } else if (error.equals("您已收藏过该内容不能再次收藏")) {
                    ((AppointmentRegisterPage) fragment.uiFrame).setFavorite(true);
                    error = "收藏成功";
                }
                Toast.makeText(fragment.getActivity(), error, 0).show();
                break;

            case 3:  // 收藏成功
                String success = (String) msg.obj;
                // Without text in msg.obj a default success text is shown. The favorite flag is
                // set to true either way.
                if (success == null) {
                    success = "收藏成功 ！";
                }
                ToastUtil.show(fragment.getActivity(), success, 0);
                ((AppointmentRegisterPage) fragment.uiFrame).setFavorite(true);
                break;

            case 4:  // 取消收藏成功
                String cancelMsg = (String) msg.obj;
                // Cancelling follows the same pattern: a default text when msg.obj is null, then
                // the favorite flag is set to false.
                if (cancelMsg == null) {
                    cancelMsg = "取消成功！";
                }
                ToastUtil.show(fragment.getActivity(), cancelMsg, 0);
                ((AppointmentRegisterPage) fragment.uiFrame).setFavorite(false);
                break;
        }
    }
}
