/*
 * Shows the order list with one tab selected and handles the actions raised from it. The starting
 * tab comes from the "type" value, read either in onAttach from the activity's intent bundle or in
 * loadArguments, and onActivityCreated applies it. AllOrderActionListener opens the detail page,
 * sends record-times requests and sends a request built from an Employee. Replies and some errors
 * become messages for messageHandler, which is also bound to the view's title.
 * GlobalState.tempParams is shared with other pages: a "delect" flag there triggers a refresh
 * here, and this fragment clears the map afterwards and again when it is destroyed.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.RecordTimes;
import com.talsadex.client.rsp.obj.JkxAllOrderResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.AllOrderView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxAllOrderFragment extends FragmentParent {
    /**
     * The tab to select, matching the TAB_ constants; it stays 0 when neither onAttach nor
     * loadArguments finds a bundle.
     */
    private int orderType;

    public static final int TAB_ALL = 1;
    public static final int TAB_PENDING = 2;
    public static final int TAB_PAID = 3;
    public static final int TAB_SHIPPED = 4;
    public static final int TAB_DONE = 5;
    public static final int TAB_CANCELLED = 6;

    private final int STATE_FIRST = 1;

    private final int STATE_SECOND = 2;

    Handler messageHandler = new AllOrderHandler(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on both hide and show. When the shared map holds "delect" as Boolean.TRUE, the view
     * refreshes and the whole map is discarded, not just that key.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (GlobalState.tempParams != null && Boolean.TRUE.equals(GlobalState.tempParams.get("delect"))) {
            ((AllOrderView) uiFrame).refreshAfterChange();
            GlobalState.tempParams = null;
        }
    }


    /**
     * Clears the shared map when the page is destroyed, dropping any entries that other pages left
     * in it.
     */
    public void onDestroy() {
        super.onDestroy();
        GlobalState.tempParams = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int idMode = 11;
        Activity activity = getActivity();
        AllOrderActionListener listener = new AllOrderActionListener();
        uiFrame = ((JkxApp)activity.getApplication()).getUiFrame().createView(idMode, activity, listener);
        return uiFrame.getJkxView();
    }

    /**
     * Requires onCreateView to have set uiFrame already; it selects the tab chosen earlier and
     * gives the title the same handler that replies are sent to.
     */
    public void onActivityCreated(Bundle saveBundle) {
        super.onActivityCreated(saveBundle);
        AllOrderView orderView = (AllOrderView) uiFrame;
        orderView.selectTab(orderType);
        orderView.bindTitleHandler(messageHandler);
    }



    /**
     * Reads "type" from the bundle of the hosting JkxContentActivity; a later loadArguments call
     * with a bundle overwrites it.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = ((JkxContentActivity) activity).getIntentBundle();
        if (null != bundle) {
            orderType = bundle.getInt("type");
        }
    }

    public void loadArguments(Bundle data) {
        if (null != data) {
            orderType = data.getInt("type");
        }
    }

    /**
     * Event 1 opens page 17 with the order under "order_detail"; 2 and 3 send record times
     * silently, while 4 sends the same request with the loading view; 5 leaves the page; 6 sends
     * an Employee request with the loading view.
     */
    class AllOrderActionListener implements EventCallback {

        @Override
        public void onEvent2(int eventId, Object bundle) {
            switch (eventId) {
                case 1:{
                    // open the order detail page
                    JkxAllOrderResponse OrderList = (JkxAllOrderResponse) bundle;
                    Bundle b = new Bundle();
                    b.putSerializable("order_detail", OrderList);
                    JkxContentActivity activity = (JkxContentActivity)getActivity();
                    activity.showFragment(17, b);
                    break;
                }

                // Events 2 and 3 share one path, which differs from event 4 only in showing no
                // loading view.
                case 2:
                case 3:{
                    RecordTimes reTime = (RecordTimes) bundle;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestRecordTimes(getCallback(), reTime);
                    sendNetRequest(packet,true);
                    break;
                }

                case 4: {
                    RecordTimes reTime = (RecordTimes) bundle;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestRecordTimes(getCallback(), reTime);
                    sendNetRequest(packet, false);
                    break;
                }

                case 5: {
                    Activity activity = getActivity();
                    ((JkxContentActivity) activity).finishIfNoFragment();
                    break;
                }

                case 6: {
                    Employee cancelOrder = (Employee) bundle;
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestEmployee(getCallback(), cancelOrder);
                    sendNetRequest(packet, false);
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    protected void onStatus(int type) {

    }

    @Override
    protected void onError(int requestType, String message) {
        // Only failures of request type 108 reach the handler, as STATE_SECOND with the error
        // text; all other failures are ignored.
        switch (requestType) {
            case 108:{
                Message arrivalMessage = Message.obtain(messageHandler);
                arrivalMessage.what = STATE_SECOND;
                arrivalMessage.obj = message;
                arrivalMessage.sendToTarget();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResponse(int requestType, JkxResponseBase dataObj) {
        // The message is obtained before the switch; for types other than 104 and 108 it is never
        // sent.
        Message arrivalMessage = Message.obtain(messageHandler);
        switch (requestType) {
            case 104: {
                // A 104 reply keeps its request type as what, while a 108 reply is sent as
                // STATE_FIRST; the handler can therefore tell a 108 success (1) from a 108 failure
                // (2).
                arrivalMessage.what = requestType;
                arrivalMessage.obj = dataObj;
                arrivalMessage.sendToTarget();
                break;
            }

            case 108: {
                arrivalMessage.what = STATE_FIRST;
                arrivalMessage.obj = dataObj;
                arrivalMessage.sendToTarget();
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected void onResult(int type, Object obj) {
    }

}
