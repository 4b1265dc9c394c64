/*
 * Feeds health document query results into the personal document screen's PersonDocumentView,
 * after dismissing the loading dialog. Code 9000 requests the family document list again, 1 loads
 * the returned list and ends the refresh, and 2 toasts the error string from msg.obj.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSelectHealthResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.PersonDocumentView;

/**
 * 个人档案界面Handler
 */
class PersonDocumentFragmentHandler extends Handler {

    final JkxPersonDocumentFragment fragment;

    PersonDocumentFragmentHandler(JkxPersonDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 9000://恢复窗口
                //获取家人档案列表
                ((PersonDocumentView) fragment.uiFrame).requestDocuments(
                        JkxPersonDocumentFragment.sfCode, 0, false);

                break;
            case 1://查询档案列表成功
                //获取返回对象
                JkxSelectHealthResponseList resp = (JkxSelectHealthResponseList) msg.obj;
                //更新UI
                if (resp != null) {
                    ((PersonDocumentView) fragment.uiFrame).onDataLoaded(resp.getmList());
                    ((PersonDocumentView) fragment.uiFrame).finishRefresh();
                }

                break;
            case 2://请求失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

                break;
        }
    }
}
