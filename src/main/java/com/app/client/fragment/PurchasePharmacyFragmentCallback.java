/*
 * Listens for the list of pharmacies used when buying medicine and updates PurchasePharmacyView.
 * Code 9000 requests the pharmacies again, 271 shows the PAGE of a successful response, and 1
 * toasts the error text.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxPurchasePharmacyListResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.PurchasePharmacyView;

/**
 * 购药药店界面处理类
 */
class PurchasePharmacyFragmentCallback implements MessageHandlers.MessageListener {

    final JkxPurchasePharmacyFragment fragment;

    PurchasePharmacyFragmentCallback(JkxPurchasePharmacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 9000://恢复窗口
                //提交请求
                ((PurchasePharmacyView)fragment.uiFrame).requestPharmacies();

                break;
            case 271://请求购药药店列表成功
                //获取返回对象
                JkxPurchasePharmacyListResponse resp = (JkxPurchasePharmacyListResponse) msg.obj;
                //更新UI
                if(resp!=null) {
                    ((PurchasePharmacyView)fragment.uiFrame).showPharmacies(resp.getPAGE());
                }
                //隐藏刷新等待框
                ((PurchasePharmacyView)fragment.uiFrame).finishRefresh();

                break;
            // A failure only toasts; it does not call finishRefresh.
            case 1://请求失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

                break;
        }
    }
}
