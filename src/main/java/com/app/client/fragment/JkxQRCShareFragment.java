/*
 * Shows the QR share view (frame 63), whose one handled event closes the screen. The network
 * callbacks all have empty bodies, so nothing this fragment sends or receives is acted on.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

/**
 * QR Code Share Fragment
 *
 */
public class JkxQRCShareFragment extends FragmentParent {
    public static final int ACTION_SHARE = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(63, getActivity(), new QrShareCallback());
        return uiFrame.getJkxView();
    }

    /**
     * Only ACTION_SHARE (1) is handled, and it asks the activity to finish when no fragment
     * remains; every other type is ignored.
     */
    class QrShareCallback implements EventCallback {

        @Override
        public void onEvent2(int type, Object event) {
            switch (type) {
                case ACTION_SHARE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int state, JkxResponseBase resContentBase) {

    }

    @Override
    protected void onError(int type, String error) {

    }

    @Override
    protected void onStatus(int state) {

    }

    @Override
    protected void onResult(int type, Object result) {

    }
}
