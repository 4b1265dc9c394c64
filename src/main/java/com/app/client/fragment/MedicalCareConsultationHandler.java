/*
 * Message listener for the medical consultation home of JkxMedicalCareConsultationFragment; it
 * feeds several sections of JkxMedicalCareConsultationView. Loading is dismissed for every
 * message. What 1 delivers provinces, 2 an error, 3 news, 265 banners and 279 the home template,
 * while 9000 starts location.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.talsadex.client.rsp.obj.JkxQueryNewInfoResponseList;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.JkxMedicalCareConsultationView;

import java.util.List;

/**
 * 医疗咨询Fragment - 消息处理器
 */
class MedicalCareConsultationHandler implements MessageHandlers.MessageListener {
    private final JkxMedicalCareConsultationFragment fragment;

    MedicalCareConsultationHandler(JkxMedicalCareConsultationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 1:  // 区域列表响应
                // The area list is passed on as a raw List, so its element type is not checked
                // here, and the response itself is not null-checked.
                JkxQueryAreaResponseList response1 = (JkxQueryAreaResponseList) msg.obj;
                ((JkxMedicalCareConsultationView) fragment.uiFrame).handleProvinceList((List) response1.getmList());
                break;

            case 2:  // 错误回调
                String error = (String) msg.obj;
                // A null or blank error falls back to the networkException_and_tryAgain string
                // resource.
                if (error == null || error.trim().length() < 1) {
                    error = fragment.getActivity().getResources().getString(R.string.networkException_and_tryAgain);
                }
                Toast.makeText(fragment.getActivity(), error, 0).show();
                break;

            case 3:  // 资讯列表响应
                // The news list is set on the view before openMoreNews is called.
                JkxQueryNewInfoResponseList response3 = (JkxQueryNewInfoResponseList) msg.obj;
                ((JkxMedicalCareConsultationView) fragment.uiFrame).setNewsList(response3.getmList());
                ((JkxMedicalCareConsultationView) fragment.uiFrame).openMoreNews();
                break;

            case 265:  // banner响应
                // Banners come from the reply's PAGE field, with no null check on the response.
                JkxBannerResponseList response265 = (JkxBannerResponseList) msg.obj;
                ((JkxMedicalCareConsultationView) fragment.uiFrame).setBanners(response265.getPAGE());
                break;

            case 279:  // 首页模板响应
                JkxHomeTemplateResponse response279 = (JkxHomeTemplateResponse) msg.obj;
                // Only a non-null template response reaches handleHomeTemplate; a null one changes
                // nothing.
                if (response279 != null) {
                    ((JkxMedicalCareConsultationView) fragment.uiFrame).handleHomeTemplate(response279);
                }
                break;

            // This message carries no data; it only starts location on the view.
            case 9000:
                ((JkxMedicalCareConsultationView) fragment.uiFrame).startLocation();
                break;
        }
    }
}
