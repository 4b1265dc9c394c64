/*
 * Shows the start screen for adding a bracelet, with a back button and an add-device button.
 * Pressing add first checks Bluetooth. With no adapter it shows a toast; with Bluetooth off it
 * asks the system to enable it. Only when Bluetooth is already on does it report event 2 to the
 * EventCallback, so the caller can begin searching.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * 搜索手环View
 * */
public class BraceletSearchView extends BaseView implements View.OnClickListener {

    /**
     * 添加设备按钮
     * */
    private Button addDeviceButton;

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_search_bracelet_device, null);
	}

	public BraceletSearchView(Context context, EventCallback callback) {
		super(context, callback);
	}

	private void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(mContext.getResources().getString(R.string.bracelet_management));
	}
	
	/**
	 * 搜索手环
	 * */
	private void initAddDeviceButton() {
		// Kept as a field, but only used here to register this view as its click listener.
		addDeviceButton = (Button) mJkxView.findViewById(R.id.add_device);
		addDeviceButton.setOnClickListener(this);
	}

	public void showBabyInfo(JkxBabyInfoResponse response) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			// Back is reported as event 1 with no data, the same code the sibling bracelet views
			// use.
			mEventCallBack.onEvent2(1, null);
			break;

		case R.id.add_device:
		    // 打开蓝牙连接
	        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_find_bluetooth), Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    ((Activity) mContext).startActivityForResult(intent, 6);
                } else {
                    // Reached only when an adapter exists and is already enabled.
                    mEventCallBack.onEvent2(2, null);
                }
            }
			break;
		}
	}

	public void bindTitleHandler(Handler handler) {
		ViewHandlerUtil.attachHandler(mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initAddDeviceButton();
	}

}
