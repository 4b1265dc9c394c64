/*
 * Handles replies for the doctor detail page, a DoctorDetailPage in the fragment's uiFrame, where
 * requests run in a chain. The recommendations reply (231) leads, for a logged-in user, to the
 * favorite query (225), whose reply then asks for the first evaluations (153); without a login,
 * 231 goes straight to the evaluations. Codes 226 and 227 set the favorite state to "1" or "0",
 * 245 fills the detail, and 229 opens the period popup.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxCillectResponse;
import com.talsadex.client.rsp.obj.JkxGetDoctorDetailResponse;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxUserEvaluationDataResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.DoctorDetailPage;

class FindDoctorDetailCallback implements BaseFragment.FragmentListener {
    final JkxFindDoctorDetailFragment fragment;

    FindDoctorDetailCallback(JkxFindDoctorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Message msg) {
        ViewHandlerUtil.dismissLoading();
        switch (msg.what) {
            case 245:
                JkxGetDoctorDetailResponse rsp = (JkxGetDoctorDetailResponse) msg.obj;
                // Periods are parsed from DAYNUM before the detail is set, because setDoctorDetail
                // takes both. Nothing is set when code 245 carries no response.
                if (rsp != null) {
                    HYDataList currentEnquiryData = ((DoctorDetailPage) fragment.uiFrame).parsePeriods(rsp.getDAYNUM());
                    ((DoctorDetailPage) fragment.uiFrame).setDoctorDetail(currentEnquiryData, rsp);
                }
                break;
            case 226:
                // The success strings come from resources; the favorite state is set to the
                // literal "1" after 226 and "0" after 227, the same form that 225 passes on from
                // the reply.
                ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.focus_on_success), Toast.LENGTH_SHORT);
                ((DoctorDetailPage) fragment.uiFrame).setFavoriteState("1");
                break;
            case 227:
                ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.cancel_focus_on_success), Toast.LENGTH_SHORT);
                ((DoctorDetailPage) fragment.uiFrame).setFavoriteState("0");
                break;
            case 225:
                // Code 225 passes the reply's COUNT as the favorite state, then requests the first
                // evaluations, closing the chain that 231 started.
                JkxCillectResponse response = (JkxCillectResponse) msg.obj;
                ((DoctorDetailPage) fragment.uiFrame).setFavoriteState(response.getCOUNT());
                ((DoctorDetailPage) fragment.uiFrame).requestFirstEvaluates();
                break;
            case 231:
                JkxHYListResponseList hospitals = (JkxHYListResponseList) msg.obj;
                // A null recommendation reply hides the recommendation section; the chain below
                // goes on either way.
                if (hospitals != null) {
                    ((DoctorDetailPage) fragment.uiFrame).setRecommends(hospitals.getPAGE());
                } else {
                    ((DoctorDetailPage) fragment.uiFrame).hideRecommends();
                }
                // 登录后先查是否已关注（225，其回复再取评价），请求依次发出，回复类型不会错位
                if (fragment.isLoginRunning()) {
                    ((DoctorDetailPage) fragment.uiFrame).requestFavorite();
                } else {
                    ((DoctorDetailPage) fragment.uiFrame).requestFirstEvaluates();
                }
                break;
            case 153:
                JkxUserEvaluationDataResponse dataResponse = (JkxUserEvaluationDataResponse) msg.obj;
                // A null 153 reply leaves the shown evaluations unchanged.
                if (dataResponse != null) {
                    ((DoctorDetailPage) fragment.uiFrame).setEvaluates(dataResponse);
                }
                break;
            case 229:
                JkxHYPeriodResponse periodResponse = (JkxHYPeriodResponse) msg.obj;
                // The period popup opens only when a period reply is present.
                if (periodResponse != null) {
                    ((DoctorDetailPage) fragment.uiFrame).showPeriodPopup(periodResponse);
                }
                break;
            // Here code 1, not 2, carries the error text for the toast.
            case 1:
                ToastUtil.show(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
                break;
        }
    }
}
