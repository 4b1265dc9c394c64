/*
 * Hosts a UI frame whose actions send a phone rebind request or a record detail upload, open the
 * terms page or page 79, or finish the screen. Network responses and errors are posted as Messages
 * to RegistHandler. Errors use what 2, with the error code in arg1 and the text in obj, while
 * responses use the response code as what. startCountdown resets countdown to 120 and starts a
 * Timer that runs RegistCountdownTask once a second. Finishing with a result leaves the frame's
 * HashMap in GlobalState.tempParams for the screen that reads it next.
 */
package com.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talsadex.client.GlobalState;
import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.RecordDetailExt;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;

import java.util.HashMap;
import java.util.Timer;

@SuppressLint("HandlerLeak")
public class JkxRegistFragment extends FragmentParent {

    private final int errorWhat = 2;


    /**
     * Starting value only; startCountdown sets it to 120 before the only Timer is scheduled.
     */
    int countdown = 10;

    /**
     * Each startCountdown call replaces this field, so it only refers to the latest Timer.
     */
    Timer timer;

    private final int countdownWhat = 3;

    public static final int ACTION_FINISH = 1;
    public static final int ACTION_SEND_DETAIL = 2;
    public static final int ACTION_REQUEST_REBIND = 3;
    public static final int ACTION_OPEN_REGIST_TERMS = 4;
    public static final int ACTION_FINISH_WITH_RESULT = 5;
    public static final int ACTION_OPEN_PAGE = 6;

    Handler  messageHandler = new RegistHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN pans the window so the focused input stays visible above the soft keyboard,
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        uiFrame = ((JkxApp)getActivity().getApplication()).getUiFrame()
                .createFrame(3, getActivity(), new RegistUiCallback());
        return uiFrame.getJkxView();
    }

    public void startCountdown(){
        countdown = 120;
        timer = new Timer();
        // The first run comes after 1000 ms and then every 1000 ms, so with countdown at 120 the
        // task gets one tick per second on the Timer's own background thread.
        timer.schedule(new RegistCountdownTask(this), 1000, 1000);
    }

    @Override
    protected void onError(int code, String message) {
        Message msg = Message.obtain(messageHandler);
        // Errors carry what 2 and keep the code in arg1, so the handler can tell the error kind
        // without the response path.
        msg.what = errorWhat;
        msg.arg1 = code;
        msg.obj = message;
        msg.sendToTarget();
    }

    @Override
    protected void onResult(int code, Object obj) {


    }

    @Override
    protected void onResponse(int code, JkxResponseBase obj) {
        Message msg = Message.obtain(messageHandler);
        // The response code doubles as what, so the handler switches on the server's code
        // directly.
        msg.what = code;
        msg.obj = obj;
        msg.sendToTarget();
    }

    @Override
    protected void onStatus(int code) {

    }


    class RegistUiCallback implements EventCallback {

        @Override
        public  void onEvent2(int action, Object param) {
            switch (action) {
                case ACTION_FINISH: {
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }
                case ACTION_REQUEST_REBIND: {
                    // The frame's param must be a PhoneRebindRequest; the result arrives later
                    // through onResponse or onError.
                    PhoneRebindRequest rebindRequest = (PhoneRebindRequest) param;
                    BasePacket requestBase = NetClient.getInstance(getActivity()).requestPhoneRebind(getCallback(), rebindRequest);
                    sendNetRequest(requestBase, false);
                    break;
                }
                case ACTION_SEND_DETAIL:{
                    RecordDetailExt recordDetail = (RecordDetailExt) param;
                    BasePacket requestBase = NetClient.getInstance(getActivity()).sendRecordDetail(getCallback(), recordDetail);
                    sendNetRequest(requestBase, false);
                    break;
                }
                case ACTION_OPEN_REGIST_TERMS:{
                        Bundle data = new Bundle();
                        // The key type is the one JkxRegistTermsFragment.applyArguments reads, and
                        // 10 is the number that fragment passes to createFrame.
                        data.putInt("type", 1);
                        ((JkxContentActivity) getActivity()).showFragment(10, data);
                    break;
                }
                case ACTION_FINISH_WITH_RESULT:{
                    GlobalState.tempParams = null;
                    // The frame's HashMap replaces any pending handoff before this screen
                    // finishes.
                    GlobalState.tempParams= (HashMap) param;
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                }
                case ACTION_OPEN_PAGE:{
                    ((JkxContentActivity) getActivity()).showFragment(79, null);
                    break;
                }
            }
        }

    }

}
