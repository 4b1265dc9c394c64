/*
 * Applies replies for the department selection fragment on the Handler's thread, with the
 * fragment's uiFrame cast to DepartmentSelectView. Code 2 shows an error toast and code 1 replaces
 * the department list. Both end the pull-to-refresh, so the spinner stops on success and on
 * failure alike.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryDepartmentResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DepartmentSelectView;

class DepartmentGhFragmentHandler extends Handler {

    final JkxDepartmentGhFragment fragment;

    DepartmentGhFragmentHandler(JkxDepartmentGhFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 2: //服务器返回异常：
                String errString = (String) msg.obj;
                // An absent or blank error text falls back to the generic network message; for
                // example "  " trims to length 0, which is below 1.
                if (errString == null || errString.trim().length() < 1) {
                    errString = "网络通讯异常，请稍后再试!";
                }
                Toast.makeText(fragment.getActivity(), errString, Toast.LENGTH_SHORT).show();

                //回复下拉底另状态
                ((DepartmentSelectView) fragment.uiFrame).completeRefresh();
                break;
            case 1: //加载科室列表
                JkxQueryDepartmentResponseList rsp = (JkxQueryDepartmentResponseList) msg.obj;
                ((DepartmentSelectView) fragment.uiFrame).updateDepartments(rsp.getmList());
                ((DepartmentSelectView) fragment.uiFrame).completeRefresh();
                break;

        }
    }
}
