/*
 * Shows the doctor of a signed record and turns the view's actions into screen changes or network
 * requests. onCreateView builds a CancelSignView frame whose events reach CancelSignCallback. That
 * callback either asks the hosting JkxContentActivity to close or show another fragment, or builds
 * a packet through NetClient and sends it with sendNetRequest. Network callbacks post a Message to
 * fragmentHandler, so the SignCancelHandler listener receives every reply on the handler's thread.
 */
package com.app.client.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.AddFamilyRequest;
import com.talsadex.client.request.obj.RequestHeader;
import com.talsadex.client.request.obj.TimeSlot;
import com.talsadex.client.rsp.obj.JkxCancelSignResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.rsp.obj.JkxSignRecordResponse;
import com.talsadex.client.uiframe.CancelSignView;

public class JkxSignCancelFragment extends FragmentParent {

    /**
     * Used as msg.what for every error that onError posts, whatever errorType was passed in.
     */
    private final int cancelType = 2;

    /**
     * Action codes the view passes to CancelSignCallback.onEvent2. ACTION_ADD_FAMILY has no case
     * there, so it falls to default and is ignored.
     */
    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_UPDATE_TIME_SLOT = 2;
    public static final int ACTION_SHOW_FRAGMENT = 3;
    public static final int ACTION_ADD_FAMILY = 4;
    public static final int ACTION_CANCEL_FAMILY = 5;
    public static final int ACTION_CANCEL_SIGN = 6;
    public static final int ACTION_SAVE_DOCTOR_ID = 7;

    /**
     * Built once in the constructor, so it exists before any lifecycle callback can post to it.
     * The same instance is given to the view and used by all three network callbacks.
     */
    MessageHandlers.ListenerHandler fragmentHandler;
    MessageHandlers.MessageListener fragmentListener;

    public JkxSignCancelFragment() {
        // The listener has to exist first because createWithListener takes it as an argument.
        fragmentListener = new SignCancelHandler(this);
        fragmentHandler = MessageHandlers.createWithListener(this, fragmentListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are optional. Without them no doctor info is bound, but the handler is still
        // set on the view below.
        Bundle bundle = getArguments();
        if (null != bundle) {
            JkxSignRecordResponse record = (JkxSignRecordResponse) bundle.getSerializable("signed_list");
            ((CancelSignView) uiFrame).bindDoctorInfo(record);
        }
        ((CancelSignView) uiFrame).setHandler(fragmentHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is created with id 200 and this fragment's callback, and its view becomes the
        // fragment's root. onActivityCreated depends on uiFrame being a CancelSignView.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(200, getActivity(), new CancelSignCallback());
        return uiFrame.getJkxView();
    }

    @Override
    protected void onResponse(int responseType, JkxResponseBase response) {
        // Message.obtain with a target takes a pooled message already aimed at fragmentHandler.
        // responseType passes through as what, so the listener can branch per request.
        Message msg = Message.obtain(fragmentHandler);
        msg.what = responseType;
        msg.obj = response;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int errorType, String errorMsg) {
        // Unlike the other callbacks, this builds a fresh Message. errorType is dropped and
        // replaced by cancelType.
        Message msg = new Message();
        msg.what = cancelType;
        msg.obj = errorMsg;
        fragmentHandler.sendMessage(msg);
    }

    @Override
    protected void onStatus(int statusType) {

    }

    @Override
    protected void onResult(int requestType, Object result) {
        // Results are posted exactly like responses, with requestType as what.
        Message msg = Message.obtain(fragmentHandler);
        msg.what = requestType;
        msg.obj = result;
        msg.sendToTarget();
    }


    class CancelSignCallback implements com.talsadex.client.uiframe.EventCallback {

        @Override
        public void onEvent2(int actionType, Object param) {
            BasePacket packet;
            switch (actionType) {
                case ACTION_CLOSE: {
                    JkxContentActivity activity = (JkxContentActivity) getActivity();
                    activity.finishIfNoFragment();
                }
                break;
                case ACTION_UPDATE_TIME_SLOT: {
                    TimeSlot timeSlot = (TimeSlot) param;
                    // The TimeSlot comes from the view as param; a param of another type throws
                    // ClassCastException.
                    packet = NetClient.getInstance(getActivity()).updateTimeSlot(getCallback(), timeSlot);
                    sendNetRequest(packet, false);
                }
                break;
                case ACTION_CANCEL_FAMILY: {
                    AddFamilyRequest addFamilyRequest = (AddFamilyRequest) param;
                    packet = NetClient.getInstance(getActivity()).submitFamilyRequest(getCallback(), addFamilyRequest);
                    sendNetRequest(packet, false);
                }
                break;
                case ACTION_CANCEL_SIGN: {
                    RequestHeader request=(RequestHeader)param;
                    packet = NetClient.getInstance(getActivity()).cancelSign(getCallback(), request);
                    // Only this case sets a target class, and it does so after building the packet
                    // and before sending it.
                    setTargetClass(JkxCancelSignResponse.class);
                    sendNetRequest(packet, false);
                    // The break sits inside the braces here, unlike the other cases, but control
                    // flow is the same.
                    break;
                }
                case ACTION_SHOW_FRAGMENT: {
                    Bundle bundle = (Bundle) param;
                    JkxContentActivity activity = (JkxContentActivity) getActivity();
                    activity.showFragment(83, bundle);
                }
                break;
                case ACTION_SAVE_DOCTOR_ID:
                    JkxSignRecordResponse record = (JkxSignRecordResponse) param;
                    // Stores the record's doctor id under Twodimcode_doctorID in the
                    // zhuanzhenHospital preferences, then shows fragment 84.
                    // JkxSignDoctorDetailsFragment reads this key and clears it once used.
                    SharedPreferences sp=getActivity().getApplicationContext().getSharedPreferences("zhuanzhenHospital",Context.MODE_PRIVATE);//得到SharedPreferences对象
                    SharedPreferences.Editor editor =sp.edit();//得到editor对象
                    editor.putString("Twodimcode_doctorID",record.getDOCTOR_ID());
                    // commit writes synchronously, so the id is stored before the next fragment is
                    // shown.
                    editor.commit();//提交数据
                    JkxContentActivity activity = (JkxContentActivity) getActivity();
                    activity.showFragment(84,null);
                    break;
                default:
                    break;
            }
        }

    }
}
