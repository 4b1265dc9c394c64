/*
 * Shows a blood sugar result passed in under the BloodSugar argument and routes the view's
 * actions. These actions close the screen, open the edit, record or home fragments, dispatch a
 * chart action, or delete the record. Deletion is the only network request sent from this class,
 * so onResponse always posts a fixed success string. Errors are posted with what 2 to the
 * SignDetailBloodSugarHandler listener.
 */
package com.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.Department;
import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.BloodSugarResultPage;

/**
 * 血糖记录
 */
public class JkxSignDetailBloodSugarFragment extends FragmentParent {

    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_SHOW_EDIT = 2;
    public static final int ACTION_SHOW_RECORD = 3;
    public static final int ACTION_GO_HOME = 4;
    public static final int ACTION_DELETE = 5;
    public static final int ACTION_DISPATCH_CHART = 6;

    /**
     * what codes used for posted messages; neither the request type nor the error type is
     * forwarded.
     */
    private final int responseWhat = 1;
    private final int errorWhat = 2;
    MessageHandlers.ListenerHandler fragmentHandler;
    MessageHandlers.MessageListener fragmentListener;

    public JkxSignDetailBloodSugarFragment() {
        fragmentListener = new SignDetailBloodSugarHandler(this);
        // Created in the constructor from the listener, so the handler is ready before the view
        // can trigger a delete.
        fragmentHandler = MessageHandlers.createWithListener(this, fragmentListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(115, getActivity(), new BloodSugarCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the argument is missing, response is null and bindResult receives null.
            JkxQueryBloodSugarResponse response = (JkxQueryBloodSugarResponse) bundle.getSerializable("BloodSugar");
            ((BloodSugarResultPage) uiFrame).bindResult(response);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onResponse(int requestType, JkxResponseBase response) {
        Message msg = Message.obtain(fragmentHandler);
        msg.what = responseWhat;
        msg.obj = getActivity().getResources().getString(R.string.reccord_deleted_success);
        msg.sendToTarget();
    }

    @Override
    protected void onError(int errorType, String errorMsg) {
        // Carries the raw error text under errorWhat.
        Message msg = Message.obtain(fragmentHandler);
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


    class BloodSugarCallback implements com.talsadex.client.uiframe.EventCallback {

        @Override
        public void onEvent2(int actionType, Object param) {
            BasePacket packet;
            JkxContentActivity activity;
            switch (actionType) {
                case ACTION_CLOSE:
                    activity = (JkxContentActivity) getActivity();
                    activity.finishIfNoFragment();
                    break;
                case ACTION_SHOW_EDIT:
                    Bundle bundle = (Bundle) param;
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(100, bundle);
                    break;
                case ACTION_DELETE:
                    // The view must pass a Department here; it is the only input given to
                    // deleteBloodSugar.
                    Department department = (Department) param;
                    packet = NetClient.getInstance(getActivity()).deleteBloodSugar(getCallback(), department);
                    sendNetRequest(packet, false);

                    // The flag is written right after the request is sent, without waiting for its
                    // reply. This is the same zhuanzhenHospital preferences file the other
                    // fragments use.
                    SharedPreferences sp = getActivity().getSharedPreferences("zhuanzhenHospital", Context.MODE_PRIVATE);//得到SharedPreferences对象
                    SharedPreferences.Editor editor = sp.edit();//得到editor对象
                    editor.putString("IfBloodSugarListRefresh", "DELETE");
                    editor.commit();
                    break;
                case ACTION_GO_HOME:
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(108, null);
                    break;
                case ACTION_DISPATCH_CHART:
                    Bundle b = (Bundle) param;
                    ((JkxContentActivity) getActivity()).dispatchAction(997, 82, b);
                    break;
                case ACTION_SHOW_RECORD:
                    // Reuses the bundle variable declared in the ACTION_SHOW_EDIT case, since both
                    // share the switch's scope.
                    bundle = (Bundle) param;
                    activity = (JkxContentActivity) getActivity();
                    activity.showFragment(171, bundle);
                    break;
                default:
                    break;
            }
        }

    }
}
