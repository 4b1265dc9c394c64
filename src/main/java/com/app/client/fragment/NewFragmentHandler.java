/*
 * Handles results posted to the news home screen's fragment and turns them into updates on its
 * JkxNewView. Each message first dismisses the loading dialog, then branches on msg.what: 9000
 * refreshes the view when the window is restored, 1 loads a news list, and 2 ends the refresh and
 * toasts the error text in msg.obj.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.JkxNewView;

/**
 * 新闻资讯首页处理类
 */
class NewFragmentHandler extends Handler {

    final JkxNewFragment fragment;

    NewFragmentHandler(JkxNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();

        //根据消息类型，处理消息
        switch (msg.what) {
            case 9000://恢复窗口
                //刷新资讯
                (((JkxNewView) fragment.uiFrame)).hideLeftButtonAndRefresh();

                break;
            case 1://查询新闻信息成功
                //获取回复对象
                JkxQueryNewInfoResponseList resp = (JkxQueryNewInfoResponseList) msg.obj;
                //设置完成加载效果
                ((JkxNewView) fragment.uiFrame).onNewsDataLoaded(resp.getmList());
                (((JkxNewView) fragment.uiFrame)).completeRefresh();
                // The fragment sends another request with argument "3" only after the list is
                // shown and the refresh is completed; a failure message never reaches this call.
                fragment.sendRequest("3");

                break;
            case 2://查询新闻信息失败
                //设置完成加载效果
                (((JkxNewView) fragment.uiFrame)).completeRefresh();
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

                break;
        }
    }
}
