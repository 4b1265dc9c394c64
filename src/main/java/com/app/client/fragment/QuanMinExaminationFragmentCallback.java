/*
 * Loads the list of self-service health check records into ExaminationRecordPage. Code 9000
 * reloads the first page, 1 sets the records from the response's PAGE and completes the refresh,
 * and 2 toasts the error text from msg.obj.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxQuanMinExaminationResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ExaminationRecordPage;

/**
 * 自主体检界面消息处理类
 */
class QuanMinExaminationFragmentCallback implements MessageHandlers.MessageListener {

    final JkxQuanMinExaminationFragment fragment;

    QuanMinExaminationFragmentCallback(JkxQuanMinExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 9000://恢复窗口
                //加载记录
                ((ExaminationRecordPage) fragment.uiFrame).reloadFirstPage("", false);

                break;
            case 1://查询自主体检成功
                //获取返回对象
                JkxQuanMinExaminationResponseList resp = (JkxQuanMinExaminationResponseList) msg.obj;

                // A null response shows the no-records string and skips completeRefresh, so the
                // page's refresh state is left as it was.
                if (null == resp) {//为空，显示错误消息
                    ToastUtil.showToast(fragment.getActivity(),
                            fragment.getActivity().getResources().getString(R.string.no_selfhelp_examination_record),
                            Toast.LENGTH_SHORT);
                } else {
                    //更新UI记录
                    ((ExaminationRecordPage) fragment.uiFrame).setRecords(resp.getPAGE());
                    //通知界面，加载完成
                    (((ExaminationRecordPage) fragment.uiFrame)).completeRefresh();
                }

                break;
            case 2://请求失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

                break;
        }
    }
}
