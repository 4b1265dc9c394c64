/*
 * Message listener for the medical card list of JkxMedicalCardFragment; it updates
 * MedicalCardListView after dismissing loading. What 1 shows an error, 242 replaces the cards with
 * the reply's PAGE, and 9000 triggers the view's refresh.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxMedicalCardResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MedicalCardListView;

/**
 * 就诊卡Fragment - 消息处理器
 */
class MedicalCardHandler implements MessageHandlers.MessageListener {
    private final JkxMedicalCardFragment fragment;

    MedicalCardHandler(JkxMedicalCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:  // Error callback
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;
                
            case 242:  // 就医卡列表响应
                JkxMedicalCardResponseList response = (JkxMedicalCardResponseList) msg.obj;
                // Cards are updated only for a non-null response; a null one leaves the list as it
                // was.
                if (response != null) {
                    ((MedicalCardListView) fragment.uiFrame).updateCards(response.getPAGE());
                }
                break;
                
            // This message carries no data, and the refresh runs through the view's own onRefresh.
            case 9000:
                ((MedicalCardListView) fragment.uiFrame).onRefresh();
                break;
        }
    }
}
