/*
 * Builds the screen shown when no bracelet device was found. It inflates its layout and wires the
 * title bar's back button and a retry button to one click handler. Clicks are not acted on here
 * but reported to the owning EventCallback as numbered events through onEvent2, so the caller
 * decides what going back or searching again means.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 搜索手环设备失败
 * */
public class BraceletFailView extends BaseView implements View.OnClickListener {

    @Override
    protected void createJkxLayout() {
        // The layout is inflated without a parent. mJkxView must hold it before initTitleBar or
        // bindTitleHandler look up views, since both dereference it.
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.jkx_search_bracelet_device_fail, null);
    }

    public BraceletFailView(Context context, EventCallback callback) {
        super(context, callback);
    }

    private void initTitleBar() {
        Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        title.setText("手环设备管理");

        Button re_search_device = (Button) mJkxView.findViewById(R.id.re_search_device);
        re_search_device.setOnClickListener(this);
    }

    private void initPlaceholder() {
    }

    public void showBabyInfo(JkxBabyInfoResponse response) {
    }

    @Override
    public void onClick(View v) {
        // Event 1 means back and event 2 means search again; neither carries data.
        switch (v.getId()) {
        case R.id.jkx_title_left_btn:
            mEventCallBack.onEvent2(1, null);
            break;
        case R.id.re_search_device:
            mEventCallBack.onEvent2(2, null);
            break;
        }
    }

    public void bindTitleHandler(Handler handler) {
        // Passes the title view and the given Handler to ViewHandlerUtil.attachHandler, so it must
        // be called after the layout is inflated.
        ViewHandlerUtil.attachHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
    }

    @Override
    protected void initJkxData() {
        initTitleBar();
        initPlaceholder();
    }

}
