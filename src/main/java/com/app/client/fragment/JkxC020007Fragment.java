/*
 * Shows the UI frame with id 103, built by the app's frame factory, and links its events to this
 * fragment through ResultCallback. The frame's events can close the host activity, show a toast,
 * or submit record times over the network. Replies that come back under request flag 109 are
 * queued to a C020007Handler as message 1. The same handler is given to the page as its title
 * handler once the activity exists. onCreateView must run before onActivityCreated, because the
 * latter casts the frame the former stores in uiFrame.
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
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxC020007Response;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SettlementRecordPage;

public class JkxC020007Fragment extends FragmentParent {
    private final int ownFlag = 1;
    private final int retryCount = 3;
    /**
     * Event codes that onEvent2 compares against the flag the frame reports. ACTION_REFRESH has no
     * case there, so an event with flag 4 does nothing.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_TOAST = 2;
    public static final int ACTION_RESPONSE = 3;
    public static final int ACTION_REFRESH = 4;
    public static final int ACTION_SEND = 5;
    String requestName;
    String requestCode;
    Handler handler;

    public JkxC020007Fragment() {
        // Built in the constructor so the handler exists before onActivityCreated passes it to the
        // page and before onResponse posts to it.
        this.handler = new C020007Handler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is kept in the inherited uiFrame field for later casts, and the ResultCallback
        // passed here is how the frame's events reach this fragment. getActivity() is non-null
        // here because the fragment is attached while its view is created.
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(103, this.getActivity(), new JkxC020007Fragment.ResultCallback());
        return this.uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first, then the frame is cast to SettlementRecordPage. That cast throws
        // ClassCastException if frame 103 is not that type.
        super.onActivityCreated(savedInstanceState);
        ((SettlementRecordPage)this.uiFrame).setTitleHandler(this.handler);
    }

    @Override
    protected void onResponse(int reqFlag, JkxResponseBase response) {
        // Only replies tagged with flag 109 are forwarded. Every other flag falls to the empty
        // default and is dropped.
        switch(reqFlag) {
            case 109:
                // The response is posted as message 1 rather than handled here. sendMessage queues
                // it, so the handler processes it after this callback returns.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = response;
                this.handler.sendMessage(msg);
            default:
        }
    }

    @Override
    protected void onError(int reqFlag, String error) {
    }

    @Override
    protected void onStatus(int status) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResult(int reqFlag, Object obj) {
    }

    /**
     * An inner (non-static) class, so it can call the fragment's getActivity, getCallback and
     * sendNetRequest directly.
     */
    class ResultCallback implements EventCallback {
        ResultCallback() {
        }

        @Override
        public void onEvent2(int eventFlag, Object obj) {
            Activity activity = null;
            BasePacket packet;
            switch(eventFlag) {
                case ACTION_CLOSE:
                    // The host must be a JkxContentActivity; any other activity type makes this
                    // cast throw.
                    activity = JkxC020007Fragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                case ACTION_TOAST:
                    activity = JkxC020007Fragment.this.getActivity();
                    // For a toast event, obj must be the String to show.
                    ToastUtil.show(activity, (String)obj, 0);
                    break;
                case ACTION_RESPONSE:
                    // For this event, obj must be a JkxC020007Response, or the cast throws
                    // ClassCastException.
                    JkxC020007Response data = (JkxC020007Response)obj;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("modify_data", data);
                    break;
                case ACTION_SEND:
                    // For a send event, obj must be a RecordTimes carrying the values to submit.
                    RecordTimes times = (RecordTimes)obj;

                    activity = JkxC020007Fragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);
                    // The packet is built with the fragment's callback from getCallback, so the
                    // reply is routed back through that callback.
                    packet = client.submitRecordTimes(JkxC020007Fragment.this.getCallback(), times);
                    JkxC020007Fragment.this.sendNetRequest(packet, false);
                    break;
            }
        }
    }
}
