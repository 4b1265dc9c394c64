/*
 * Shows the UI frame with id 205, a ChildChangeView, and loads a vaccination page list when the
 * frame asks for it. Replies, result objects and errors are all posted to one ListenerHandler
 * built from a ChangeChildrenCallback listener. Results use message code 1 and errors use code 2.
 * The view gets the same handler in onActivityCreated. A load event sets the expected response
 * class before sending the request.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxVaccinationPageListResponse;
import com.talsadex.client.uiframe.ChildChangeView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxChangeChildrenListFragment extends FragmentParent {
    /**
     * Event codes for onEvent2: 0 closes the host and 1 starts the list load.
     */
    public static final int ACTION_CLOSE = 0;
    public static final int ACTION_LOAD = 1;
    /**
     * Message codes posted to the listener handler: 1 for a response or result, 2 for an error.
     */
    private final int ACTION_RESULT = 1;
    private final int ACTION_ERROR = 2;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to createWithListener.
     */
    MessageHandlers.MessageListener listener = new ChangeChildrenCallback(this);
    MessageHandlers.ListenerHandler listenerHandler;

    public JkxChangeChildrenListFragment() {
        this.listenerHandler = MessageHandlers.createWithListener(this, this.listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // The frame goes into uiFrame so onActivityCreated can cast it to ChildChangeView.
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(205, this.getActivity(), new JkxChangeChildrenListFragment.ResultCallback());
        view = this.uiFrame.getJkxView();
        return view;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ChildChangeView)this.uiFrame).bindHandler(this.listenerHandler);
    }

    @Override
    protected void onResponse(int arg0, JkxResponseBase arg1) {
        // Responses and results share code 1, so the handler gets either kind of payload under the
        // same what.
        Message msg = Message.obtain(this.listenerHandler);
        msg.what = 1;
        msg.obj = arg1;
        msg.sendToTarget();
    }

    @Override
    protected void onResult(int requestFlag, Object obj) {
        // Same path as onResponse, but obj is whatever object the result callback received rather
        // than a response.
        Message msg = Message.obtain(this.listenerHandler);
        msg.what = 1;
        msg.obj = obj;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int errCode, String errMsg) {
        // The error text travels as obj under code 2.
        Message msg = Message.obtain(this.listenerHandler);
        msg.what = 2;
        msg.obj = errMsg;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {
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
                    // The host must be a JkxContentActivity for finishIfNoFragment to be reached.
                    activity = JkxChangeChildrenListFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                case ACTION_LOAD:
                    activity = JkxChangeChildrenListFragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);
                    // The query is built with a null request object, so the load depends on
                    // nothing the frame passes in. obj is ignored for this event.
                    packet = client.queryVaccinationPageList(JkxChangeChildrenListFragment.this.getCallback(), null);
                    // The target class is set before sending, so it names the response type for
                    // this load. A load event must run this step before sendNetRequest.
                    JkxChangeChildrenListFragment.this.setTargetClass(JkxVaccinationPageListResponse.class);
                    JkxChangeChildrenListFragment.this.sendNetRequest(packet, false);
            }
        }
    }
}
