/*
 * Shows the pharmacy purchase view and queries the pharmacy list when the view asks for it. Once
 * the activity exists, the view gets the area and location from loadArea and loadLocation, plus a
 * handler for its title. Replies, results and errors are all re-posted to a ListenerHandler whose
 * listener is PurchasePharmacyFragmentCallback, which does the follow-up work. Responses and
 * results use their state or type as the what code, and errors always use 1.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.RecordStatus;
import com.talsadex.client.rsp.obj.JkxPurchasePharmacyListResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PurchasePharmacyView;

/**
 * Purchase Pharmacy Fragment
 *
 */
public class JkxPurchasePharmacyFragment extends FragmentParent {
    /**
     * Every error message is posted with this what code of 1.
     */
    private final int firstType = 1;
    public static final int ACTION_LIST = 0;
    public static final int ACTION_DETAIL = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(209, getActivity(), new PurchasePharmacyCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PurchasePharmacyView) uiFrame).updateLocation(loadArea(), loadLocation());

        ((PurchasePharmacyView) uiFrame).setTitleHandler(handler);

    }


    class PurchasePharmacyCallback implements EventCallback {

        @Override
        public void onEvent2(int type, Object event) {
            switch (type) {
                // Type 0 does not load anything; it only asks the activity to finish when no
                // fragment remains.
                case ACTION_LIST:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;

                case ACTION_DETAIL:
                    RecordStatus recordStatus = (RecordStatus) event;
                    BasePacket basePacket = NetClient.getInstance(getActivity()).queryPharmacyList(getCallback(), recordStatus);
                    // The response class is set before the packet is sent, so it is in place when
                    // the reply comes back.
                    setTargetClass(JkxPurchasePharmacyListResponse.class);
                    sendNetRequest(basePacket, false);
                    break;
            }
        }
    }

    /**
     * Field order matters: callbackListener has to be initialised before the handler line passes
     * it to createWithListener, or the handler would get null. Both exist from construction, so
     * onActivityCreated can hand the handler to the view.
     */
    MessageHandlers.MessageListener callbackListener = new PurchasePharmacyFragmentCallback(this);
    MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, callbackListener);

    @Override
    protected void onResponse(int state, JkxResponseBase resContentBase) {
        Message message = Message.obtain(handler);
        message.what = state;
        message.obj = resContentBase;
        message.sendToTarget();
    }

    @Override
    protected void onError(int type, String error) {
        Message message = Message.obtain(handler);
        message.what = firstType;
        message.obj = error;
        message.sendToTarget();
    }

    @Override
    protected void onStatus(int state) {

    }

    @Override
    protected void onResult(int type, Object result) {
        // Results are forwarded exactly like responses, with the result type as the what code.
        Message message = Message.obtain(handler);
        message.what = type;
        message.obj = result;
        message.sendToTarget();
    }
}
