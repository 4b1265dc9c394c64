/*
 * Handles replies for the find-doctor list page, a FindDoctorPage in the fragment's uiFrame. Code
 * 9000 asks for doctors, 244 shows the returned page and ends the refresh, and 1 toasts msg.obj as
 * error text. Every message dismisses the shared loading indicator before the switch.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxFindDoctorResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FindDoctorPage;

class FindDoctorListCallback implements BaseFragment.FragmentListener {

    final JkxFindDoctorListFragment fragment;

    FindDoctorListCallback(JkxFindDoctorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 244:
                JkxFindDoctorResponseList rsp = (JkxFindDoctorResponseList) msg.obj;
                // A null 244 reply shows the obtain_doctor_list_failed string and does not call
                // finishRefresh, so the refresh state stays as it was.
                if (rsp == null) {
                    ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.obtain_doctor_list_failed), Toast.LENGTH_SHORT);
                } else {
                    ((FindDoctorPage) fragment.uiFrame).showDoctors(rsp.getPAGE());
                    ((FindDoctorPage) fragment.uiFrame).finishRefresh();
                }
                break;
            case 9000:
                ((FindDoctorPage) fragment.uiFrame).requestDoctors();
                break;
        }
    }
}
