/*
 * Lets the user switch to another person. The hosting activity must implement
 * JkxSignAddFriendsFragment.ResultCallback, and that object is handed to the ChangeUserView frame
 * together with the card code and source type taken from the arguments. A change-user action
 * queries sign friends for a Location, with JkxSignFriendsList as the target class. Replies and
 * results are posted to messageHandler with what 1, and errors with what 2.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Location;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignFriendsList;
import com.talsadex.client.uiframe.ChangeUserView;

/**
 * 切换用户
 */
public class JkxSignChangeUserFragment extends FragmentParent {

    /**
     * Assigned in onAttach, so it is null until the fragment is attached. onActivityCreated then
     * passes it to the view.
     */
    private JkxSignAddFriendsFragment.ResultCallback resultCallback;
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_CHANGE_USER = 2;
    /**
     * Fixed what codes: responses and results both use 1 and errors use 2, regardless of request
     * or error type.
     */
    private final int responseWhat = 1;
    private final int errorWhat = 2;

    public JkxSignChangeUserFragment() {
        // messageHandler is declared further down. It is assigned here so it exists before the
        // view receives it in onActivityCreated.
        messageHandler = new SignChangeUserHandler(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails immediately at attach time with a
        // ClassCastException naming the activity.
        try {
            resultCallback = (JkxSignAddFriendsFragment.ResultCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onOkButtonPressed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(109, getActivity(), new ChangeUserCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ChangeUserView) uiFrame).setListener(resultCallback);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Either value is null when its key is missing from the arguments, and it is passed on
            // unchanged.
            String SFCODE = bundle.getString("SFCODE");
            String type = bundle.getString("type");
            ((ChangeUserView) uiFrame).setCardAndSource(SFCODE, type);
        }
        ((ChangeUserView) uiFrame).setHandler(messageHandler);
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
        // Uses the same what as onResponse, so the listener handles results and responses through
        // one branch.
        Message msg = Message.obtain(messageHandler);
        msg.what = responseWhat;
        msg.obj = result;
        msg.sendToTarget();
    }

    class ChangeUserCallback implements com.talsadex.client.uiframe.EventCallback {

        @Override
        public void onEvent2(int actionType, Object param) {
            BasePacket packet = null;
            switch (actionType) {
                case ACTION_CLOSE:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_CHANGE_USER:
                    // The view must pass a Location for this action; any other type throws
                    // ClassCastException.
                    Location location = (Location) param;
                    packet = NetClient.getInstance(getActivity()).querySignFriends(getCallback(), location);
                    setTargetClass(JkxSignFriendsList.class);
                    sendNetRequest(packet, false);
                    break;
                default:
                    break;
            }
        }
    }
}
