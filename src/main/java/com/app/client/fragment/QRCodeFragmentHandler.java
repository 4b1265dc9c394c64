/*
 * Coordinates the QR code screen's polling with its timer. Code 168 reports the followed-doctor
 * status and cancels the fragment's timer once a list comes back. Code 3 is posted by
 * QRCodeFragmentTimerTask and requests a new QR code while a timer exists, and 1 toasts the error
 * text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSignDoctorResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class QRCodeFragmentHandler extends Handler {
    final JkxQRCodeFragmnet fragment;

    QRCodeFragmentHandler(JkxQRCodeFragmnet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        JkxSignDoctorResponseList jsdrl = null;
        //根据消息类型，处理消息
        switch (msg.what) {
            case 1://请求失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 168://关注医生状态查询成功
                //获取返回对象
                jsdrl = (JkxSignDoctorResponseList) msg.obj;
                //请求完成取消二维码失效定时器
                if (jsdrl != null && jsdrl.getmList() != null) {
                    fragment.timer.cancel();
                }
                break;
            case 3://定时器触发
                // Ticks that arrive while the fragment has no timer do not request another code.
                if (fragment.timer != null) {
                    fragment.requestQrCode();
                }
                break;
        }
    }
}
