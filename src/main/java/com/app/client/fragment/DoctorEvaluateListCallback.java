/*
 * Receives messages for the doctor evaluation list fragment through the
 * BaseFragment.FragmentListener onMessage callback rather than by extending Handler, and updates
 * its uiFrame as a DoctorEvaluationListView. Code 2 toasts the error text and 246 shows the
 * evaluations.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorEvaluationListView;

class DoctorEvaluateListCallback implements BaseFragment.FragmentListener {

    final JkxDoctorEvaluateListFragment fragment;

    DoctorEvaluateListCallback(JkxDoctorEvaluateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 246:
                JkxUserEvaluationDataResponse dataResponse = (JkxUserEvaluationDataResponse) msg.obj;
                // finishLoading runs after the null check, so the load indicator ends even when
                // the reply is null.
                if (dataResponse != null) {
                    ((DoctorEvaluationListView) fragment.uiFrame).showResponses(dataResponse.getMVALUATION());
                }
                ((DoctorEvaluationListView) fragment.uiFrame).finishLoading();
                break;

        }
    }
}
