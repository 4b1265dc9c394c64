/*
 * Shows the details of one purchase application. onActivityCreated passes the "ID" argument to the
 * view and binds messageChannel, which MessageHandlers builds from this fragment and an
 * ApplyPurchaseDetailHandler. Event 1 from the view sends a detail request with a loading view,
 * and event 0 leaves the page. Replies come back through the inherited callback and are reposted
 * on messageChannel: data uses the request type as what, and failures use MSG_ERROR.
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
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseDetailResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PurchaseDetailView;

public class JkxApplyPurchaseDetailFragment extends FragmentParent {
    public static final int MSG_CLOSE = 0x00;
    public static final int MSG_ERROR = 0x01;

    private final int STATE_DETAIL = 1;

    /**
     * Declared before messageChannel because the next field initialiser builds the channel from
     * this listener, and field initialisers run in order.
     */
    MessageHandlers.MessageListener detailListener = new ApplyPurchaseDetailHandler(this);
    MessageHandlers.ListenerHandler messageChannel = MessageHandlers.createWithListener(this,
            detailListener);

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int idMode = 207;
        Activity activity = getActivity();
        ApplyPurchaseDetailActionListener listener = new ApplyPurchaseDetailActionListener();
        uiFrame =
                ((JkxApp) activity.getApplication()).getUiFrame().createView(idMode, activity, listener);
        return uiFrame.getJkxView();
    }

    public void onActivityCreated(@android.support.annotation.Nullable Bundle saved) {
        super.onActivityCreated(saved);
        // Get bundle data
        Bundle bundle = getArguments();
        // Without arguments the view gets no purchase id, but the handler is still bound below.
        if (bundle != null) {
            String purchaseId = bundle.getString("ID");
            ((PurchaseDetailView) uiFrame).setPurchaseId(purchaseId);
        }
        ((PurchaseDetailView) uiFrame).bindHandler(messageChannel);
    }

    class ApplyPurchaseDetailActionListener implements EventCallback {

        @Override
        public void onEvent2(int eventId, Object bundle) {
            switch (eventId) {
                case 0: {
                    Activity activity = getActivity();
                    ((JkxContentActivity) activity).finishIfNoFragment();
                    break;
                }
                case 1: {
                    ApplyPurchaseRequest request = (ApplyPurchaseRequest) bundle;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestPurchaseDetail(getCallback(), request);
                    // The expected reply class is recorded just before the packet is sent.
                    setTargetClass(JkxApplyPurchaseDetailResponse.class);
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

        // Replies reach the channel with the raw request type as what, so the listener tells them
        // apart by that number; only errors use the fixed MSG_ERROR code.
        Message msg = Message.obtain(messageChannel);
        msg.what = requestType;
        msg.obj = dataObj;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int requestType, String message) {
        Message msg = Message.obtain(messageChannel);
        msg.what = MSG_ERROR;
        msg.obj = message;
        msg.sendToTarget();
    }

    @Override
    protected void onResult(int type, Object obj) {
        // Data delivered through onData takes the same path as onResponse, again keyed by the
        // request type.
        Message msg = Message.obtain(messageChannel);
        msg.what = type;
        msg.obj = obj;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int type) {

    }
}
