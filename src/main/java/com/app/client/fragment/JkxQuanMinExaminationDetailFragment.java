/*
 * Shows one 全民体检 examination record and reacts to its view's events. If arguments are present,
 * their "service_id" goes to the view's requestRecordDetail. View events either close the screen,
 * send an item or detail query, or open one of fragments 108, 115, 133 or 171. Responses and
 * results are posted to a ListenerHandler with what 1, and errors with what 2; the listener is
 * QuanMinExaminationDetailFragmentCallback.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordCode;
import com.talsadex.client.request.obj.RecordHint;
import com.talsadex.client.rsp.obj.JkxQuanMinExaminationDetailResponse;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ExaminationDetailPage;

/**
 * 全民体检详情
 *
 */
public class JkxQuanMinExaminationDetailFragment extends FragmentParent {
    /**
     * Responses and results share what code 1, and errors use 2, so the listener tells replies
     * apart only by the message's obj.
     */
    private final int firstType = 1;
    private final int secondType = 2;
    public static final int ACTION_LOAD = 1;
    public static final int ACTION_SUBMIT = 2;
    public static final int ACTION_SHOW = 3;
    public static final int ACTION_BLOOD_SUGAR = 4;
    public static final int ACTION_MEMBER = 5;
    public static final int ACTION_RESULT = 6;
    public static final int ACTION_QUERY = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(176, getActivity(), new QuanMinDetailCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            // The id is read with getSerializable and cast to String. A missing key sends null to
            // the view, and a value of another class throws ClassCastException.
            String service_id = (String)bundle1.getSerializable("service_id");
            ((ExaminationDetailPage) uiFrame).requestRecordDetail(service_id);
        }

    }

    @Override
    protected void onResponse(int state, JkxResponseBase rsp) {
        Message message = Message.obtain(this.handler);
        message.what = firstType;
        message.obj = rsp;
        message.sendToTarget();
    }

    @Override
    protected void onError(int type, String e) {
        Message message = Message.obtain(this.handler);
        message.what = secondType;
        message.obj = e;
        message.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {
    }

    @Override
    protected void onResult(int type, Object e) {
        Message message = Message.obtain(this.handler);
        message.what = firstType;
        message.obj = e;
        message.sendToTarget();
    }


    class QuanMinDetailCallback implements EventCallback {
        @Override
        public void onEvent2(int type, Object event) {
            switch (type) {
                // ACTION_LOAD (1) only asks the activity to finish when no fragment remains.
                case ACTION_LOAD:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SUBMIT:
                    // Sends the RecordHint as an examination-item query without setting a target
                    // class, unlike ACTION_QUERY below.
                    RecordHint recordHint = (RecordHint) event;
                    BasePacket basePacket = NetClient.getInstance(getActivity()).queryExaminationItem(getCallback(), recordHint);
                    sendNetRequest(basePacket, false);
                    break;
                case ACTION_SHOW:
                    Bundle bundle = (Bundle) event;
                    ((JkxContentActivity) getActivity()).showFragment(108, bundle);
                    break;
                case ACTION_BLOOD_SUGAR:
                    // The blood-sugar response object is passed whole as a Serializable under
                    // "BloodSugar" to fragment 115.
                    JkxQueryBloodSugarResponse sugarResponse = (JkxQueryBloodSugarResponse) event;
                    Bundle bundleData = new Bundle();
                    bundleData.putSerializable("BloodSugar", sugarResponse);
                    ((JkxContentActivity) getActivity()).showFragment(115, bundleData);
                    break;
                case ACTION_MEMBER:
                    Bundle bundleM = new Bundle();
                    // Puts memberId under "MEMBER_ID", the key JkxQuanMinExaminationFragment reads
                    // its member id from.
                    bundleM.putString("MEMBER_ID", memberId);
                    ((JkxContentActivity) getActivity()).showFragment(133, bundleM);
                    break;
                case ACTION_RESULT:
                    Bundle bundleR = (Bundle) event;
                    ((JkxContentActivity) getActivity()).showFragment(171, bundleR);
                    break;
                case ACTION_QUERY:
                    // ACTION_QUERY sets JkxQuanMinExaminationDetailResponse as the target class
                    // before the detail query is sent.
                    RecordCode recordCode = (RecordCode) event;
                    BasePacket basePacketQ = NetClient.getInstance(getActivity()).queryExaminationDetail(getCallback(), recordCode);
                    setTargetClass(JkxQuanMinExaminationDetailResponse.class);
                    sendNetRequest(basePacketQ, false);
                    break;
            }
        }
    }

    /**
     * callbackListener must come before handler, because createWithListener reads it while the
     * fields are being set up.
     */
    MessageHandlers.MessageListener callbackListener = new QuanMinExaminationDetailFragmentCallback(this);
    MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, callbackListener);
    /**
     * A private field that this class only ever sets to "", so ACTION_MEMBER sends that value.
     */
    private String memberId = "";
}
