/*
 * Updates the doctor team list, a DoctorTeamListView in the fragment's uiFrame, from messages.
 * Code 9000 requests the data, 2 toasts the error text with the plain Toast API, and 213 replaces
 * the list and ends the refresh.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxDoctorTeamResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorTeamListView;

class DoctorTeamListHandler extends Handler {
    final JkxDoctorTeamListFragment fragment;

    DoctorTeamListHandler(JkxDoctorTeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 9000:
                ((DoctorTeamListView) fragment.uiFrame).requestData();
                break;
            case 2:
                Toast.makeText(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 213:
                JkxDoctorTeamResponseList rsp = (JkxDoctorTeamResponseList) msg.obj;
                // When code 213 carries no list, neither updateList nor finishRefresh is called,
                // so the refresh state is left as it was.
                if (rsp != null) {
                    ((DoctorTeamListView) fragment.uiFrame).updateList(rsp.getmList());
                    ((DoctorTeamListView) fragment.uiFrame).finishRefresh();
                }

                break;
        }
    }
}
