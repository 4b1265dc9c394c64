/*
 * Shows the UI frame with id 89, cast to a CancelDoctorView, using the signed-doctor record from
 * the fragment's arguments, and binds a CancelSignDoctorHandler to that view. Frame events can
 * close the host, send an AddFamilyRequest, or query request details. Responses are posted to the
 * handler with their request flag as message code; errors are posted as code 2 with the error
 * text. The host activity must also implement JkxSignAddFriendsFragment.ResultCallback, which
 * onAttach checks and stores.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.RequestDetail;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;
import com.talsadex.client.uiframe.CancelDoctorView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxCancelSignDoctorFragment extends FragmentParent {
    /**
     * Event codes matched by onEvent2. In that switch, flag 2 sends the add-family request and
     * flag 3 sends the request-detail query.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_TOAST = 2;
    public static final int ACTION_CANCEL = 3;
    private final int ACTION_ERROR = 2;
    /**
     * Set in onAttach to the host activity cast to this callback type.
     */
    JkxSignAddFriendsFragment.ResultCallback listener;
    Handler handler;

    public JkxCancelSignDoctorFragment() {
        this.handler = new CancelSignDoctorHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(89, this.getActivity(), new JkxCancelSignDoctorFragment.ResultCallback());
        return this.uiFrame.getJkxView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // An activity that does not implement the callback type fails here. The exception is
            // rethrown with the activity's toString in the message.
            this.listener = (JkxSignAddFriendsFragment.ResultCallback)activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement onOkButtonPressed");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are required: with no arguments the bundle is null and the next line throws
        // NullPointerException. The "sign_doctor" entry may be missing, in which case setDoctor is
        // skipped.
        Bundle bundle = this.getArguments();
        JkxSignDoctorResponse response = (JkxSignDoctorResponse)bundle.getSerializable("sign_doctor");
        if(response != null) {
            ((CancelDoctorView)this.uiFrame).setDoctor(response);
        }

        ((CancelDoctorView)this.uiFrame).bindHandler(this.handler);
    }

    @Override
    protected void onResponse(int arg0, JkxResponseBase arg1) {
        // Unlike the error path, the message code is the request flag itself, so the handler can
        // tell each request's reply apart by what.
        Message msg = Message.obtain(this.handler);
        msg.what = arg0;
        msg.obj = arg1;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int reqFlag, String error) {
        Message msg = Message.obtain(this.handler);
        // Errors use the fixed code 2, whatever request failed, and carry the error string as obj.
        msg.what = 2;
        msg.obj = error;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {
    }

    @Override
    protected void onResult(int request, Object obj) {
    }

    class ResultCallback implements EventCallback {
        ResultCallback() {
        }

        @Override
        public void onEvent2(int eventFlag, Object obj) {
            Activity activity = null;
            BasePacket packet;
            switch(eventFlag) {
                case ACTION_CLOSE:
                    activity = JkxCancelSignDoctorFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                case 2:
                    // For flag 2, obj must be an AddFamilyRequest; the cast throws on any other
                    // type.
                    AddFamilyRequest data = (AddFamilyRequest)obj;
                    activity = JkxCancelSignDoctorFragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);
                    packet = client.addFamily(JkxCancelSignDoctorFragment.this.getCallback(), data);
                    JkxCancelSignDoctorFragment.this.sendNetRequest(packet, false);
                    break;
                case 3:
                    // For flag 3, obj must be a RequestDetail. This case is last, so it ends the
                    // switch without a break.
                    RequestDetail requestDetail = (RequestDetail)obj;
                    activity = JkxCancelSignDoctorFragment.this.getActivity();
                    NetClient client2 = NetClient.getInstance(activity);
                    packet = client2.queryRequestDetail(JkxCancelSignDoctorFragment.this.getCallback(), requestDetail);
                    JkxCancelSignDoctorFragment.this.sendNetRequest(packet, false);
            }
        }
    }
}
