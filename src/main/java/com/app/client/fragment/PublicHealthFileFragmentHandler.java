/*
 * Loads public health file records into the HealthFileView. Code 1 passes the returned list to the
 * view and ends the refresh. Code 2 carries an error string: either the known no-records message,
 * which is treated as an empty result, or a real error, which is shown as a toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxSelectHealthResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HealthFileView;

import java.util.List;

/**
 * 公共卫生档案界面Handler
 */
class PublicHealthFileFragmentHandler extends Handler {

    final JkxPublicHealthFileFragment fragment;

    PublicHealthFileFragmentHandler(JkxPublicHealthFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 1://查询档案列表成功
                //获取返回的档案列表
                JkxSelectHealthResponseList resp = (JkxSelectHealthResponseList) msg.obj;
                //更新UI
                if (resp != null) {
                    ((HealthFileView) fragment.uiFrame).onDataLoaded(resp.getmList());
                    ((HealthFileView) fragment.uiFrame).finishRefresh();
                }

                break;
            case 2://请求失败
                String msToast = (String) msg.obj;

                // Matching the localized no_health_browser_information string turns the no-records
                // error into an empty list instead of a toast; any other text, including null,
                // goes to the else branch.
                if (fragment.getActivity().getResources().getString(R.string.no_health_browser_information).equals(msToast)) {
                    //无档案信息，清除列表
                    ((HealthFileView) fragment.uiFrame).onDataLoaded((List) null);
                    ((HealthFileView) fragment.uiFrame).finishRefresh();
                } else {
                    //提示错误信息
                    ToastUtil.showToast(fragment.getActivity(), msToast, Toast.LENGTH_SHORT);
                }

                break;
        }
    }
}
