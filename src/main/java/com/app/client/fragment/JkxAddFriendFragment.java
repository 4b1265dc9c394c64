/*
 * Shows one friend's details and lets the user add or remove that friend. The view built in
 * onCreateView raises events to AddFriendActionListener, which stores the chosen profile and an
 * add flag in GlobalState.tempParams and sends the matching request with a loading view. Replies
 * come back through the inherited callback and are turned into messages for messageHandler: add
 * and delete successes under their own codes, and every error under MSG_SHOW_RESULT. loadArguments
 * has to run before onActivityCreated, which hands the values to the view and then drops
 * friendInfo.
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
import com.talsadex.client.request.obj.PatientProfile;
import com.talsadex.client.rsp.obj.JkxFriendsInfoResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.JkxAddFriendView;

import java.util.HashMap;

public class JkxAddFriendFragment extends FragmentParent {
    private int friendId;

    private JkxFriendsInfoResponse friendInfo;

    public static final String FRIEND_ID_KEY = "friend_id";
    public static final String FRIEND_DATA_KEY = "friend_data";

    private final int STATE_ADD = 1;
    private final int STATE_DELETE = 2;
    private final int STATE_CHECK = 3;

    public static final int MSG_ADD_FRIEND = 0x01;

    public static final int MSG_DELETE_FRIEND = 0x02;

    public static final int MSG_SHOW_RESULT = 0x03;

    public static final int MSG_SHOW_TOAST = 0x04;

    /**
     * Built with this fragment; onResponse and onError queue messages to it instead of touching
     * the view from the callback.
     */
    Handler messageHandler = new AddFriendHandler(this);

    /**
     * Leaves friendId at 0 and friendInfo null when no bundle is given.
     */
    public void loadArguments(Bundle data) {
        if (null != data) {
            friendId = data.getInt(FRIEND_ID_KEY);
            friendInfo = (JkxFriendsInfoResponse) data.getSerializable(FRIEND_DATA_KEY);
        }
    }

    /**
     * The application's ui frame creates view mode 19 with the listener wired in; uiFrame keeps
     * the view so that onActivityCreated can configure it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int idMode = 19;
        Activity activity = getActivity();
        AddFriendActionListener listener = new AddFriendActionListener();
        uiFrame = ((JkxApp)activity.getApplication()).getUiFrame().createView(idMode, activity, listener);
        return uiFrame.getJkxView();
    }

    public void onActivityCreated(Bundle saveBundle) {
        super.onActivityCreated(saveBundle);
        JkxAddFriendView friendView = (JkxAddFriendView) uiFrame;
        friendView.setupMode(friendId, friendInfo);
        // clear memory data
        friendInfo = null;
    }

    /**
     * Maps view event ids to actions: 1 adds the friend, 2 deletes the friend, 3 leaves the page
     * and 4 shows a toast.
     */
    class AddFriendActionListener implements EventCallback {

        @Override
        public void onEvent2(int eventId, Object bundle) {
            switch (eventId) {
                case 1:
                {
                    // send an add-friend request to the server
                    PatientProfile obj = (PatientProfile) bundle;
                    // The shared map is created only when it is missing, so entries that other
                    // pages left in it stay; "data" and "add" are overwritten on each event.
                    if (null == GlobalState.tempParams) {
                        GlobalState.tempParams = new HashMap<String, Object>();
                    }
                    GlobalState.tempParams.put("data", obj);
                    GlobalState.tempParams.put("add", true);
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestAddFriend(getCallback(), obj);
                    // Passing false here shows the loading view while the add request runs.
                    sendNetRequest(packet, false);
                    break;
                }

                case 2:
                {
                    // send a delete-friend request to the server
                    PatientProfile obj = (PatientProfile) bundle;
                    if (null == GlobalState.tempParams) {
                        GlobalState.tempParams = new HashMap<String, Object>();
                    }
                    GlobalState.tempParams.put("data", obj);
                    // Setting "add" to false marks this as a removal for any code that reads
                    // tempParams later.
                    GlobalState.tempParams.put("add", false);
                    NetClient client = NetClient.getInstance(getActivity());
                    BasePacket packet = client.requestDeleteFriend(getCallback(), obj);
                    sendNetRequest(packet,false);
                    break;
                }

                case 3:
                {
                    // Asks the content activity to finish when no fragment is left; the cast
                    // requires this fragment to be hosted by a JkxContentActivity.
                    Activity activity = getActivity();
                    ((JkxContentActivity) activity).finishIfNoFragment();
                    break;
                }

                case 4:
                {
                    // show the given text as a toast
                    ToastUtil.show(getActivity(), (String) bundle, 0);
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
    protected void onResponse(int requestType, JkxResponseBase dataObj) {
        // Only request types 126 and 127 are forwarded, and any other type is dropped.
        // Message.obtain with the handler sets the target, so sendToTarget queues the reply on
        // that handler.
        switch (requestType) {
            case 126:
                Message arrivalMessage = Message.obtain(messageHandler);
                arrivalMessage.what = MSG_ADD_FRIEND;
                arrivalMessage.obj = dataObj;
                arrivalMessage.sendToTarget();
                break;
            case 127:
                Message deleteMessage = Message.obtain(messageHandler);
                deleteMessage.what = MSG_DELETE_FRIEND;
                deleteMessage.obj = dataObj;
                deleteMessage.sendToTarget();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResult(int type, Object dataObj) {

    }

    @Override
    protected void onError(int requestType, String message) {
        // Every failure, whatever its request type, is shown through MSG_SHOW_RESULT with the
        // server text as obj.
        Message arrivalMessage = Message.obtain(messageHandler);
        arrivalMessage.what = MSG_SHOW_RESULT;
        arrivalMessage.obj = message;
        arrivalMessage.sendToTarget();
    }

}
