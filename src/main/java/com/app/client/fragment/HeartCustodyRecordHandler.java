/*
 * Handles the result of adding a fetal heart monitoring record for JkxHeartCustodyRecordFragment.
 * After loading is dismissed, what 235 carries a JkxSignResultResponse whose RESULT decides
 * between a failure toast and the success path. What 2 carries an error text that is shown as a
 * Toast.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FetalRecordPage;

/**
 * 胎心监护记录 - 消息处理器
 */
class HeartCustodyRecordHandler implements MessageHandlers.MessageListener {
    private final JkxHeartCustodyRecordFragment fragment;

    HeartCustodyRecordHandler(JkxHeartCustodyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 235:
                // 添加结果响应
                JkxSignResultResponse result = (JkxSignResultResponse) msg.obj;
                // A missing response and RESULT "0" both count as failure and return early. A
                // RESULT that is neither "0" nor "1" shows nothing at all.
                if (result == null || "0".equals(result.getRESULT())) {
                    ToastUtil.show(fragment.getActivity(), "添加失败!", 0);
                    return;
                }
                if ("1".equals(result.getRESULT())) {
                    ToastUtil.show(fragment.getActivity(), "添加成功", 0);
                    ((FetalRecordPage) fragment.uiFrame).onAddSuccess();
                    // On success the current fragment is popped before fragment 172 is shown, and
                    // the fragment's memberId is passed to it in the bundle under MEMBER_ID.
                    JkxContentActivity contentActivity = (JkxContentActivity) fragment.getActivity();
                    contentActivity.popFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("MEMBER_ID", fragment.memberId);
                    contentActivity.showFragment(172, bundle);
                }
                break;
            // The error text is shown through Toast.makeText with duration 0, which is
            // Toast.LENGTH_SHORT.
            case 2:
                // 错误提示
                Toast.makeText(fragment.getActivity(), (String) msg.obj, 0).show();
                break;
        }
    }
}
