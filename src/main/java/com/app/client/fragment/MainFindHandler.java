/*
 * Handler for the discovery page of JkxMainFindFragment. Loading is dismissed first. What 1 shows
 * an error string, and what 248 loads the returned URL.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxMainFindResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MainFindView;

/**
 * 主页发现Fragment - 消息处理器
 */
class MainFindHandler extends Handler {
    private final JkxMainFindFragment fragment;

    MainFindHandler(JkxMainFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:  // Error callback
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;
            case 248:  // 发现页地址响应
                JkxMainFindResponse response = (JkxMainFindResponse) msg.obj;
                // The URL is kept in the fragment's keyword field and loaded in MainFindView. The
                // fragment then sends a follow-up request with the argument "4". A null response
                // does none of these.
                if (response != null) {
                    fragment.keyword = response.getURL();
                    ((MainFindView) fragment.uiFrame).loadUrl(fragment.keyword);
                    fragment.sendRequest("4");
                }
                break;
        }
    }
}
