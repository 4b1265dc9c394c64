/*
 * Shows the devices found by a search together with the user's pairing code, and opens page 151 or
 * 152 with the frame's Bundle, or finishes. Once the activity exists, the device list from the
 * arguments under deviceLIST and the pairingCode from the app's UserInfo are pushed into the
 * SearchBraceletSuccessPresenter frame. Responses and errors are posted as Messages to
 * messageHandler for SearchBraceletSuccessCallback.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponseList;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.SearchBraceletSuccessPresenter;

public class JkxSearchBraceletDeviceSuccessFragment extends FragmentParent {

    public static final int ACTION_FINISH = 1;
    public static final int ACTION_OPEN_NEXT = ACTION_FINISH+1;
    public static final int ACTION_OPEN_PAIRING= ACTION_OPEN_NEXT+1;
    /**
     * Errors reach the listener with what 2, the same value as ACTION_OPEN_NEXT.
     */
    private final int errorWhat = ACTION_OPEN_NEXT;

    MessageHandlers.MessageListener listener  = new SearchBraceletSuccessCallback(this);
    MessageHandlers.ListenerHandler messageHandler = MessageHandlers.createWithListener(this, listener);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((JkxContentActivity) getActivity()).hideFragment();
        // Without arguments the device list update is skipped; the pairing code below is set
        // either way.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null, which is passed on as is; a value of another type under
            // deviceLIST makes this cast throw ClassCastException.
            JkxBraceletDeviceResponseList deviceList = (JkxBraceletDeviceResponseList) bundle.getSerializable("deviceLIST");
            ((SearchBraceletSuccessPresenter)uiFrame).updateDeviceList(deviceList);
        }
        // The UserInfo from getHelper is dereferenced directly, so it must be non-null; its
        // pairingCode field is passed to the frame unchanged.
        UserInfo userInfo = ((JkxApp)getActivity().getApplication()).getHelper();
        ((SearchBraceletSuccessPresenter)uiFrame).setPairingCode(userInfo.pairingCode);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .createFrame(149, getActivity(), new SearchBraceletSuccessUiCallback());
        return uiFrame.getJkxView();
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

    class SearchBraceletSuccessUiCallback implements EventCallback {

        @Override
        public void onEvent2(int action, Object param) {
            switch (action) {
                case ACTION_FINISH: {
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }
                case ACTION_OPEN_NEXT:{
                    // The frame builds the Bundle, and it is handed to page 151 unchanged;
                    // ACTION_OPEN_PAIRING does the same for page 152.
                    Bundle bundle = (Bundle)param;
                    ((JkxContentActivity) getActivity()).showFragment(151, bundle);
                    break;
                }
                case ACTION_OPEN_PAIRING:{
                    Bundle bundle = (Bundle)param;
                    ((JkxContentActivity) getActivity()).showFragment(152, bundle);
                    break;
                }
            }
        }

    }

}
