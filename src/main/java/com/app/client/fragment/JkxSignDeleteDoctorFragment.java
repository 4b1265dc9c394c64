/*
 * Delete-doctor screen whose view actions only close the screen or open fragment 88. The class
 * itself sends no request. Responses and errors arriving through FragmentParent are posted to a
 * SignDeleteDoctorHandler with what 1 and 2, and results are dropped.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxResponseBase;

/**
 * 删除医生
 */
public class JkxSignDeleteDoctorFragment extends FragmentParent {

    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_SHOW_DELETED = 2;
    /**
     * Fixed what codes; the incoming request or error type is not forwarded.
     */
    private final int responseWhat = 1;
    private final int errorWhat = 2;

    public JkxSignDeleteDoctorFragment() {
        // Assigned in the constructor, so the handler exists before any network callback can post
        // to it.
        messageHandler = new SignDeleteDoctorHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(92, getActivity(), new DeleteDoctorCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    Handler messageHandler;

    @Override
    protected void onResponse(int errorType, JkxResponseBase response) {
        Message msg = Message.obtain(messageHandler);
        msg.what = responseWhat;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int errorType, String errorMsg) {
        Message msg = Message.obtain(messageHandler);
        msg.what = errorWhat;
        msg.obj = errorMsg;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int statusType) {

    }

    @Override
    protected void onResult(int requestType, Object result) {
    }

    class DeleteDoctorCallback implements com.talsadex.client.uiframe.EventCallback {

        @Override
        public void onEvent2(int actionType, Object param) {
            switch (actionType) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SHOW_DELETED: {
                    JkxContentActivity activity = (JkxContentActivity) getActivity();
                    // A null bundle is passed, so fragment 88 opens without arguments.
                    activity.showFragment(88, null);
                }
                break;
                default:
                    break;
            }
        }

    }
}
