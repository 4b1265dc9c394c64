/*
 * Hosts a paged list frame and turns its events into navigation or network requests.
 * RecommandListUiCallback receives the frame's action codes and either finishes the screen, opens
 * a detail page, stores parameters in GlobalState.tempParams before opening page 178, or sends a
 * period or list request. Network results come back through onResponse, onResult and onError. Each
 * of these repackages the result as a Message for messageHandler, whose listener acts on it. When
 * the screen is created or shown again, any map left in GlobalState.tempParams supplies the
 * RecordSerial used to reload the first page, and the map is then cleared.
 */
package com.app.client.fragment;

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
import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.request.obj.RecordSerial;
import com.talsadex.client.rsp.obj.JkxHYListResponseList;
import com.talsadex.client.rsp.obj.JkxHYPeriodResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.RecommendListPage;

import java.util.HashMap;

public class JkxRecommandListFragment  extends FragmentParent {
    private final int initialWhat  = ACTION_FINISH;

    public static final int ACTION_FINISH = 1;
    public static final int ACTION_REQUEST_PERIOD = 2;
    public static final int ACTION_OPEN_DETAIL = 4;
    public static final int ACTION_SAVE_PARAMS = 6;
    public static final int ACTION_REQUEST_LIST = 7;

    /**
     * Both are built at field initialisation, so they exist before any network callback can post
     * to them; the listener is given this fragment to act on.
     */
    MessageHandlers.MessageListener listener  = new RecommandListCallback(this);
    MessageHandlers.ListenerHandler messageHandler = MessageHandlers.createWithListener(this, listener);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // uiFrame must be set here, because onActivityCreated and onHiddenChanged cast it to
        // RecommendListPage; the frame created for 182 must implement that type or those casts
        // throw.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(182, getActivity(), new RecommandListUiCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tempParams is a shared static handoff. A non-null map is read for a RecordSerial under
        // recommand_request; if that key is absent, the lookup yields null and null is passed on.
        if (GlobalState.tempParams != null){
            RecordSerial recordSerial = (RecordSerial) GlobalState.tempParams.get("recommand_request");
            ((RecommendListPage)uiFrame).requestFirstPage(recordSerial);
            // Clearing the map makes the handoff one-shot, so a later visibility change does not
            // reload the first page with the same request.
            GlobalState.tempParams = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repeats the onActivityCreated handoff for an instance that is shown again rather than
        // recreated; becoming hidden does nothing.
        if (!hidden){
            if (GlobalState.tempParams != null){
                RecordSerial recordSerial = (RecordSerial) GlobalState.tempParams.get("recommand_request");
                ((RecommendListPage)uiFrame).requestFirstPage(recordSerial);
                GlobalState.tempParams = null;
            }
        }
    }

    @Override
    protected void onStatus(int code) {

    }

    @Override
    protected void onResponse(int code, JkxResponseBase obj) {
        // Message.obtain reuses a pooled Message bound to messageHandler, and sendToTarget queues
        // it. The listener therefore handles the response later on the handler's thread, not
        // inside this callback; the response code becomes what.
        Message msg = Message.obtain(messageHandler);
        msg.what = code;
        msg.obj = obj;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int code, String message) {
        // Every error is reported as ACTION_FINISH with the text as obj; the error code itself is
        // dropped.
        Message msg = Message.obtain(messageHandler);
        msg.what = ACTION_FINISH;
        msg.obj = message;
        msg.sendToTarget();
    }

    @Override
    protected void onResult(int code, Object obj) {
        Message msg = Message.obtain(messageHandler);
        msg.what = code;
        msg.obj = obj;
        msg.sendToTarget();
    }

    class RecommandListUiCallback implements EventCallback {

        @Override
        public void onEvent2(int action, Object param) {
            // These action codes come from the UI frame; the listener's Message what values are a
            // separate channel, though onError reuses ACTION_FINISH for it.
            switch (action) {
                case ACTION_FINISH: {
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }
                case ACTION_REQUEST_PERIOD:{
                    Diagnosis diagnosis = (Diagnosis) param;
                    BasePacket requestBase = null;
                    requestBase = NetClient.getInstance(getActivity()).requestHYPeriod(getCallback(),diagnosis);
                    // setTargetClass runs before sendNetRequest so the response type is recorded
                    // before the request goes out; the period and list requests each set their own
                    // type.
                    setTargetClass(JkxHYPeriodResponse.class);
                    sendNetRequest(requestBase, false);
                    break;
                }
                case ACTION_OPEN_DETAIL:{
                    // When isLoginRunning is true, page 166 opens with the frame's Bundle.
                    // Otherwise page 2 opens with a new Bundle holding 166 under Page, and the
                    // frame's Bundle is not passed on.
                    if (isLoginRunning()){
                        Bundle data = (Bundle) param;
                        ((JkxContentActivity) getActivity()).showFragment(166, data);
                    }else {
                        Bundle data = new Bundle();
                        data.putInt("Page", 166);
                        ((JkxContentActivity) getActivity()).showFragment(2, data);
                    }
                    break;
                }
                case ACTION_SAVE_PARAMS:{
                    // The frame's HashMap replaces any pending handoff before page 178 opens;
                    // onActivityCreated or onHiddenChanged read it later.
                    GlobalState.tempParams = null;
                    GlobalState.tempParams= (HashMap) param;
                    ((JkxContentActivity) getActivity()).showFragment(178, null);
                    break;
                }
                case ACTION_REQUEST_LIST:{
                    RecordSerial recordSerial = (RecordSerial) param;
                    BasePacket requestBase = null;
                    requestBase = NetClient.getInstance(getActivity()).requestHYList(getCallback(),recordSerial);
                    setTargetClass(JkxHYListResponseList.class);
                    sendNetRequest(requestBase, false);
                    break;
                }
            }
        }

    }

}
