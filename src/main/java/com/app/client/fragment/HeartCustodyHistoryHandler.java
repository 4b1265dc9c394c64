/*
 * Reacts to messages for the fetal heart monitoring history list by updating the
 * HeartDetectHistoryPage held in the fragment's uiFrame. Every message first dismisses the loading
 * indicator, and then msg.what picks the action. What 236 delivers a
 * JkxQueryHeartDetectResponseList, 2 carries an error string, and 9000 asks the page to load its
 * records again.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.HeartDetectHistoryPage;

/**
 * 胎心监护历史报告列表 - 消息处理器
 */
class HeartCustodyHistoryHandler implements MessageHandlers.MessageListener {
    private final JkxHeartCustodyHistoryListFragment fragment;

    HeartCustodyHistoryHandler(JkxHeartCustodyHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 236:
                // 查询胎心监护历史列表响应
                JkxQueryHeartDetectResponseList mResponse = (JkxQueryHeartDetectResponseList) msg.obj;
                // A null response shows the no-record string as a toast and returns early, so the
                // page is neither updated nor told to finish refreshing.
                if (mResponse == null) {
                    ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.no_selfhelp_examination_record), 0);
                    return;
                }
                ((HeartDetectHistoryPage) fragment.uiFrame).updateRecords(mResponse.getPAGE());
                ((HeartDetectHistoryPage) fragment.uiFrame).finishRefresh();
                break;
            case 2:
                // 错误提示
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, 0);
                break;
            // No object is read from this message; the reload runs through the page with an empty
            // string and false as arguments.
            case 9000:
                ((HeartDetectHistoryPage) fragment.uiFrame).loadRecords("", false);
                break;
        }
    }
}
