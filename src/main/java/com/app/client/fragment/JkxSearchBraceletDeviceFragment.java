/*
 * Checks the Sharkey SDK connection once the activity exists. If a device key is already present
 * with status 1, it posts a success Message carrying that key to messageHandler. The UI frame's
 * actions either finish the screen or, on ACTION_CONNECT_FAIL, open page 148. Network responses
 * use their code as the Message what, and errors use errorWhat 2 with the text as obj;
 * SearchBraceletCallback receives all of them.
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
import com.talsadex.client.uiframe.EventCallback;
import com.watchdata.sharkey.sdk.Sharkey;
import com.watchdata.sharkey.sdk.api.conn.ISharkeyConnApi;

public class JkxSearchBraceletDeviceFragment extends FragmentParent {

    public static final int ACTION_FINISH = 1;
    public static final int ACTION_CONNECT_FAIL = ACTION_FINISH+1;

    /**
     * successWhat shares value 1 with ACTION_FINISH, and errorWhat shares value 2 with
     * ACTION_CONNECT_FAIL, so the listener sees the same numbers as the frame's actions.
     */
    private final int errorWhat = ACTION_CONNECT_FAIL;
    private final int successWhat = ACTION_FINISH;
    private final int retryWhat = ACTION_CONNECT_FAIL+1;
    
    MessageHandlers.MessageListener listener  = new SearchBraceletCallback(this);
    MessageHandlers.ListenerHandler messageHandler = MessageHandlers.createWithListener(this, listener);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxContentActivity) getActivity()).hideFragment();
        // Runs after onCreateView and field initialisation, so the frame and handler exist before
        // a success message is posted.
        checkBraceletConnection();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(147, getActivity(), new SearchBraceletUiCallback());
        return uiFrame.getJkxView();
    }
    
    // Reports an already connected bracelet right away
    private void checkBraceletConnection(){
        ISharkeyConnApi connApi = JkxApp.getInstance().getSharkeyFunc().conn();
        int status = connApi.getConnStatus();
        Sharkey deviceKey = connApi.getSharkey();
        // A message is posted only when status is 1 and the Sharkey is non-null; any other status,
        // or a null key, posts nothing.
        if (status == 1  && deviceKey!=null) {
            // Wrapping the key in a JkxBraceletDeviceResponse lets it travel the same handler path
            // as a network response, with what successWhat.
            JkxBraceletDeviceResponse deviceInfo = new JkxBraceletDeviceResponse();
            deviceInfo.setDevicekey(deviceKey);
            Message msg = new Message();
            msg.obj = deviceInfo;
            msg.what = successWhat;
            messageHandler.sendMessage(msg);
        }
        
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

    class SearchBraceletUiCallback implements EventCallback {

        @Override
        public void onEvent2(int action, Object param) {
            switch (action) {
                case ACTION_FINISH: {
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }
                case ACTION_CONNECT_FAIL: {
                   ((JkxContentActivity) getActivity()).showFragment(148, null);
                    break;
                }
            }
        }

    }

}
