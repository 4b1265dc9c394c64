/*
 * Receives the result of a booking made from the patient follow-up screen, through the
 * MessageHandlers.MessageListener interface rather than a Handler subclass. Code 232 opens the
 * booking-success fragment with the new order id, or toasts a failure string when the response is
 * null. Code 1 toasts the error text from msg.obj.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxMakeOrderResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 患者回访界面处理类
 */
class PatientVisitFragmentCallback implements MessageHandlers.MessageListener {

    final JkxPatientVisitFragment fragment;

    PatientVisitFragmentCallback(JkxPatientVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 232://挂号成功
                //获取返回对象
                JkxMakeOrderResponse resp = (JkxMakeOrderResponse) msg.obj;
                //进入预约成功界面
                if (resp != null) {
                    // Fragment 180 receives the order id under "ORDER_ID", plus a
                    // "FROM_PATIENT_VISIT" entry whose value is "patient_visit".
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", resp.getORDER_ID());
                    bundle.putString("FROM_PATIENT_VISIT", "patient_visit");
                    ((JkxContentActivity) fragment.getActivity()).showFragment(180, bundle);
                } else {
                    // A 232 message with no body is still reported to the user as a failed
                    // booking.
                    ToastUtil.showToast(
                            fragment.getActivity(),
                            fragment.getActivity().getResources().getString(R.string.appointment_failed),
                            Toast.LENGTH_SHORT);
                }
                break;
            case 1://挂号失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
        }
    }
}
