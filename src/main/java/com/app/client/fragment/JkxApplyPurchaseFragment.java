/*
 * Drives the purchase application list page: it opens related pages, loads the list, and sends
 * result and retry requests for entries. The view reports events to ApplyPurchaseActionListener,
 * and each request is sent with a loading view after setTargetClass records the reply class.
 * Replies are reposted on messageChannel with their request type as what, and every error is
 * reposted as MSG_SUBMIT with its text. When the page is shown again after a submission, marked by
 * "submit_type" equal to "1" in GlobalState.tempParams, the first tab is reloaded and the shared
 * map is cleared.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseListResponse;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResultReponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.ApplyPurchasePage;
import com.talsadex.client.uiframe.EventCallback;

public class JkxApplyPurchaseFragment extends FragmentParent {
    public static final int MSG_CLOSE = 0x00;

    public static final int MSG_SUBMIT = 0x01;

    public static final int MSG_LIST = 0x02;

    public static final int MSG_OPEN_DETAIL = 0x03;

    public static final int MSG_RESULT = 0x04;

    public static final int MSG_CANCEL = 0x05;

    public static final int MSG_RETRY = 0x06;

    /**
     * Set to true once onActivityCreated has given the view the channel; false until then.
     */
    boolean loaded;

    private final int STATE_INIT = 1;

    /**
     * Created before messageChannel, which the next field initialiser builds from this listener.
     */
    MessageHandlers.MessageListener listener = new ApplyPurchaseHandler(this);
    MessageHandlers.ListenerHandler messageChannel = MessageHandlers.createWithListener(this,
            listener);

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int idMode = 206;
        Activity activity = getActivity();
        ApplyPurchaseActionListener listener = new ApplyPurchaseActionListener();
        uiFrame =
                ((JkxApp) activity.getApplication()).getUiFrame().createView(idMode, activity, listener);
        return uiFrame.getJkxView();
    }

    /**
     * Requires onCreateView to have set uiFrame already, since it is cast to ApplyPurchasePage and
     * given the channel.
     */
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApplyPurchasePage purchaseView = (ApplyPurchasePage) uiFrame;
        purchaseView.attachHandler(messageChannel);
        loaded = true;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // reload the first tab after a submission when the page is shown again
        if (!hidden) {
            // Only the string "1" counts here; after the reload the whole shared map is set to
            // null, so any other keys in it are dropped as well.
            if (GlobalState.tempParams != null &&
                    "1".equals(GlobalState.tempParams.get("submit_type"))) {
                ApplyPurchasePage purchaseView = (ApplyPurchasePage) uiFrame;
                purchaseView.reloadFirstTab();
                GlobalState.tempParams = null;
            }
        }
    }

    class ApplyPurchaseActionListener implements EventCallback {

        @Override
        public void onEvent2(int eventId, Object obj) {
            // Ids 0, 1, 3 and 4 navigate: 0 closes the page, 1 opens page 208 without arguments,
            // and 3 and 4 open pages 207 and 210 with the bundle the view supplied. Ids 2, 5 and 6
            // send list, result and retry requests.
            switch (eventId) {

                case 0: {
                    Activity activity = getActivity();
                    ((JkxContentActivity) activity).finishIfNoFragment();
                    break;
                }
                case 1: {
                    Activity activity = getActivity();
                    ((JkxContentActivity) activity).showFragment(208, null);
                    break;
                }
                // Send request for loading list data
                case 2: {
                    ApplyPurchaseRequest request = (ApplyPurchaseRequest) obj;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestPurchaseList(getCallback(), request);
                    setTargetClass(JkxApplyPurchaseListResponse.class);
                    sendNetRequest(packet, false);
                    break;
                }
                case 3: {
                    Activity activity = getActivity();
                    Bundle arguments = (Bundle) obj;
                    ((JkxContentActivity) activity).showFragment(207, arguments);
                    break;
                }

                case 4: {
                    Activity activity = getActivity();
                    Bundle arguments = (Bundle) obj;
                    ((JkxContentActivity) activity).showFragment(210, arguments);
                    break;
                }
                case 5: {
                    ApplyPurchaseRequest request = (ApplyPurchaseRequest) obj;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestPurchaseResult(getCallback(), request);
                    // Result and retry both expect JkxApplyPurchaseResultReponse, so the reply
                    // class alone does not tell them apart.
                    setTargetClass(JkxApplyPurchaseResultReponse.class);
                    sendNetRequest(packet, false);
                    break;
                }

                case 6: {
                    //process retry event
                    ApplyPurchaseRequest retry = (ApplyPurchaseRequest) obj;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestPurchaseRetry(getCallback(), retry);
                    setTargetClass(JkxApplyPurchaseResultReponse.class);
                    sendNetRequest(packet, false);
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int requestType, JkxResponseBase dataObj) {
        // what carries the raw request type, so the listener tells list, result and retry replies
        // apart by that number.
        Message msg = Message.obtain(messageChannel);
        msg.what = requestType;
        msg.obj = dataObj;
        msg.sendToTarget();
    }

    @Override
    protected void onResult(int type, Object obj) {
        Message msg = Message.obtain(messageChannel);
        msg.what = type;
        msg.obj = obj;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int requestType, String message) {
        // Every failure reaches the channel as MSG_SUBMIT, whichever request failed, with the
        // error text as obj.
        Message msg = Message.obtain(messageChannel);
        msg.what = MSG_SUBMIT;
        msg.obj = message;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int type) {

    }

}
