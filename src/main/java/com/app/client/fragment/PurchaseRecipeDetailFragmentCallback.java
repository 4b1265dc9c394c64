/*
 * Drives the prescription detail screen through MessageHandlers.MessageListener, after dismissing
 * the loading dialog. Code 9000 requests the detail again, 272 hands the response to
 * PrescriptionDetailView.showDetail, and 1 toasts the error text carried in msg.obj.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxPurchaseRecipeDetailResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.PrescriptionDetailView;

/**
 * 处方详情界面消息处理类
 */
class PurchaseRecipeDetailFragmentCallback implements MessageHandlers.MessageListener {

    final JkxPurchaseRecipeDetailFragment fragment;

    PurchaseRecipeDetailFragmentCallback(JkxPurchaseRecipeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 9000://恢复窗口
                //提交详情请求
                ((PrescriptionDetailView) fragment.uiFrame).requestDetail();

                break;
            case 272://请求处方详情数据成功
                //获取返回对象
                JkxPurchaseRecipeDetailResponse resp = (JkxPurchaseRecipeDetailResponse) msg.obj;
                //更新UI
                ((PrescriptionDetailView) fragment.uiFrame).showDetail(resp);

                break;
            case 1://请求失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

                break;
        }
    }
}
