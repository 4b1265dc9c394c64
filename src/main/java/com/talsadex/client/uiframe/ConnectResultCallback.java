/*
 * Receives the result messages posted by PairingTask through the presenter's connectHelper and
 * turns them into events for the presenter's EventCallback.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.os.Message;

import com.app.client.fragment.MessageHandlers;
import com.bramerel.client.tool.ViewHandlerUtil;

class ConnectResultCallback implements MessageHandlers.MessageListener {

    final SearchBraceletSuccessPresenter owner;

    ConnectResultCallback(SearchBraceletSuccessPresenter enclosingInstance) {
        owner = enclosingInstance;
    }

    @Override
    public void onMessage(Message msg) {
        // Runs for every message, so the loading indicator shown before pairing is hidden whatever
        // the outcome.
        ViewHandlerUtil.hideLoading();
        // A what of 1 (success) becomes event 2 and a what of 2 (failure) becomes event 3. Both
        // carry the presenter's selectedDevice under the "deviceObject" key; any other value sends
        // nothing.
        switch (msg.what) {
            // 连接成功
            case 1:
                {
                    Bundle bundel=new Bundle();
                    bundel.putSerializable("deviceObject",owner.selectedDevice);
                    owner.mEventCallBack.onEvent2(2, bundel);
                }
                break;

            // 连接失败
            case 2:
                {
                    Bundle bundel=new Bundle();
                    bundel.putSerializable("deviceObject",owner.selectedDevice);
                    owner.mEventCallBack.onEvent2(3, bundel);
                }
                break;
            default:
                break;
        }
    }
    
}
