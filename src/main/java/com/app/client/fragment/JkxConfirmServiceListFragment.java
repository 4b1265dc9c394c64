/*
 * Shows the list of service confirmations and opens one item's detail screen. The view is built in
 * onCreateView, and it gets the same handler that receives network replies.
 * ConfirmServiceListListener turns view events into a close, a list load or a switch to the detail
 * fragment. Responses, results and errors are all posted to handler for
 * ConfirmServiceListCallback. Errors use a fixed code.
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
import com.talsadex.client.rsp.obj.JkxGetConfirmServiceResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ServiceConfirmListView;

public class JkxConfirmServiceListFragment extends FragmentParent {
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_LOAD = 2;
    public static final int ACTION_OPEN = 3;

    private final int defaultWhat = 2;

    HandlerFactory.MessageListener listener = new ConfirmServiceListCallback(this);

    HandlerFactory.ListenerHandler handler = HandlerFactory.createWithListener(this, listener);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on the change to visible, for example on return from the detail fragment.
        // Hiding does nothing beyond the superclass.
        if (!hidden) {
            ((ServiceConfirmListView) uiFrame).goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View id 162 must give a ServiceConfirmListView, because the other methods cast uiFrame
        // to it.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .create(162, getActivity(), new ConfirmServiceListListener());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Once setup is done, the view is handed handler, so messages from the view and network
        // replies both reach ConfirmServiceListCallback.
        super.onActivityCreated(savedInstanceState);
        ((ServiceConfirmListView) uiFrame).setTitleHandler(handler);
    }

    class ConfirmServiceListListener implements EventCallback {

        @Override
        public void onEvent2(int what, Object obj) {
            switch (what) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_LOAD:
                    // The list request carries no request object (null), and its result type is
                    // set to JkxGetConfirmServiceResponseList before sending.
                    BasePacket packet = NetClient.getInstance(getActivity())
                            .getConfirmServiceList(getCallback(), null);
                    setTargetClass(JkxGetConfirmServiceResponseList.class);
                    sendNetRequest(packet, false);
                    break;
                case ACTION_OPEN:
                    // obj must be a Bundle. It is forwarded unchanged with id 161, the id
                    // JkxConfirmServiceFragment uses for its view, and that fragment reads the
                    // service_confirm entry.
                    Bundle args = (Bundle) obj;
                    ((JkxContentActivity) getActivity()).showFragment(161,
                            args);
            }
        }
    }

    @Override
    protected void onResponse(int arg1, JkxResponseBase response) {
        // The request code becomes what, and the message is delivered through handler.
        Message msg = Message.obtain(handler);
        msg.what = arg1;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int arg1, String errorMessage) {
        Message msg = Message.obtain(handler);
        msg.what = defaultWhat;
        msg.obj = errorMessage;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int arg1) {
    }

    /**
     * Results follow the same path as responses.
     */
    @Override
    protected void onResult(int arg1, Object result) {
        Message msg = Message.obtain(handler);
        msg.what = arg1;
        msg.obj = result;
        msg.sendToTarget();
    }
}
