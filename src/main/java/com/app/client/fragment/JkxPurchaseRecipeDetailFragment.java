/*
 * Shows one prescription's detail view and links it to the network and the activity. The recipe id
 * comes from the "ID" argument and goes to the view, and the view's events either close the
 * screen, query the recipe detail, open fragment 207 or pass a shop location to the activity.
 * Replies go through a ListenerHandler whose listener is PurchaseRecipeDetailFragmentCallback.
 * Playback in the view is paused when the fragment is hidden, shown again or destroyed.
 */
package com.app.client.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsadex.client.JkxApp;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetClient;
import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxPurchaseRecipeDetailResponse;
import com.talsadex.client.rsp.obj.JkxResponseBase;
import com.talsadex.client.uiframe.EventCallback;
import com.talsadex.client.uiframe.PrescriptionDetailView;

import java.util.HashMap;

/**
 * Purchase Recipe Detail Fragment
 *
 */
public class JkxPurchaseRecipeDetailFragment extends FragmentParent {
    private final int firstType = 1;
    public static final int ACTION_LOAD = 0;
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_OPEN = 2;
    public static final int ACTION_MAP = 3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is created with RecipeDetailCallback, so the ACTION_* codes below are the
        // event types this view raises.
        uiFrame = ((JkxApp) getActivity().getApplication()).getUiFrame().createFrame(210, getActivity(), new RecipeDetailCallback());
        return uiFrame.getJkxView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are optional; if they exist but have no "ID" key, getString returns null
        // and setRecipeId receives null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String ids = bundle.getString("ID");
            ((PrescriptionDetailView) uiFrame).setRecipeId(ids);
        }

        ((PrescriptionDetailView) uiFrame).setTitleHandler(handler);
    }

    class RecipeDetailCallback implements EventCallback {
        @Override
        public void onEvent2(int type, Object event) {
            switch (type) {
                // ACTION_LOAD (0) only asks the activity to finish when no fragment remains.
                case ACTION_LOAD:
                    ((JkxContentActivity) getActivity()).finishIfNoFragment();
                    break;
                case ACTION_SHOW:
                    // ACTION_SHOW sends the ApplyPurchaseRequest as a recipe-detail query. The
                    // response class is set before sending, so the reply can be read as
                    // JkxPurchaseRecipeDetailResponse.
                    ApplyPurchaseRequest applyPurchase = (ApplyPurchaseRequest) event;
                    BasePacket basePacket = NetClient.getInstance(getActivity()).queryRecipeDetail(getCallback(), applyPurchase);
                    setTargetClass(JkxPurchaseRecipeDetailResponse.class);
                    sendNetRequest(basePacket, false);
                    break;
                case ACTION_OPEN:
                    Bundle bundle = (Bundle) event;
                    ((JkxContentActivity) getActivity()).showFragment(207, bundle);
                    break;
                case ACTION_MAP:
                    // This is an unchecked cast of the event to a map. The map is stored as
                    // Serializable under "Shop_LatLng" and handed to the activity as action 4, so
                    // every value in it must be serializable for the Bundle to hold it.
                    HashMap<String, Object> latLon = (HashMap<String, Object>) event;
                    Bundle bundleData = new Bundle();
                    bundleData.putSerializable("Shop_LatLng", latLon);
                    ((JkxContentActivity) getActivity()).handleAction(4, bundleData);
                    break;
            }
        }
    }

    /**
     * callbackListener is declared before handler because createWithListener reads it during field
     * initialisation; with the order swapped it would receive null.
     */
    MessageHandlers.MessageListener callbackListener = new PurchaseRecipeDetailFragmentCallback(this);
    MessageHandlers.ListenerHandler handler = MessageHandlers.createWithListener(this, callbackListener);

    @Override
    protected void onResponse(int state, JkxResponseBase resContentBase) {
        Message message = Message.obtain(handler);
        message.what = state;
        message.obj = resContentBase;
        message.sendToTarget();
    }

    @Override
    protected void onError(int type, String error) {
        // All errors share what code 1, whatever the request type.
        Message message = Message.obtain(handler);
        message.what = firstType;
        message.obj = error;
        message.sendToTarget();
    }

    @Override
    protected void onStatus(int state) {

    }

    @Override
    protected void onResult(int type, Object result) {
        // Results are posted the same way as responses, keyed by type.
        Message message = Message.obtain(handler);
        message.what = type;
        message.obj = result;
        message.sendToTarget();
    }

    @Override
    public void onDestroy() {
        // Playback is paused after super.onDestroy, so the view is told to stop when the fragment
        // goes away.
        super.onDestroy();
        ((PrescriptionDetailView) uiFrame).pausePlayback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Playback is paused on every visibility change, whether hidden is true or false.
        super.onHiddenChanged(hidden);
        ((PrescriptionDetailView) uiFrame).pausePlayback();
    }
}
