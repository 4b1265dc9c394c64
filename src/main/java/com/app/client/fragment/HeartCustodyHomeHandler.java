/*
 * Dismisses the loading indicator for every message. For what 1 it passes the
 * JkxQueryBrChildResponse in msg.obj to the FetalCustodyHomePage held in the fragment's uiFrame;
 * other codes only dismiss loading.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FetalCustodyHomePage;

/**
 * 胎心监护首页 - 消息处理器
 */
class HeartCustodyHomeHandler implements MessageHandlers.MessageListener {
    private final JkxHeartCustodyHomePageFragment fragment;

    HeartCustodyHomeHandler(JkxHeartCustodyHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:
                // The response is passed on without a null check, so a missing response is left to
                // showPleaseWait to handle.
                JkxQueryBrChildResponse response = (JkxQueryBrChildResponse) msg.obj;
                ((FetalCustodyHomePage) fragment.uiFrame).showPleaseWait(response);
                break;
        }
    }
}
