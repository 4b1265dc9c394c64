/*
 * Runs the empty bound-device screen, built from UI frame 196 with an EventCallback for the back,
 * scan and pick-device-type actions. On each resume it checks the "WiseBind" preferences for a
 * stored device id and, if one is found, sends a bind request through NetClient. Network replies
 * and errors arrive in onResponse and onError, which wrap them in Messages for
 * WiseBindEmptyHandler so they are handled on the thread of that handler's Looper.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Credential;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.twodimcode.CaptureActivity;
import com.talsadex.client.uiframe.EventCallback;

public class JkxWiseBindEmptyFragment extends FragmentParent{

    public static final String KEY_INTENT_BUNDLE = "intent_bundle";
    public static final int MSG_RESPONSE = 1;
    public static final int MSG_ERROR = 2;
    public static final int MSG_SELECT_TYPE = 3;

    private final int RESPONSE_WHAT = 1;
    private final int ERROR_WHAT = 2;

    String deviceId = "";
    String deviceType = "";

    /**
     * The field initializer creates the handler when the fragment is constructed, so it exists
     * before any reply can be posted.
     */
    Handler handler = new WiseBindEmptyHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("WiseBind", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String device_id = sharedPreferences.getString("DEVICE_ID", "");
        String type = sharedPreferences.getString("TYPE", "");
        // The id is sent as the Credential username and the type as its password. DEVICE_ID is
        // then set to "" and committed, so a later resume does not send the same bind again; TYPE
        // stays stored.
        if(!device_id.equals("")) {
            deviceId = device_id;
            deviceType = type;
            Credential request = new Credential();
            request.setUsername(device_id);
            request.setPassword(type);
            sendNetRequest(NetClient.getInstance(getActivity()).bindDevice(getCallback(), request), false);
            editor.putString("DEVICE_ID", "");
            editor.commit();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxApp app = (JkxApp) getActivity().getApplication();
        uiFrame = app.getUiFrame().createFrame(196, getActivity(), new ActionCallback());
        return uiFrame.getJkxView();
    }

    @Override
    protected void onResponse(int what, JkxResponseBase response) {
        // Every reply is posted as MSG_RESPONSE whatever the what argument is.
        // Message.obtain(handler) sets the target, so sendToTarget queues the message on that
        // handler.
        Message msg = Message.obtain(handler);
        msg.what = MSG_RESPONSE;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int what, String errorInfo) {
        // Errors are always posted as MSG_ERROR, with the error text as the message object.
        Message msg = Message.obtain(handler);
        msg.what = MSG_ERROR;
        msg.obj = errorInfo;
        msg.sendToTarget();
    }

    class ActionCallback implements EventCallback {

        @Override
        public void onEvent2(int what, Object data) {
            switch(what){
                case 1:
                    ((JkxContentActivity)getActivity()).finishIfNoFragment();
                    break;
                case 2: //扫描二维码
                    // Starts CaptureActivity with the extra Type "1" and request code 5.
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("Type","1");
                    startActivityForResult(intent, 5);
                    break;
                case 3: //选择绑定设备类型
                    // Opens fragment 193 with select_type "1" in its arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("select_type","1");
                    ((JkxContentActivity) getActivity()).showFragment(193, bundle);
            }
        }
    }

    @Override
    protected void onStatus(int arg0) {

    }

    @Override
    protected void onResult(int arg0, Object arg1) {

    }

}
