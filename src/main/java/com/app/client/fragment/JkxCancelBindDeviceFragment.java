/*
 * Shows the UI frame with id 195, cast to a CancelBindPage, filled with a bound-device record
 * taken from the fragment's arguments. A frame event with flag 2 submits a cancel-bind request
 * through NetClient. Every reply and every error is posted to a CancelBindHandler: replies as
 * message 1 with the response, errors as message 2 with the error text. No handler is given to the
 * page here, so results reach only that handler.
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
import com.talsadex.client.request.obj.ItemIdOnlyRequest;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.CancelBindPage;
import com.talsadex.client.uiframe.EventCallback;

public class JkxCancelBindDeviceFragment extends FragmentParent {
    /**
     * Message codes posted to the handler: 1 carries a response and 2 carries an error string.
     * They are separate from the public event codes, even though the values overlap.
     */
    private final int ACTION_RESULT = 1;
    private final int ACTION_ERROR = 2;
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_TOAST = 2;
    Handler handler;

    public JkxCancelBindDeviceFragment() {
        // Created in the constructor so onResponse and onError always have a target.
        this.handler = new CancelBindHandler(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional. When present, the value under "BindDeviceDetail" must be a
        // JkxQueryBindResponse. If the key is absent, getSerializable returns null and that null
        // is passed to showBindInfo.
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            JkxQueryBindResponse queryBind = (JkxQueryBindResponse)bundle.getSerializable("BindDeviceDetail");
            ((CancelBindPage)this.uiFrame).showBindInfo(queryBind);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is stored in uiFrame before onActivityCreated casts it to CancelBindPage.
        this.uiFrame = ((JkxApp)this.getActivity().getApplication()).getUiFrame().createFrame(195, this.getActivity(), new JkxCancelBindDeviceFragment.ResultCallback());
        return this.uiFrame.getJkxView();
    }

    @Override
    protected void onResponse(int reqFlag, JkxResponseBase response) {
        // Message.obtain takes a message from the pool already targeted at the handler. This lets
        // sendToTarget deliver it without a separate handler call.
        Message msg = Message.obtain(this.handler);
        // Every response is posted as message 1, whatever the request flag, so the handler cannot
        // tell requests apart by what alone.
        msg.what = 1;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int reqFlag, String error) {
        Message msg = Message.obtain(this.handler);
        // Errors go out as message 2, with the error string as obj.
        msg.what = 2;
        msg.obj = error;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {
    }

    @Override
    protected void onResult(int arg0, Object arg1) {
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
                    activity = JkxCancelBindDeviceFragment.this.getActivity();
                    ((JkxContentActivity)activity).finishIfNoFragment();
                    break;
                // Flag 2 here submits a cancel-bind request rather than showing a toast, and obj
                // must be an ItemIdOnlyRequest.
                case 2:
                    ItemIdOnlyRequest data = (ItemIdOnlyRequest)obj;

                    activity = JkxCancelBindDeviceFragment.this.getActivity();
                    NetClient client = NetClient.getInstance(activity);
                    // The packet carries the fragment's callback, so the reply arrives in
                    // onResponse or onError above.
                    packet = client.cancelBindDevice(JkxCancelBindDeviceFragment.this.getCallback(), data);
                    JkxCancelBindDeviceFragment.this.sendNetRequest(packet, false);
                    break;
            }
        }
    }
}
