/*
 * Drives the doctor screening view, a DoctorScreenView held as the fragment's uiFrame. Code 9000
 * starts the hospital request, while 111 shows hospitals and 123 shows sections, each ending the
 * loading state only when a reply is present. Code 2 ends loading before toasting the error, so
 * the view does not stay in loading after a failure.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSelectHospitalResponseList;
import com.talsadex.client.rsp.obj.JkxSelectSectionResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorScreenView;

class DoctorScreenHandler extends Handler {
    final JkxDoctorScreenFragment fragment;

    DoctorScreenHandler(JkxDoctorScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:
                ((DoctorScreenView) fragment.uiFrame).finishLoading();
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 9000:
                ((DoctorScreenView) fragment.uiFrame).requestHospitals();
                break;
            case 111:
                JkxSelectHospitalResponseList rsp = (JkxSelectHospitalResponseList) msg.obj;
                // A null hospital reply skips finishLoading as well as showHospitals, leaving the
                // view's loading state as it was; a null section reply under 123 behaves the same
                // way.
                if (rsp != null) {
                    ((DoctorScreenView) fragment.uiFrame).showHospitals(rsp.getmList());
                    ((DoctorScreenView) fragment.uiFrame).finishLoading();
                }
                break;
            case 123:
                JkxSelectSectionResponseList rspSection = (JkxSelectSectionResponseList) msg.obj;
                if (rspSection != null) {
                    ((DoctorScreenView) fragment.uiFrame).showSections(rspSection.getmList());
                    ((DoctorScreenView) fragment.uiFrame).finishLoading();

                }
                break;
        }
    }
}
