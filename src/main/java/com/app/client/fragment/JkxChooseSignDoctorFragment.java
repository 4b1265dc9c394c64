/*
 * Shows the UI frame with id 101, a ChooseDoctorView, passes it any fragment arguments, and binds
 * a ChooseSignDoctorHandler as its title handler. Frame events can request sign-doctor details,
 * query comments, or save a map of parameters into the static AppSharedCache.tempParams before
 * closing the host. Responses are posted to the handler with their request flag as message code;
 * errors are posted as code 2. Because tempParams is static, the saved map outlives this fragment
 * and is shared with any code that reads that field.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.AppSharedCache;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.CommentRequest;
import com.talsadex.client.request.obj.DoctorDetailRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.ChooseDoctorView;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;

public class JkxChooseSignDoctorFragment extends FragmentParent {
    /**
     * Event codes for onEvent2. Flag 2 is handled as a sign-doctor request rather than a toast.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_TOAST = 2;
    public static final int ACTION_QUERY = 3;
    public static final int ACTION_SAVE = 4;
    private final int ACTION_ERROR = 2;
    Handler handler;

    public JkxChooseSignDoctorFragment() {
        // Created up front so lifecycle callbacks and network replies always have a target.
        this.handler = new ChooseSignDoctorHandler(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(101, this.getActivity(), new JkxChooseSignDoctorFragment.ResultCallback());
        return this.uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional. The title handler is bound whether or not they exist.
        Bundle args = this.getArguments();
        if(args != null) {
            ((ChooseDoctorView)this.uiFrame).setArguments(args);
        }

        ((ChooseDoctorView)this.uiFrame).bindTitleHandler(this.handler);
    }

    @Override
    protected void onResponse(int reqFlag, JkxResponseBase response) {
        // The request flag becomes the message code, so the handler can tell which request a reply
        // belongs to.
        Message msg = Message.obtain(this.handler);
        msg.what = reqFlag;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int reqFlag, String error) {
        Message msg = Message.obtain(this.handler);
        // Errors are posted under code 2 for every failed request, with the error text as obj.
        msg.what = 2;
        msg.obj = error;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {
    }

    @Override
    protected void onResult(int i, Object o) {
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
                    activity = JkxChooseSignDoctorFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                case 2:
                    // For flag 2, obj must be a DoctorDetailRequest2.
                    DoctorDetailRequest2 data = (DoctorDetailRequest2)obj;

                    activity = JkxChooseSignDoctorFragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);

                    packet = client.requestSignDoctors(JkxChooseSignDoctorFragment.this.getCallback(), data);
                    JkxChooseSignDoctorFragment.this.sendNetRequest(packet, false);
                    break;
                case ACTION_QUERY:
                    // For a query event, obj must be a CommentRequest; the reply returns through
                    // the fragment's callback.
                    CommentRequest request = (CommentRequest)obj;

                    activity = JkxChooseSignDoctorFragment.this.getActivity();
                    NetClient client2 = NetClient.getInstance(activity);
                    packet = client2.queryComments(JkxChooseSignDoctorFragment.this.getCallback(), request);
                    JkxChooseSignDoctorFragment.this.sendNetRequest(packet, false);
                    break;
                case ACTION_SAVE:
                    AppSharedCache.tempParams = null;
                    // obj must be a HashMap or null. A null obj leaves tempParams null, and any
                    // other type throws ClassCastException before the host is asked to finish.
                    AppSharedCache.tempParams = (HashMap)obj;
                    activity = JkxChooseSignDoctorFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
            }
        }
    }
}
