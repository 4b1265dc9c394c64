/*
 * Shows the 全民体检 examination list for a member, taking its search values from the arguments.
 * onActivityCreated reads "MEMBER_ID" and "SFCODE", passes them to setSearchParams and gives the
 * view its handler. View events close the screen, query the list as
 * JkxQuanMinExaminationResponseList, or open fragments 108, 115 or 176. Responses and results
 * reach QuanMinExaminationFragmentCallback with what 1, and errors with what 2.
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
import com.talsadex.client.request.obj.RecordPair;
import com.talsadex.client.rsp.obj.JkxQuanMinExaminationResponseList;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.ExaminationRecordPage;

/**
 * 全民体检
 *
 */
public class JkxQuanMinExaminationFragment extends FragmentParent {
    private final int firstType = 1;
    private final int secondType = 2;
    public static final int ACTION_LIST = 1;
    public static final int ACTION_LOAD = 2;
    public static final int ACTION_SHOW = 3;
    public static final int ACTION_BLOOD_SUGAR = 4;
    public static final int ACTION_OPEN = 5;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is created with QuanMinListCallback, so the ACTION_* codes are the event types
        // this view raises.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(175, getActivity(), new QuanMinListCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives null, which replaces the initial "" in memberId; a missing
            // status likewise reaches setSearchParams as null.
            memberId = args.getString("MEMBER_ID");
            String status = args.getString("SFCODE");
            ((ExaminationRecordPage) uiFrame).setSearchParams(memberId, status);
        }

        ((ExaminationRecordPage) uiFrame).attachHandler(handler);
    }

    class QuanMinListCallback implements EventCallback {
        @Override
        public void onEvent2(int type, Object event) {
            switch (type) {
                // ACTION_LIST (1) does not list anything; it asks the activity to finish when no
                // fragment remains.
                case ACTION_LIST:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_LOAD:
                    // The target class is set before sendNetRequest so the list reply can be read
                    // as JkxQuanMinExaminationResponseList.
                    RecordPair recordPair = (RecordPair) event;
                    BasePacket basePacket = NetClient.getInstance(getActivity()).queryExaminationList(getCallback(), recordPair);
                    setTargetClass(JkxQuanMinExaminationResponseList.class);
                    sendNetRequest(basePacket, false);
                    break;
                case ACTION_SHOW:
                    Bundle bundle = (Bundle) event;
                    ((JkxContentActivity) getActivity()).showFragment(108, bundle);
                    break;
                case ACTION_BLOOD_SUGAR:
                    // The blood-sugar response goes to fragment 115 as a Serializable under
                    // "BloodSugar", just as the detail fragment sends it.
                    JkxQueryBloodSugarResponse sugarResponse = (JkxQueryBloodSugarResponse) event;
                    Bundle bundleData = new Bundle();
                    bundleData.putSerializable("BloodSugar", sugarResponse);
                    ((JkxContentActivity) getActivity()).showFragment(115, bundleData);
                    break;
                case ACTION_OPEN:
                    // The view's Bundle is passed on to fragment 176 unchanged.
                    Bundle bundle1 = (Bundle) event;
                    ((JkxContentActivity) getActivity()).showFragment(176, bundle1);
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int state, JkxResponseBase rsp) {
        Message message = Message.obtain(this.handler);
        // Every response is posted with what 1, whatever its state, so the listener cannot tell
        // replies apart by state.
        message.what = firstType;
        message.obj = rsp;
        message.sendToTarget();
    }

    @Override
    protected void onError(int type, String e) {
        Message message = Message.obtain(this.handler);
        // Errors use what 2, and the error text is the message's obj.
        message.what = secondType;
        message.obj = e;
        message.sendToTarget();
    }

    @Override
    protected void onStatus(int status) {
    }

    @Override
    protected void onResult(int type, Object e) {
        // Results share what 1 with responses.
        Message message = Message.obtain(this.handler);
        message.what = firstType;
        message.obj = e;
        message.sendToTarget();
    }

    /**
     * callbackListener has to be initialised before handler, because createWithListener reads it
     * at construction.
     */
    MessageHandlers.MessageListener callbackListener = new QuanMinExaminationFragmentCallback(this);
    MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, callbackListener);
    /**
     * Starts as "" and is replaced in onActivityCreated only when arguments exist.
     */
    private String memberId = "";
}
