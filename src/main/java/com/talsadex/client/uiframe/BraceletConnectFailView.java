/*
 * Shows the screen for a failed bracelet connection. The base view inflates the layout through
 * createJkxLayout, then initJkxData wires the title bar and retry button and caches the two text
 * fields. showDevice fills in the device's name and MAC address. Taps go to the owner's callback
 * as event 1 for back and event 2 for searching again.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

public class BraceletConnectFailView extends BaseView implements View.OnClickListener {

	private TextView nameText;
	private TextView macText;

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_connect_bracelet_device_fail, null);
	}

	public BraceletConnectFailView(Context context, EventCallback newCB) {
		super(context, newCB);
	}

	private void bindButtons() {
		Button backBtn = (Button) mJkxView
				.findViewById(R.id.jkx_title_left_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView title = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		title.setText("手环设备管理");

		Button retry = (Button) mJkxView
				.findViewById(R.id.re_search_device);
		retry.setOnClickListener(this);
	}

	private void findViews() {
		nameText = (TextView) mJkxView.findViewById(R.id.name);
		macText = (TextView) mJkxView.findViewById(R.id.id);
	}

	/**
	 * initJkxData must have run first, because nameText and macText stay null until findViews
	 * assigns them. Both values are read from the response's device key.
	 */
	public void showDevice(JkxBraceletDeviceResponse device) {
		nameText.setText(device.getDevicekey().getName());
		macText.setText(device.getDevicekey().getMac());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.re_search_device:
			mEventCallBack.onEvent2(2,
					null);
			break;
		}
	}
	
	public void setTitleHandler(Handler titleHandler) {
		ViewHandlerUtil.attachTitleHandler(
				mJkxView.findViewById(R.id.jkx_title_center),
				titleHandler);

	}

	@Override
	protected void initJkxData() {
		bindButtons();
		findViews();
	}
}
