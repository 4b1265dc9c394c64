/*
 * Shows a frame offering to finish or to retry; retrying opens page 148, the number
 * JkxSearchingBraceletFragment passes to createFrame for its scan. The activity's hideFragment is
 * called once the activity exists. Network responses and errors are forwarded as Messages to
 * messageHandler: errors use what 2 with the text as obj, and responses use their own code.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

public class JkxSearchBraceletDeviceFailFragment extends FragmentParent {

    public static final int ACTION_FINISH = 1;
    public static final int ACTION_RETRY = ACTION_FINISH+1;

    /**
     * failWhat takes ACTION_RETRY's value 2, so errors reach the listener with what 2.
     */
    private final int failWhat = ACTION_RETRY;
    MessageHandlers.MessageListener listener  = new SearchBraceletFailCallback(this);
    MessageHandlers.ListenerHandler messageHandler = MessageHandlers.createWithListener(this, listener);
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxContentActivity) getActivity()).hideFragment();
        
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(150, getActivity(), new SearchBraceletFailUiCallback());
        return uiFrame.getJkxView();
    }

    @Override
    protected void onStatus(int code) {

    }

    @Override
    protected void onResponse(int code, JkxResponseBase obj) {
        // A new Message sent with sendMessage has the same effect as one obtained from the
        // handler; the listener handles it later on the handler's thread.
        Message msg = new Message();
        msg.what = code;
        msg.obj = obj;
        messageHandler.sendMessage(msg);
    }

    @Override
    protected void onError(int code, String message) {
        Message msg = new Message();
        msg.what = failWhat;
        msg.obj = message;
        messageHandler.sendMessage(msg);
    }

    @Override
    protected void onResult(int code, Object obj) {

    }

    class SearchBraceletFailUiCallback implements EventCallback {

        @Override
        public void onEvent2(int action, Object param) {
            switch (action) {
                case ACTION_FINISH: {
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }
                case ACTION_RETRY: {
                   ((JkxContentActivity) getActivity()).showFragment(148, null);
                    break;
                }
            }
        }

    }

}
