/*
 * Shows the empty state of the smart bind screen: a title bar with a back button and a manual bind
 * button, plus a start bind area. initJkxData wires the texts and listeners. Each click becomes an
 * event with no payload: back is 1, start bind is 2 and the right title button is 3.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;

public class WiseBindEmptyPage extends BaseJkxFragment implements View.OnClickListener {

	public WiseBindEmptyPage(Context context, EventCallback cb) {
		super(context, cb);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_wise_bind_empty_view, null);
	}
	
	/**
	 * Attaches the handler to the title text view rather than to a button.
	 */
	public void bindHandler(Handler handler) {
		View titleTxt = mJkxView.findViewById(R.id.jkx_title_center);
		ViewHandlerUtil.attachHandler(titleTxt, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.jkx_title_right_btn:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.beginBind:
			mEventCallBack.onEvent2(2, null);
			break;
		}
	}

	private void initViews() {

		// The left button is hidden in the layout until it is made visible here, and the same
		// holds for the right button below.
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);

		TextView titleTxt = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		LinearLayout beginBind = (LinearLayout) mJkxView.findViewById(R.id.beginBind);
		beginBind.setOnClickListener(this);
		// The title and right button texts come from string resources, so they follow the device's
		// language setting.
		titleTxt.setText(mContext.getResources().getString(R.string.wise_bind));

		Button rightBtn = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		rightBtn.setText(mContext.getResources().getString(R.string.hand_bind));
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(this);
	}

	@Override
	protected void initJkxData() {
		initViews();
	}

}
