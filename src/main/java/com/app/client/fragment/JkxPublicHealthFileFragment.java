/*
 * Hosts the health-file view and turns its events into patient-record queries or screen changes.
 * onCreateView builds the frame with a PublicHealthCallback, and onActivityCreated then casts it
 * to HealthFileView and loads the current user's records. So onCreateView must run first, or
 * uiFrame is still unset. Network replies come back through onResponse and onError. They are
 * re-posted as Messages to PublicHealthFileFragmentHandler, which does the follow-up work on its
 * own thread.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PatientRecord;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.HealthFileView;

public class JkxPublicHealthFileFragment extends FragmentParent {
    /**
     * firstType and secondType (1 and 2) are the what codes for success and error messages; they
     * hold the same values as MSG_DATA and MSG_ERROR.
     */
    private final int firstType = 1;
    private final int secondType = 2;
    public static final int MSG_DATA = 1;
    public static final int MSG_ERROR = 2;

    public static final int MSG_OPEN_CONTENT = 3;
    public static final int MSG_SHOW_DETAIL = 4;
    public static final int MSG_REFRESH = 5;

    /**
     * Built as a field, so the handler already exists when the first network callback posts to it.
     */
    Handler handler = new PublicHealthFileFragmentHandler(this);

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reads the app-wide UserInfo and loads records for its primaryId and secondaryId with the
        // same 0 and false arguments that loadData uses.
        UserInfo helper = ((JkxApp) getActivity().getApplication()).getHelper();
        ((HealthFileView) uiFrame).requestRecords(helper.primaryId, helper.secondaryId, 0, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The frame gets this fragment's PublicHealthCallback, so every event the view raises
        // comes back through onEvent2 below.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(131, getActivity(), new PublicHealthCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onResponse(int type, JkxResponseBase rsp) {
        // Message.obtain(handler) takes a pooled message already bound to the handler, and
        // sendToTarget queues it there. arg1 carries the request type so the handler can tell
        // which reply arrived.
        Message message = Message.obtain(handler);
        message.what = firstType;
        message.obj = rsp;
        message.arg1 = type;
        message.sendToTarget();
    }

    @Override
    protected void onResult(int type, Object rsp) {

    }

    @Override
    protected void onError(int type, String e) {
        // No arg1 is set, so error messages reach the handler with arg1 left at 0.
        Message message = Message.obtain(handler);
        message.what = secondType;
        message.obj = e;
        message.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {

    }


    /**
     * Types 1, 4 and 5 all do the same thing: they cast the event to PatientRecord and send a
     * queryPatientRecord packet. Type 2 opens fragment 23 with the given Bundle, type 3 asks the
     * activity to finish if no fragment is left, and any other type is ignored. An event of the
     * wrong class throws ClassCastException at the cast.
     */
    class PublicHealthCallback implements EventCallback {

        @Override
        public void onEvent2(int type, Object event) {
            switch (type) {
                case 1:
                    PatientRecord patientRecord = (PatientRecord) event;
                    // The packet is built with getCallback() and sent without setTargetClass,
                    // unlike the purchase fragments, so this reply is not tied to a response class
                    // here.
                    BasePacket basePacket = NetClient.getInstance(getActivity()).queryPatientRecord(getCallback(), patientRecord);
                    sendNetRequest(basePacket, false);
                    break;
                case 2:
                    Bundle bundle = (Bundle) event;
                    ((JkxContentActivity) getActivity()).showFragment(23, bundle);
                    break;
                case 3:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;

                case 4:
                    PatientRecord patientRecord1 = (PatientRecord) event;
                    BasePacket basePacket1 = NetClient.getInstance(getActivity()).queryPatientRecord(getCallback(), patientRecord1);
                    sendNetRequest(basePacket1, false);
                    break;
                case 5:
                    PatientRecord patientRecord2 = (PatientRecord) event;
                    BasePacket basePacket2 = NetClient.getInstance(getActivity()).queryPatientRecord(getCallback(), patientRecord2);
                    sendNetRequest(basePacket2, false);
                    break;
            }
        }
    }

    /**
     * Requests the records; falls back to the current user's values when first is empty.
     */
    public void loadData(String first, String second) {
        // A null or empty first swaps both ids for the current user's, even if second was given.
        // For example, loadData("", "x") queries primaryId and secondaryId, while loadData("A",
        // null) passes "A" and null on unchanged.
        if (first == null || "".equals(first)) {
            UserInfo helper = ((JkxApp) getActivity().getApplication()).getHelper();
            first = helper.primaryId;
            second = helper.secondaryId;
        }
        ((HealthFileView) uiFrame).requestRecords(first, second, 0, false);
    }
}
