/*
 * Feeds the family doctor home view, a JkxFamilyDoctorHomeView in the fragment's uiFrame, from
 * request replies. Several replies chain to the next step: 9000 starts location, 170 sets the
 * hospital list and then requests banners, and 265 sets the banners and scrolls to the top. Code
 * 279 applies the home template, 186 fills the area selector, 173 opens the signed doctor page,
 * and 2 toasts the error text.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBannerResponseList;
import com.talsadex.client.rsp.obj.JkxHomeTemplateResponse;
import com.talsadex.client.rsp.obj.JkxQueryAreaResponseList;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.rsp.obj.hospitalResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.JkxFamilyDoctorHomeView;

class FamilyDoctorHomeHandler extends Handler {
    final JkxFamilyDoctorHomeFragment fragment;

    FamilyDoctorHomeHandler(JkxFamilyDoctorHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 279:
                JkxHomeTemplateResponse templateResponse = (JkxHomeTemplateResponse) msg.obj;
                // A null template leaves the home layout untouched.
                if (templateResponse != null) {
                    ((JkxFamilyDoctorHomeView) fragment.uiFrame).handleHomeTemplate(templateResponse);
                }
                break;
            case 9000:
                ((JkxFamilyDoctorHomeView) fragment.uiFrame).startLocation();
                break;
            case 186:
                // Code 186 expects a JkxQueryAreaResponseList in msg.obj; its list goes straight
                // to the area selector.
                JkxQueryAreaResponseList areaResponseList = (JkxQueryAreaResponseList) msg.obj;
                ((JkxFamilyDoctorHomeView) fragment.uiFrame).updateAreaSelection(areaResponseList.getmList());
                break;
            case 265:
                JkxBannerResponseList bannerResponseList = (JkxBannerResponseList) msg.obj;
                // scrollToTop runs even when the banner reply is null, so the view returns to the
                // top after every 265 reply.
                if (bannerResponseList != null) {
                    ((JkxFamilyDoctorHomeView) fragment.uiFrame).setBannerList(bannerResponseList.getPAGE());
                }

                ((JkxFamilyDoctorHomeView) fragment.uiFrame).scrollToTop();
                break;
            case 170:
                hospitalResponseList hospitals = (hospitalResponseList) msg.obj;
                // requestBannerList is called whether or not hospitals arrived, so a null 170
                // reply still leads on to the banner request.
                if (hospitals != null) {
                    ((JkxFamilyDoctorHomeView) fragment.uiFrame).setHospitalList(hospitals.getPAGE());
                }
                ((JkxFamilyDoctorHomeView) fragment.uiFrame).requestBannerList();
                break;
            case 173:
                JkxSignDoctorResponse doctorResponse = (JkxSignDoctorResponse) msg.obj;
                // The signed doctor is passed as a Serializable under the key sign_doctor to
                // fragment 84 on the hosting JkxContentActivity; a null reply shows the
                // no_signed_data string instead.
                if (doctorResponse != null) {
                    Bundle data = new Bundle();
                    data.putSerializable("sign_doctor", doctorResponse);
                    ((JkxContentActivity) fragment.getActivity()).showFragment(84, data);
                } else {
                    ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.no_signed_data), Toast.LENGTH_SHORT);
                }
                break;
            case 2:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
        }
    }
}
