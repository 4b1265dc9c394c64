/*
 * Shows a hospital's departments and handles what the user does with them: picking a department,
 * opening a map, calling, bookmarking, and following or unfollowing. Setup fills the view either
 * from a full Hospital object or by loading departments by hospital id. DepartmentListListener
 * turns each view event into a network request, a fragment switch, a preference write, an activity
 * action or a phone call. Network replies are posted to handler for DepartmentListCallback, and
 * errors use their own fixed code.
 */
package com.app.client.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Notice;
import com.talsadex.client.request.obj.RequestToken;
import com.talsadex.client.rsp.obj.JkxCillectResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSelectHospitalResponses;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HospitalDepartmentView;

import java.util.HashMap;

public class JkxDepartMentListFragment extends FragmentParent {
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_SUBMIT = 2;
    public static final int ACTION_SELECT_HOSPITAL = 3;
    public static final int ACTION_SAVE_DEPARTMENT = 4;
    public static final int ACTION_SHOW_MAP = 5;
    public static final int ACTION_CALL = 6;
    public static final int ACTION_COLLECT = 7;
    public static final int ACTION_FOLLOW = 8;
    public static final int ACTION_UNFOLLOW = 9;

    private final int defaultWhat = 1;
    /**
     * Fixed what code for every error message.
     */
    private final int secondWhat = 2;
    /**
     * Set only when the arguments carry no hospital_detail object.
     */
    private String hospitalId;

    private String fragmentIdText;
    HandlerFactory.MessageListener listener = new DepartmentListCallback(this);

    HandlerFactory.ListenerHandler handler = HandlerFactory.createWithListener(this, listener);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View id 164 must give a HospitalDepartmentView, because onActivityCreated casts uiFrame
        // to it.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .create(164, getActivity(), new DepartmentListListener());
        return uiFrame.getJkxView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, the view is left unfilled.
        if (args != null) {

            JkxSelectHospitalResponses.Hospital hospital = (JkxSelectHospitalResponses.Hospital) args.getSerializable("hospital_detail");
            // A full Hospital object takes priority. Only without one does the fragment load
            // departments by the hospitalID string.
            if (hospital != null) {
                ((HospitalDepartmentView) uiFrame).setHospital(hospital);

            } else {
                hospitalId = args.getString("hospitalID");
                // fragmentId is read as an int (0 when absent) and kept as decimal text. For
                // example, 69 becomes "69".
                fragmentIdText = args.getInt("fragmentId") + "";
                ((HospitalDepartmentView) uiFrame).loadDepartmentsById(hospitalId);
            }
        }
    }

    class DepartmentListListener implements EventCallback {

        @Override
        public void onEvent2(int what, Object obj) {
            switch (what) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SUBMIT:
                    // obj must be a Notice, and no target class is set for this request.
                    Notice notice = (Notice) obj;
                    BasePacket packet = NetClient.getInstance(getActivity())
                            .requestDepartments(getCallback(), notice);
                    sendNetRequest(packet, false);
                    break;
                case ACTION_SELECT_HOSPITAL:
                    // The view-supplied Bundle is forwarded to fragment 183.
                    Bundle args = (Bundle) obj;
                    ((JkxContentActivity) getActivity()).showFragment(183, args);
                    break;
                case ACTION_SAVE_DEPARTMENT:
                    Bundle departmentInfo = (Bundle) obj;
                    // Whether hospitalID is null decides the branch. Without it, the choice is
                    // stored locally and the screen closes. With it, the whole bundle goes to
                    // fragment 165.
                    String hospitalID = departmentInfo.getString("hospitalID");
                    if (hospitalID == null) {
                        // Uses the same preferences file and mentName/mentID keys that
                        // JkxDepartmentChildFragment writes. commit writes synchronously before
                        // the screen closes.
                        SharedPreferences preference = getActivity().getSharedPreferences("zhuanzhenHospital", getActivity().MODE_PRIVATE);
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("mentName", departmentInfo.getString("pacteNAME"));
                        editor.putString("mentID", departmentInfo.getString("pcateID"));
                        editor.commit();
                        ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    } else {
                        ((JkxContentActivity) getActivity()).showFragment(165, departmentInfo);
                    }
                    break;
                case ACTION_SHOW_MAP:
                    // obj must be a HashMap. It is wrapped in a Bundle under Shop_LatLng and
                    // handed to the activity as action 4.
                    HashMap Shop_LatLng = (HashMap) obj;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Shop_LatLng", Shop_LatLng);
                    ((JkxContentActivity) getActivity()).handleAction(4, bundle);
                    break;
                case ACTION_CALL:
                    Bundle innerArgs = (Bundle) obj;
                    // phoneNO becomes a tel: URI, for example 123 gives tel:123.
                    // Intent.ACTION_CALL places the call directly, which on Android needs the
                    // CALL_PHONE permission.
                    String callPhoneNO = innerArgs.getString("phoneNO");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + callPhoneNO));
                    startActivity(intent);
                    break;

                case ACTION_COLLECT:
                    RequestToken collectRequest = (RequestToken) obj;
                    BasePacket colPacket = NetClient.getInstance(getActivity())
                            .queryCollect(getCallback(), collectRequest);
                    // Unlike ACTION_SUBMIT, this branch sets a result type, JkxCillectResponse,
                    // before sending.
                    setTargetClass(JkxCillectResponse.class);
                    sendNetRequest(colPacket, false);
                    break;
                case ACTION_FOLLOW:
                    // Following requires a running login. Otherwise fragment 2 is shown with no
                    // arguments and no request is sent.
                    if (isLoginRunning()) {
                        RequestToken followRequest = (RequestToken) obj;
                        BasePacket pac = NetClient.getInstance(getActivity())
                                .addFollow(getCallback(), followRequest);
                        sendNetRequest(pac, false);
                    } else {
                        ((JkxContentActivity) getActivity()).showFragment(2, null);
                    }
                    break;
                case ACTION_UNFOLLOW:
                    // Same login gate as ACTION_FOLLOW, but it sends the cancel request.
                    if (isLoginRunning()) {
                        RequestToken unfollowRequest = (RequestToken) obj;
                        BasePacket pac1 = NetClient.getInstance(getActivity())
                                .cancelFollow(getCallback(), unfollowRequest);
                        sendNetRequest(pac1, false);
                    } else {
                        ((JkxContentActivity) getActivity()).showFragment(2, null);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int arg1, JkxResponseBase response) {
        // The request code goes in both what and arg1.
        Message msg = Message.obtain(handler);
        msg.what = arg1;
        msg.obj = response;
        msg.arg1 = arg1;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int arg1, String errorMessage) {
        Message msg = Message.obtain(handler);
        // Errors always post under code 2, whatever the request.
        msg.what = secondWhat;
        msg.obj = errorMessage;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int arg1) {
    }

    @Override
    protected void onResult(int arg1, Object result) {
        // Results are posted with the request code as what and, unlike responses, leave arg1
        // unset.
        Message msg = Message.obtain(handler);
        msg.what = arg1;
        msg.obj = result;
        msg.sendToTarget();
    }

}
