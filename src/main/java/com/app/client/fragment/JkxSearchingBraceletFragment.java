/*
 * Starts a bracelet scan through the Sharkey SDK once the activity exists, with a
 * BraceletScanListener bound to this fragment. Before the scan starts, deviceList is emptied, so
 * entries from an earlier scan by this instance are not kept. Responses use their code as the
 * Message what, and errors use errorWhat 2; SearchingBraceletCallback handles both through
 * messageHandler. The only frame action handled finishes the screen.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

public class JkxSearchingBraceletFragment extends FragmentParent {

    public static final int ACTION_FINISH = 1;
    public static final int ACTION_UNUSED_2 = ACTION_FINISH + 1;

    /**
     * successWhat is 1 and errorWhat is 2, matching ACTION_FINISH and ACTION_UNUSED_2.
     */
    private final int successWhat = ACTION_FINISH;
    private final int errorWhat = ACTION_UNUSED_2;

    JkxBraceletDeviceResponseList deviceList = new JkxBraceletDeviceResponseList();

    MessageHandlers.MessageListener listener = new SearchingBraceletCallback(this);
    MessageHandlers.ListenerHandler messageHandler = MessageHandlers.createWithListener(this, listener);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxContentActivity) getActivity()).hideFragment();

        // If getmList returns null, nothing is cleared; a non-null list is emptied in place, so
        // any holder of the same list sees it empty.
        if (deviceList.getmList() != null)
            deviceList.getmList().clear();
        startScan();
    }

    public void startScan() {
        // Public so it can be called again to rescan; each call registers a new
        // BraceletScanListener bound to this fragment.
        JkxApp.getInstance().getSharkeyFunc().scan().scan(new BraceletScanListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(148, getActivity(), new SearchingBraceletUiCallback());
        return uiFrame.getJkxView();
    }

    @Override
    protected void onStatus(int code) {

    }

    @Override
    protected void onResponse(int code, JkxResponseBase obj) {
        Message msg = new Message();
        msg.what = code;
        msg.obj = obj;
        messageHandler.sendMessage(msg);
    }

    @Override
    protected void onError(int code, String message) {
        Message msg = new Message();
        msg.what = errorWhat;
        msg.obj = message;
        messageHandler.sendMessage(msg);
    }

    @Override
    protected void onResult(int code, Object obj) {

    }

    class SearchingBraceletUiCallback implements EventCallback {

        @Override
        public void onEvent2(int action, Object param) {
            switch (action) {
                case ACTION_FINISH: {
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }

            }
        }

    }

}
