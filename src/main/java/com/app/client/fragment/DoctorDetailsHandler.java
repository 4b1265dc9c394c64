/*
 * Shows replies on the doctor details screen through its uiFrame as a DoctorDetailsView. A
 * msg.what of 1 marks a successful reply, and msg.arg1 then tells which request it answers, so one
 * success code serves two payload types. Code 2 toasts the error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryAppointmentTimeResponseList;
import com.talsadex.client.rsp.obj.JkxUserEvaluationNewResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorDetailsView;

class DoctorDetailsHandler extends Handler {

    final JkxDoctorDetailsFragment fragment;

    DoctorDetailsHandler(JkxDoctorDetailsFragment fragment) {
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
                // arg1 151 carries a user evaluation response and 124 an appointment time list;
                // any other arg1 is ignored. The cast of msg.obj must match the arg1 value, or it
                // throws ClassCastException.
                switch (msg.arg1) {
                    case 151:
                        JkxUserEvaluationNewResponse evaluationNewResponse = (JkxUserEvaluationNewResponse) msg.obj;
                        ((DoctorDetailsView) fragment.uiFrame).showUserEvaluation(evaluationNewResponse);
                        break;
                    case 124:
                        JkxQueryAppointmentTimeResponseList appointmentTimeResponses = (JkxQueryAppointmentTimeResponseList) msg.obj;
                        if (appointmentTimeResponses != null) {
                            ((DoctorDetailsView) fragment.uiFrame).showAppointmentTimes(appointmentTimeResponses.getmList());
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }
}
