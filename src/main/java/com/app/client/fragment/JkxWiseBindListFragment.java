/*
 * Lists the user's bound devices, using UI frame 192, whose page is also given this fragment's
 * WiseBindListHandler. Page actions come back through ActionCallback as the ACTION_ codes: back,
 * scan a QR code, query a binding, open one binding's detail, or pick a device type. Query and
 * bind requests go out through NetClient with getCallback(), and their replies re-enter through
 * onResponse and onError as Messages for the handler. On resume, a device id left in the
 * "WiseBind" preferences triggers one bind request, and showing the fragment again refreshes the
 * list.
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
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.BindQueryRequest;
import com.talsadex.client.request.obj.Credential;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.twodimcode.CaptureActivity;
import com.talsadex.client.uiframe.WiseBindListPage;
import com.talsadex.client.uiframe.EventCallback;

/**
 * 绑定的设备列表
 */
public class JkxWiseBindListFragment  extends FragmentParent {

    /**
     * These are the event codes that ActionCallback.onEvent2 switches on. The frame-192 page must
     * send these same values for its actions to be handled.
     */
    public static final int ACTION_BACK = 1;
    public static final int ACTION_SCAN = 2;
    public static final int ACTION_QUERY_BIND = 3;
    public static final int ACTION_BIND_DEVICE = 4;
    public static final int ACTION_SHOW_DETAIL = 5;

    private final int RESPONSE_WHAT = 1;
    private final int ERROR_WHAT = 2;

    String deviceId = "";
    String deviceType = "";

    Handler handler = new WiseBindListHandler(this);


    public JkxWiseBindListFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //绑定Handler
        WiseBindListPage page = (WiseBindListPage) uiFrame;
        page.bindHandler(handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        JkxApp app = (JkxApp) getActivity().getApplication();
        uiFrame = app.getUiFrame().createFrame(192, getActivity(), new ActionCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onHiddenChanged(boolean arg0) {
        super.onHiddenChanged(arg0);
        // arg0 is true when the fragment becomes hidden, so only the change back to visible
        // refreshes the page.
        if (!arg0){
            WiseBindListPage page = (WiseBindListPage) uiFrame;
            page.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("WiseBind", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String device_id = sharedPreferences.getString("DEVICE_ID", "");
        String type = sharedPreferences.getString("TYPE", "");
        // The stored id goes out as the Credential username and the type as its password. Both
        // keys are then reset to "" and committed, so the next resume finds nothing and does not
        // bind again.
        if(!device_id.equals("")) {
            deviceId = device_id;
            deviceType = type;
            Credential request = new Credential();
            request.setUsername(device_id);
            request.setPassword(type);
            sendNetRequest(NetClient.getInstance(getActivity()).bindDevice(getCallback(), request), false);
            editor.putString("DEVICE_ID", "");
            editor.putString("TYPE", "");
            editor.commit();
        }
    }

    @Override
    protected void onResponse(int what, JkxResponseBase response) {
        Message msg = Message.obtain(handler);
        // The reply keeps the what code it arrived with. onError always posts ERROR_WHAT (2), so
        // an error message carries no request code.
        msg.what = what;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int what, String errorInfo) {
        Message msg = Message.obtain(handler);
        msg.what = ERROR_WHAT;
        msg.obj = errorInfo;
        msg.sendToTarget();
    }

    class ActionCallback implements EventCallback {

        @Override
        public void onEvent2(int what, Object data) {
            switch(what){
                case ACTION_BACK:
                    ((JkxContentActivity)getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SCAN: //扫描二维码
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("Type","1");
                    startActivityForResult(intent, 5);
                    break;
                case ACTION_QUERY_BIND:
                    // data must be a BindQueryRequest from the page. The query reply comes back
                    // through onResponse.
                    BindQueryRequest request = (BindQueryRequest) data;
                    BasePacket basePacket = NetClient.getInstance(getActivity()).queryBind(getCallback(), request);
                    sendNetRequest(basePacket, false);
                    break;
                case ACTION_BIND_DEVICE:
                    // The query reply passed as data is handed to fragment 195 as a Serializable
                    // under "BindDeviceDetail".
                    JkxQueryBindResponse response = (JkxQueryBindResponse) data;
                    Bundle data1 = new Bundle();
                    data1.putSerializable("BindDeviceDetail",response);
                    ((JkxContentActivity) getActivity()).showFragment(195,data1);
                    break;
                case ACTION_SHOW_DETAIL: //选择绑定设备类型
                    // Opens fragment 193 with both select_type and type set to "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("select_type","1");
                    bundle.putString("type", "1");
                    ((JkxContentActivity) getActivity()).showFragment(193, bundle);
                    break;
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
