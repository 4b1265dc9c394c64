/*
 * Shows the UI frame with id 103 as a query screen. When the frame raises a query event, the
 * fragment sends the frame's CardQueryRequest2 through NetClient.queryC020007. Replies tagged with
 * flag 189 are queued to a C020007QueryHandler as message 1. The same handler is given to the
 * SettlementRecordView in onActivityCreated, after any fragment arguments have been passed to the
 * view. Close and toast events act on the host activity directly.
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
import com.talsadex.client.request.obj.CardQueryRequest2;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SettlementRecordView;

public class JkxC020007QueryFragment extends FragmentParent {
    private final int ownFlag = 1;
    private final int retryCount = 3;
    /**
     * Event codes matched by onEvent2. ACTION_QUERY, value 3, starts the network query.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_TOAST = 2;
    public static final int ACTION_QUERY = 3;
    String requestName;
    String requestCode;
    Handler handler;

    public JkxC020007QueryFragment() {
        // Created in the constructor so it is non-null when onActivityCreated binds it and
        // onResponse posts to it.
        this.handler = new C020007QueryHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the frame in uiFrame so onActivityCreated can cast it later. Events from the
        // frame arrive through the ResultCallback passed here.
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(103, this.getActivity(), new JkxC020007QueryFragment.ResultCallback());
        return this.uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional. When there are none, the view receives no readArguments call but
        // still gets the handler.
        Bundle args = this.getArguments();
        if(args != null) {
            ((SettlementRecordView)this.uiFrame).readArguments(args);
        }

        ((SettlementRecordView)this.uiFrame).setHandler(this.handler);
    }

    @Override
    protected void onResponse(int reqFlag, JkxResponseBase response) {
        // Only flag 189 is forwarded. Any other flag ends in the empty default and produces no
        // message.
        switch(reqFlag) {
            case 189:
                // The response travels as the message object with what 1. Posting it defers
                // handling to the handler instead of this callback.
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
     * Translates frame events into activity calls or network requests. Being an inner class, it
     * reaches the fragment's members.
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
                    activity = JkxC020007QueryFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                case ACTION_TOAST:
                    activity = JkxC020007QueryFragment.this.getActivity();
                    // obj must be a String for toast events.
                    ToastUtil.show(activity, (String)obj, 0);
                    break;
                case ACTION_QUERY:
                    // For a query event, obj must be a CardQueryRequest2, or the cast throws
                    // ClassCastException.
                    CardQueryRequest2 data = (CardQueryRequest2)obj;
                    activity = JkxC020007QueryFragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);
                    // getCallback supplies the fragment's callback, so the reply comes back
                    // through it tagged with a request flag that onResponse checks.
                    packet = client.queryC020007(JkxC020007QueryFragment.this.getCallback(), data);
                    JkxC020007QueryFragment.this.sendNetRequest(packet, false);
                    break;
            }
        }
    }
}
