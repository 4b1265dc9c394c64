/*
 * Hosts a detail screen for one service-confirmation item and sends two kinds of network request
 * from it. onCreateView builds the view through the application's UI frame, and onActivityCreated
 * fills it from the item stored in the arguments. View events come back through
 * ConfirmServiceListener, which either closes the screen or sends a submit or confirm packet.
 * Network responses, results and errors are turned into Messages on handler, so
 * ConfirmServiceCallback handles them all in one place.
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
import com.talsadex.client.request.obj.PageRequest2;
import com.talsadex.client.request.obj.RequestFilter;
import com.talsadex.client.rsp.obj.JkxConfirmServiceResponse;
import com.talsadex.client.rsp.obj.JkxGetConfirmServiceListResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ServiceConfirmDetailView;

public class JkxConfirmServiceFragment extends FragmentParent {
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_SUBMIT = 2;
    public static final int ACTION_CONFIRM = 3;

    /**
     * Used as msg.what for every error from onError, so the listener tells errors apart by this
     * code rather than by the request's arg1.
     */
    private final int defaultWhat = 2;

    /**
     * handler is built from this listener, so each message posted by onResponse, onError and
     * onResult is delivered to it.
     */
    HandlerFactory.MessageListener listener = new ConfirmServiceCallback(this);

    HandlerFactory.ListenerHandler handler = HandlerFactory.createWithListener(this, listener);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View id 161 must give a ServiceConfirmDetailView, because onActivityCreated casts
        // uiFrame to that type.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .create(161, getActivity(), new ConfirmServiceListener());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Precondition: the arguments and their service_confirm entry must be present, since
        // neither is null-checked before use.
        Bundle args = getArguments();
        JkxGetConfirmServiceListResponse serviceItem =
                (JkxGetConfirmServiceListResponse) args.getSerializable("service_confirm");

        ((ServiceConfirmDetailView) uiFrame).setDetails(serviceItem.getDETAILED());

        ((ServiceConfirmDetailView) uiFrame).setFriendInfo(serviceItem.getSC_ID(), serviceItem.getMEMBER_NAME());


    }

    class ConfirmServiceListener implements EventCallback {

        /**
         * Unknown event codes fall through the switch and are ignored.
         */
        @Override
        public void onEvent2(int what, Object obj) {
            switch (what) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SUBMIT:
                    // For ACTION_SUBMIT, obj must be a PageRequest2. Unlike ACTION_CONFIRM, no
                    // target class is set before sending.
                    PageRequest2 pageRequest2 = (PageRequest2) obj;
                    BasePacket packet = NetClient.getInstance(getActivity())
                            .submitConfirmService(getCallback(), pageRequest2);
                    sendNetRequest(packet, false);
                    break;
                case ACTION_CONFIRM:
                    RequestFilter requestFilter = (RequestFilter) obj;
                    BasePacket packetConfirm = NetClient.getInstance(getActivity())
                            .confirmService(getCallback(), requestFilter);
                    // Chooses JkxConfirmServiceResponse as the result type for this request before
                    // it is sent.
                    setTargetClass(JkxConfirmServiceResponse.class);
                    sendNetRequest(packetConfirm, false);
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int arg1, JkxResponseBase response) {
        // Takes the message from the pool bound to handler, so sendToTarget delivers it there with
        // the request code as what.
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

    /**
     * Status updates are dropped and nothing is posted.
     */
    @Override
    protected void onStatus(int arg1) {
    }

    @Override
    protected void onResult(int arg1, Object result) {
        // Results take the same path as responses and are keyed by the request code.
        Message msg = Message.obtain(handler);
        msg.what = arg1;
        msg.obj = result;
        msg.sendToTarget();
    }
}
