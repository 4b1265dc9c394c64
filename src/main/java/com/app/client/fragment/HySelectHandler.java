/*
 * Runs on the handler's thread for a schedule-selection fragment, first dismissing the loading
 * indicator, then, by message code, showing day columns, showing an error toast, or storing the
 * period status on the fragment and showing periods in the fragment's view.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryHyResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ScheduleSelectView;

/**
 * 号源选择Fragment - 消息处理器
 */
class HySelectHandler extends Handler {
    private final JkxHySelectFragment fragment;

    HySelectHandler(JkxHySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        // Codes other than 1 to 3 only dismiss the loading indicator.
        switch (msg.what) {
            case 1:  // 号源列表响应
                JkxQueryHyResponseList response1 = (JkxQueryHyResponseList) msg.obj;
                ((ScheduleSelectView) fragment.uiFrame).showDayColumns(response1.getmList());
                break;

            case 2:  // 错误回调
                String error = (String) msg.obj;
                // A null or whitespace-only error falls back to the default text.
                if (error == null || error.trim().length() < 1) {
                    error = "网络通讯异常，请稍后再试!";
                }
                // Duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(fragment.getActivity(), error, 0).show();
                break;

            case 3:  // 获取排班回调
                JkxQueryHyResponseList response3 = (JkxQueryHyResponseList) msg.obj;
                // On a null response, selectValue keeps its earlier value and showPeriods receives
                // a null list.
                if (response3 != null) {
                    // 使用getmPeriodStatus()返回的值
                    fragment.selectValue = response3.getmPeriodStatus();
                }
                ((ScheduleSelectView) fragment.uiFrame).showPeriods(response3 != null ? response3.getmList() : null, fragment.selectValue);
                break;
        }
    }
}
