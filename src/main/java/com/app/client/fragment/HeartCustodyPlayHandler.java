/*
 * Dismisses the loading indicator for every message. For what 1 it hands the
 * JkxQueryBrChildResponse in msg.obj to the FetalHeartPlayPage held in the fragment's uiFrame;
 * other codes only dismiss loading.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FetalHeartPlayPage;

/**
 * 胎心监护回放 - 消息处理器
 */
class HeartCustodyPlayHandler implements MessageHandlers.MessageListener {
    private final JkxHeartCustodyPlayFragment fragment;

    HeartCustodyPlayHandler(JkxHeartCustodyPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:
                // The response goes to handleBrChildResponse as it is, with no null check here.
                JkxQueryBrChildResponse mResponse = (JkxQueryBrChildResponse) msg.obj;
                ((FetalHeartPlayPage) fragment.uiFrame).handleBrChildResponse(mResponse);
                break;
        }
    }
}
