/*
 * Runs on the Android message loop for the department fragment, turning each reply message into a
 * UI action on the fragment's uiFrame, cast to CategoryListView. Every message first dismisses the
 * shared loading indicator, then msg.what chooses the action: 2 shows msg.obj as error text, 9000
 * asks for the menus of the fragment's hospitalId, and 1 fills the menus and ends the refresh.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxmentResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.CategoryListView;

class DepartmentFragmentHandler extends Handler {
    final JkxDepartmentFragment fragment;

    DepartmentFragmentHandler(JkxDepartmentFragment fragment) {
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
                ((CategoryListView) fragment.uiFrame).requestMenus(fragment.hospitalId);
                break;
            case 1:
                JkxmentResponseList result = (JkxmentResponseList) msg.obj;
                // A null reply list leaves both the menus and the refresh state unchanged.
                if (result != null) {
                    ((CategoryListView) fragment.uiFrame).updateMenus(result.getmList());
                    ((CategoryListView) fragment.uiFrame).completeRefresh();
                }
                break;
            default:
                break;
        }
    }
}
