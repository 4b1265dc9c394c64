/*
 * Shows the UI frame with id 110, cast to a MajorIllnessQueryPage, and turns its events into
 * host-activity actions or a network query. A query event sends a CodeTimeRangeRequest through
 * NetClient.queryC020015. Replies tagged with flag 190 are posted to a C020015QueryHandler as
 * message 1. onActivityCreated gives that handler to the page as its title handler, after passing
 * along any fragment arguments. The error, status and result hooks are empty.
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
import com.talsadex.client.request.obj.CodeTimeRangeRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.MajorIllnessQueryPage;

public class JkxC020015QueryFragment extends FragmentParent {
    private final int ownFlag = 1;
    private final int retryCount = 3;
    /**
     * Event codes compared with the flag the frame passes to onEvent2.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_TOAST = 2;
    public static final int ACTION_QUERY = 3;
    String requestName;
    String requestCode;
    Handler handler;

    public JkxC020015QueryFragment() {
        // Assigned in the constructor, so it exists before any lifecycle method uses it.
        this.handler = new C020015QueryHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Frame 110 is kept in uiFrame; the cast in onActivityCreated depends on this having
        // already run.
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(110, this.getActivity(), new JkxC020015QueryFragment.ResultCallback());
        return this.uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no arguments were set, readArguments is skipped, but the title handler is still
        // bound.
        Bundle args = this.getArguments();
        if(args != null) {
            ((MajorIllnessQueryPage)this.uiFrame).readArguments(args);
        }

        ((MajorIllnessQueryPage)this.uiFrame).setTitleHandler(this.handler);
    }

    @Override
    protected void onResponse(int reqFlag, JkxResponseBase response) {
        // Forwards only flag 190. Other flags hit the empty default and are ignored.
        switch(reqFlag) {
            case 190:
                // what is set to 1 and obj carries the response; sendMessage queues it for the
                // handler.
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

    class ResultCallback implements EventCallback {
        ResultCallback() {
        }

        /**
         * Handles the frame's close, toast and query events; other flags match no case.
         */
        @Override
        public void onEvent2(int eventFlag, Object obj) {
            Activity activity = null;
            BasePacket packet;
            switch(eventFlag) {
                case ACTION_CLOSE:
                    activity = JkxC020015QueryFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                case ACTION_TOAST:
                    activity = JkxC020015QueryFragment.this.getActivity();
                    ToastUtil.show(activity, (String)obj, 0);
                    break;
                case ACTION_QUERY:
                    // obj must be a CodeTimeRangeRequest when the event is ACTION_QUERY.
                    CodeTimeRangeRequest data = (CodeTimeRangeRequest)obj;
                    activity = JkxC020015QueryFragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);
                    // The fragment's callback is attached to the packet, so the reply comes back
                    // to it.
                    packet = client.queryC020015(JkxC020015QueryFragment.this.getCallback(), data);
                    JkxC020015QueryFragment.this.sendNetRequest(packet, false);
                    break;
            }
        }
    }
}
