/*
 * Shows a department category list and saves the user's pick for a hospital-transfer flow. Setup
 * passes the arguments to the view and gives it the same handler that receives network replies.
 * DepartmentChildListener saves a chosen department to shared preferences and switches the
 * activity's fragment mode, closes on error, or requests the category list. Responses post under a
 * fixed code with the request code in arg1, errors use a second code, and results are ignored.
 */
package com.app.client.fragment;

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
import com.talsadex.client.request.obj.CategoryListRequest;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.DepartmentListView;
import com.talsadex.client.uiframe.EventCallback;

public class JkxDepartmentChildFragment extends FragmentParent {
    public static final int ACTION_SAVE_DEPARTMENT = 1;
    public static final int ACTION_ERROR = 2;
    public static final int ACTION_SUBMIT = 3;
    private final int defaultWhat = 1;
    private final int secondWhat = 2;
    /**
     * Kept as text and parsed only when a department is saved.
     */
    private String fragmentId;

    /**
     * A plain Handler subclass that receives network replies and is also handed to the view
     * through bindTitleHandler.
     */
    Handler handler = new DepartmentChildHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame()
                .create(132, getActivity(), new DepartmentChildListener());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, fragmentId stays null and the view reads no arguments, but it still
        // gets the handler.
        if (bundle != null) {
            fragmentId = bundle.getString("fragmentId");
            ((DepartmentListView) uiFrame).readArguments(bundle);
        }
        ((DepartmentListView) uiFrame).bindTitleHandler(handler);
    }

    class DepartmentChildListener implements EventCallback {

        @Override
        public void onEvent2(int what, Object obj) {
            switch (what) {
                case ACTION_SAVE_DEPARTMENT:
                    Bundle bundle = (Bundle) obj;
                    // Writes the mentName/mentID keys in the same preferences file as
                    // JkxDepartMentListFragment, here taken from BASEAGENCY_NAME and
                    // BASEAGENCY_ID.
                    SharedPreferences sps = getActivity().getSharedPreferences("zhuanzhenHospital", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editor = sps.edit();
                    editor.putString("mentName", bundle.getString("BASEAGENCY_NAME"));
                    editor.putString("mentID", bundle.getString("BASEAGENCY_ID"));
                    editor.commit();
                    // A missing fragmentId counts as 0, and a present one must parse as an int or
                    // Integer.parseInt throws. For example, "69" selects mode 69, while null or
                    // "12" selects mode 116.
                    int needFragmentId = fragmentId != null ? Integer.parseInt(fragmentId) : 0;
                    if (needFragmentId == 69) {
                        ((JkxContentActivity) getActivity()).setFragmentMode(69);
                    } else {
                        ((JkxContentActivity) getActivity()).setFragmentMode(116);
                    }
                    break;
                case ACTION_ERROR:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SUBMIT:
                    // obj must be a CategoryListRequest, and no target class is set before
                    // sending.
                    CategoryListRequest categoryListRequest = (CategoryListRequest) obj;
                    BasePacket packet = NetClient.getInstance(getActivity())
                            .getCategoryList(getCallback(), categoryListRequest);
                    sendNetRequest(packet, false);
                    break;
            }
        }
    }

    @Override
    protected void onResponse(int arg1, JkxResponseBase response) {
        // Every response posts under the fixed code 1 with the request code in arg1, so the
        // handler must read arg1 to tell requests apart.
        Message msg = Message.obtain(handler);
        msg.what = defaultWhat;
        msg.obj = response;
        msg.arg1 = arg1;
        msg.sendToTarget();
    }

    @Override
    protected void onError(int arg1, String errorMessage) {
        Message msg = Message.obtain(handler);
        // Errors post under code 2 and carry the message text as obj.
        msg.what = secondWhat;
        msg.obj = errorMessage;
        msg.sendToTarget();
    }

    /**
     * Status updates are dropped.
     */
    @Override
    protected void onStatus(int arg1) {
    }

    /**
     * Results are ignored, and nothing is posted to handler.
     */
    @Override
    protected void onResult(int arg1, Object result) {
    }
}
