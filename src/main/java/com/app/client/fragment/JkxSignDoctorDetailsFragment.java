/*
 * Shows a doctor's details and routes the DoctorDetailView2 view's actions. The doctor comes from
 * the arguments as a full JkxSignDoctorResponse, as a bare DOCTOR_ID, or from the
 * Twodimcode_doctorID preference that JkxSignCancelFragment saves. A preference value takes
 * precedence and is cleared after use. Actions either open other fragments, dispatch or handle
 * actions on the hosting JkxContentActivity, or send doctor queries through NetClient. Replies are
 * posted to fragmentHandler with their request type as what, and errors are posted with what 2.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.DoctorDetailRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.uiframe.DoctorDetailView2;

import java.util.HashMap;

public class JkxSignDoctorDetailsFragment extends FragmentParent {

    /**
     * Codes are not in numeric order in this list; ACTION_SHOW_SCHEDULE is 7 and
     * ACTION_PREPARE_PAYMENT is 9.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_QUERY_DOCTOR = 2;
    public static final int ACTION_SHOW_SIGN_FORM = 3;
    public static final int ACTION_SHOW_PROFILE = 4;
    public static final int ACTION_SHOW_BOOKING = 5;
    public static final int ACTION_DISPATCH_DETAIL = 6;
    public static final int ACTION_SHOW_MAP = 8;
    public static final int ACTION_QUERY_DOCTOR_DETAIL = 10;
    public static final int ACTION_SHOW_SCHEDULE = 7;


    public static final int ACTION_PREPARE_PAYMENT = 9;
    /**
     * Used as what for every error message, whatever errorType was passed in.
     */
    private final int defaultRequestType = 2;
    /**
     * Read in onAttach from the activity's intent bundle. The local doctorId in the
     * ACTION_SHOW_BOOKING case shadows it.
     */
    private String doctorId;
    MessageHandlers.ListenerHandler fragmentHandler;
    MessageHandlers.MessageListener fragmentListener;

    public JkxSignDoctorDetailsFragment() {
        fragmentListener = new SignDoctorDetailsHandler(this);
        fragmentHandler = MessageHandlers.createWithListener(this, fragmentListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After super.onAttach, getActivity returns the attaching activity, which must be a
        // JkxContentActivity or the cast throws.
        Bundle bundle = ((JkxContentActivity) getActivity()).getIntentBundle();
        if (bundle != null) {
            doctorId = bundle.getString("DOCTOR_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(84, getActivity(), new DoctorDetailsCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With a full doctor object the view is bound with the block id "0" and evaluations
            // are requested at once. A DOCTOR_ID argument only sets the id.
            JkxSignDoctorResponse doctor = (JkxSignDoctorResponse) bundle.getSerializable("sign_doctor");
            if (doctor != null) {
                ((DoctorDetailView2) uiFrame).bindDoctor(doctor, "0");
                ((DoctorDetailView2) uiFrame).requestEvaluations();
            }
            String dId = bundle.getString("DOCTOR_ID");
            if (dId != null) {
                ((DoctorDetailView2) uiFrame).setDoctorId(dId);
            }
        }

        //for 二维码,获取医生信息
        SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE);//得到SharedPreferences对象
        SharedPreferences.Editor editor = sp.edit();//得到editor对象
        // An empty default means an absent key and a cleared key are treated the same way.
        String Twodimcode_doctorID = sp.getString("Twodimcode_doctorID", "");//通过key得到值，按需求可加默认值""
        // A non-empty value overrides any DOCTOR_ID from the arguments. This is the only path that
        // attaches fragmentHandler to the view.
        if (!Twodimcode_doctorID.equals("")) {
            ((DoctorDetailView2) uiFrame).setDoctorId(Twodimcode_doctorID);
            ((DoctorDetailView2) uiFrame).attachHandler(fragmentHandler);
            // Clearing the key makes the stored id take effect once, so a later visit falls back
            // to the arguments.
            editor.putString("Twodimcode_doctorID", "");
            editor.commit();//提交数据
        }
    }

    /**
     * Casts object to JkxSignDoctorResponse, so any other type throws ClassCastException.
     */
    public void updateDoctor(Object object, String block_id) {
        ((DoctorDetailView2) uiFrame).updateDoctor((JkxSignDoctorResponse) object, block_id);
    }



    /**
     * Always returns false, reporting every key as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 远程请求的回调
     *
     * @param requestType 请求码
     * @param response    响应类
     */
    @Override
    protected void onResponse(int requestType, JkxResponseBase response) {
        // requestType becomes what, so the listener can tell a doctor query from a detail query.
        Message msg = Message.obtain(fragmentHandler);
        msg.what = requestType;
        msg.obj = response;
        msg.sendToTarget();
    }

    /**
     * 错误回调
     *
     * @param errorType 错误码
     * @param errorMsg  错误提示消息
     */
    @Override
    protected void onError(int errorType, String errorMsg) {
        Message msg = Message.obtain(fragmentHandler);
        msg.what = defaultRequestType;
        msg.obj = errorMsg;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int statusType) {

    }

    @Override
    protected void onResult(int requestType, Object result) {

    }

    class DoctorDetailsCallback implements com.talsadex.client.uiframe.EventCallback {

        @Override
        public void onEvent2(int actionType, Object param) {
            BasePacket packet = null;
            Bundle bundle;
            JkxContentActivity activity;
            switch (actionType) {
                case ACTION_CLOSE:
                    activity = (JkxContentActivity) getActivity();
                    activity.finishIfNoFragment();
                    break;
                case ACTION_QUERY_DOCTOR:
                    DoctorDetailRequest request = (DoctorDetailRequest) param;
                    // Sent with the flag false, while ACTION_QUERY_DOCTOR_DETAIL is the only
                    // request here sent with true.
                    packet = NetClient.getInstance(getActivity()).queryDoctor(getCallback(), request);
                    sendNetRequest(packet, false);
                    break;
                case ACTION_SHOW_SIGN_FORM:
                    bundle = (Bundle) param;
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(142, bundle);
                    break;
                case ACTION_SHOW_SCHEDULE:
                    bundle = (Bundle) param;
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(116, bundle);
                    break;
                case ACTION_SHOW_BOOKING:
                    // The id arrives as a String param and is passed on under the lowercase key
                    // doctor_id.
                    String doctorId = (String) param;
                    bundle = new Bundle();
                    bundle.putString("doctor_id", doctorId);
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(94, bundle);
                    break;
                case ACTION_PREPARE_PAYMENT: {
                    JkxSignDoctorResponse sdr = (JkxSignDoctorResponse) param;
                    bundle = new Bundle();
                    bundle.putString("Doctor_Name", sdr.getDOCTOR_NAME());
                    bundle.putString("Doctor_ID", sdr.getDOCTOR_ID());
                    bundle.putString("Doctor_Price", sdr.getVIDEO_PRICE());
                }
                break;
                case ACTION_SHOW_PROFILE:
                    bundle = (Bundle) param;
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(89, bundle);
                    break;
                case ACTION_DISPATCH_DETAIL:
                    bundle = (Bundle) param;
                    ((JkxContentActivity) getActivity()).dispatchAction(997, 82, bundle);
                    break;
                case ACTION_QUERY_DOCTOR_DETAIL:
                    DoctorDetailRequest2 request2 = (DoctorDetailRequest2) param;
                    packet = NetClient.getInstance(getActivity()).queryDoctorDetail(getCallback(), request2);
                    sendNetRequest(packet, true);
                    break;
                case ACTION_SHOW_MAP: {
                    // The map is stored as a Serializable under Shop_LatLng and goes through
                    // handleAction(2) rather than showFragment.
                    HashMap map = (HashMap) param;
                    bundle = new Bundle();
                    bundle.putSerializable("Shop_LatLng", map);
                    activity = (JkxContentActivity) getActivity();
                    activity.handleAction(2, bundle);
                }
                break;
                default:
                    break;
            }
        }


    }

}
