/*
 * Message listener for the registration order detail screen; it updates OrderDetailView in
 * JkxMakeOrderDetailFragment's uiFrame after dismissing loading. What 1 shows an error, 240 fills
 * in the order, and 241 navigates using the fragment's orderId.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.rsp.obj.JkxGetOrderDetailResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.OrderDetailView;

/**
 * 预约挂号详情Fragment - 消息处理器
 */
class MakeOrderDetailHandler implements MessageHandlers.MessageListener {
    private final JkxMakeOrderDetailFragment fragment;

    MakeOrderDetailHandler(JkxMakeOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:  // Error callback
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;
            case 240:  // 挂号订单详情响应
                JkxGetOrderDetailResponse response = (JkxGetOrderDetailResponse) msg.obj;
                // A null order response leaves the view unchanged.
                if (response != null) {
                    ((OrderDetailView) fragment.uiFrame).fillOrder(response);
                }
                break;
            // No object is read from this message; the order id comes from the fragment.
            case 241:
                ((OrderDetailView) fragment.uiFrame).navigateToDoctor(fragment.orderId);
                break;
        }
    }
}
