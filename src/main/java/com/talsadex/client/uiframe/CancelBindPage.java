/*
 * Shows one resident's device binding and turns a tap on the cancel button into an unbind request
 * for the page's event callback. initJkxData first wires the title bar and looks up the detail
 * text views. showBindInfo then fills those views and keeps the response, and the cancel button
 * builds an ItemIdOnlyRequest from the kept response's ID. Taps reach the callback as code 1 for
 * the title's left button and code 2, with the request, for the cancel button.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.ItemIdOnlyRequest;
import com.talsadex.client.rsp.obj.JkxQueryBindResponse;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

public class CancelBindPage extends BaseView implements View.OnClickListener {
	private TextView nameView, sexView, ageView, idView, phoneView, receiverView, deviceView, bindTimeView;
	/**
	 * Last response passed to showBindInfo; the cancel request reads its ID, so showBindInfo must
	 * run before the cancel button is tapped.
	 */
	private JkxQueryBindResponse bindInfo;

	public CancelBindPage(Context context, EventCallback callback) {
		super(context, callback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_cancel_bind_device, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	public void setTitleHandler(Handler mhandler) {
		ViewHandlerUtil.bindHandler(mJkxView.findViewById(R.id.jkx_title_center), mhandler);
	}

	private void initViews() {
		nameView = (TextView) mJkxView.findViewById(R.id.juminName);
		sexView = (TextView) mJkxView.findViewById(R.id.sex);
		ageView = (TextView) mJkxView.findViewById(R.id.age);
		idView = (TextView) mJkxView.findViewById(R.id.SFcode);
		phoneView = (TextView) mJkxView.findViewById(R.id.telephone);
		receiverView = (TextView) mJkxView.findViewById(R.id.ReceiveMan);
		deviceView = (TextView) mJkxView.findViewById(R.id.DeviceCode);
		bindTimeView = (TextView) mJkxView.findViewById(R.id.BindTime);
	}

	/**
	 * SEX "1" selects the man string, any other non-null value selects the woman string, and null
	 * leaves the field blank. A non-null AGE such as "45" gets the resource suffix appended. ID
	 * and phone go through DateUtil formatters before display.
	 */
	public void showBindInfo(JkxQueryBindResponse bindInfo) {
		this.bindInfo = bindInfo;
		nameView.setText(bindInfo.getNAME());
		if (bindInfo.getSEX() != null) {
			if (bindInfo.getSEX().equals("1")) {
				sexView.setText(mContext.getResources().getString(R.string.man));
			} else {
				sexView.setText(mContext.getResources().getString(R.string.woman));
			}
		} else {
			sexView.setText("");
		}
		if (bindInfo.getAGE() != null) {
			ageView.setText(bindInfo.getAGE() + mContext.getResources().getString(R.string.sui));
		} else {
			ageView.setText("");
		}
		idView.setText(DateUtil.formatSfCode(bindInfo.getSFCODE()));
		phoneView.setText(DateUtil.formatPhone(bindInfo.getMOBILE()));
		receiverView.setText(bindInfo.getRECEIVE_NAME());
		deviceView.setText(bindInfo.getDEVICE_ID());
		bindTimeView.setText(bindInfo.getTIME());
	}

	/**
	 * Carries only the ID of the binding record stored by showBindInfo.
	 */
	public ItemIdOnlyRequest buildCancelRequest() {
		ItemIdOnlyRequest request = new ItemIdOnlyRequest();
		request.setId(bindInfo.getID());
		return request;
	}

	public void initTitleBar() {
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView titleTextView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleTextView.setText(mContext.getResources().getString(R.string.wise_bind));
		Button cancelBtn = (Button) mJkxView.findViewById(R.id.cancel_bind);
		cancelBtn.setOnClickListener(this);
	}

	/**
	 * Code 1 hands control back with no payload; code 2 passes a cancel request built at the
	 * moment of the tap.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.cancel_bind:
			ItemIdOnlyRequest require = this.buildCancelRequest();
			mEventCallBack.onEvent2(2, require);
			break;
		default:
			break;
		}
	}
}
