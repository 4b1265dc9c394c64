/*
 * Shows a successful bracelet connection with the device passed in the arguments. Setup first asks
 * the activity to hide a fragment and then fills in the device info. ConnectSuccessListener closes
 * the screen on ACTION_CLOSE, and ACTION_RETRY does nothing. Responses and errors go to handler
 * for ConnectBraceletSuccessCallback, while results and status updates are ignored.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BraceletDeviceView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * a connect success as a custom fragment.
 */
public class JkxConnectBraceletDeviceSuccessFragment extends FragmentParent {
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_RETRY = 2;
    /**
     * Fixed what code for every error message.
     */
    private final int defaultWhat = 2;

    HandlerFactory.MessageListener listener = new ConnectBraceletSuccessCallback(this);

    HandlerFactory.ListenerHandler handler = HandlerFactory.createWithListener(this, listener);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxContentActivity) getActivity()).hideFragment();

        Bundle args = getArguments();
        // Arguments are optional. A missing deviceObject entry passes null to setDeviceInfo.
        if (args != null) {
            JkxBraceletDeviceResponse deviceObject = (JkxBraceletDeviceResponse) args.getSerializable("deviceObject");
            ((BraceletDeviceView) uiFrame).setDeviceInfo(deviceObject);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View id 151 must give a BraceletDeviceView, because onActivityCreated casts uiFrame to
        // it.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .create(151, getActivity(), new ConnectSuccessListener());
        return uiFrame.getJkxView();
    }

    class ConnectSuccessListener implements EventCallback {

        @Override
        public void onEvent2(int what, Object obj) {
            switch (what) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                // This code is accepted but has no effect.
                case ACTION_RETRY:
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int arg1, JkxResponseBase response) {
        // A new Message is sent through handler with the request code as what.
        Message msg = new Message();
        msg.what = arg1;
        msg.obj = response;
        handler.sendMessage(msg);
    }

    @Override
    protected void onError(int arg1, String errorMessage) {
        Message msg = new Message();
        msg.what = defaultWhat;
        msg.obj = errorMessage;
        handler.sendMessage(msg);
    }

    @Override
    protected void onStatus(int arg1) {

    }

    /**
     * Results are dropped, so only responses and errors reach the listener.
     */
    @Override
    protected void onResult(int arg1, Object result) {
    }
}
