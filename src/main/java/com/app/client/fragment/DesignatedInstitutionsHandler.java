/*
 * Applies replies for the designated medical institutions fragment, working on its uiFrame as a
 * DesignatedHospitalView. After the loading indicator is dismissed, code 2 toasts the error text,
 * 9000 starts a hospital request, and 1 loads the returned hospital list and ends the refresh.
 * Other codes do nothing beyond hiding the loader.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxDesignatedHospitalResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DesignatedHospitalView;

class DesignatedInstitutionsHandler extends Handler {
    final JkxDesignatedMedicalInstitutionsFragment fragment;

    DesignatedInstitutionsHandler(JkxDesignatedMedicalInstitutionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 9000:
                ((DesignatedHospitalView)fragment.uiFrame).requestHospitals();
                break;
            case 1:
                // Code 1 expects a JkxDesignatedHospitalResponseList in msg.obj; its list is set
                // before completeRefresh runs.
                JkxDesignatedHospitalResponseList rsp = (JkxDesignatedHospitalResponseList) msg.obj;
                ((DesignatedHospitalView)fragment.uiFrame).updateHospitals(rsp.getmList());
                ((DesignatedHospitalView)fragment.uiFrame).completeRefresh();
                break;
            default:
                break;
        }
    }
}
