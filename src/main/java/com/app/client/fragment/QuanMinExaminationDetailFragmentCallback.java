/*
 * Shows the detail of one self-service health check on ExaminationDetailPage. Code 9000 requests
 * the first page again, 1 shows the returned detail, and 2 toasts the error string.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxQuanMinExaminationDetailResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ExaminationDetailPage;

/**
 * 单次自助体检详情界面处理类
 */
class QuanMinExaminationDetailFragmentCallback implements MessageHandlers.MessageListener {

    final JkxQuanMinExaminationDetailFragment fragment;

    QuanMinExaminationDetailFragmentCallback(JkxQuanMinExaminationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {

        //隐藏等待框
        ViewHandlerUtil.dismissLoading();
        //根据消息类型，处理消息
        switch (msg.what) {
            case 9000://恢复窗口
                //查询体检详情
                ((ExaminationDetailPage) fragment.uiFrame).requestFirstPage("", false);

                break;
            case 1://查询单次体检详情成功
                //获取返回对象
                JkxQuanMinExaminationDetailResponse resp = (JkxQuanMinExaminationDetailResponse) msg.obj;
                // A success code with a null body is reported with the no_detail string, and the
                // page is left untouched.
                if (null == resp) {//为空，显示错误信息
                    ToastUtil.showToast(fragment.getActivity(),
                            fragment.getActivity().getResources().getString(R.string.no_detail), Toast.LENGTH_SHORT);
                } else {
                    //刷新UI
                    ((ExaminationDetailPage) fragment.uiFrame).showDetail(resp);
                }

                break;
            case 2://请求失败
                //提示错误信息
                ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);

                break;
        }
    }
}
