/*
 * Shows a failed bracelet connection and lets the user close or retry. During setup it asks the
 * activity to hide a fragment and then shows the device passed in the arguments, if any.
 * ConnectFailListener maps close to finishing and retry to opening fragment 148. Responses and
 * errors go to handler for ConnectBraceletFailCallback, while results and status updates are
 * dropped.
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
import com.talsadex.client.uiframe.BraceletConnectFailView;
import com.talsadex.client.uiframe.EventCallback;

/**
 * a connect failure as a custom fragment.
 */
public class JkxConnectBraceletDeviceFailFragment extends FragmentParent {
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_RETRY = 2;
    /**
     * Fixed what code for every error message.
     */
    private final int defaultWhat = 2;

    HandlerFactory.MessageListener listener = new ConnectBraceletFailCallback(this);

    HandlerFactory.ListenerHandler handler = HandlerFactory.createWithListener(this, listener);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The activity's hideFragment runs before the view is filled.
        super.onActivityCreated(savedInstanceState);
        ((JkxContentActivity) getActivity()).hideFragment();

        Bundle args = getArguments();
        // Arguments are optional. Without them no device is shown, and a missing deviceObject
        // entry yields null from getSerializable.
        if (args != null) {
            JkxBraceletDeviceResponse deviceObject = (JkxBraceletDeviceResponse) args.getSerializable("deviceObject");
            ((BraceletConnectFailView) uiFrame).showDevice(deviceObject);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View id 152 must give a BraceletConnectFailView, because onActivityCreated casts uiFrame
        // to it.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .create(152, getActivity(), new ConnectFailListener());
        return uiFrame.getJkxView();
    }

    class ConnectFailListener implements EventCallback {

        @Override
        public void onEvent2(int what, Object obj) {
            switch (what) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                // Retry opens fragment 148 with no arguments.
                case ACTION_RETRY:
                    ((JkxContentActivity) getActivity()).showFragment(148, null);
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int arg1, JkxResponseBase response) {
        // Builds a new Message and sends it through handler rather than using Message.obtain, and
        // the listener receives it just the same.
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
