/*
 * Menu screen with three tappable rows and a back button. Each is reported to the callback as its
 * own event number with no payload; the view keeps no state and only dispatches.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;

/**
 * 家庭医生（旧版入口，81）：咨询医生、签约医生、我的二维码。
 * 事件：2 我的二维码，3 咨询医生，4 返回，5 签约医生。
 */
public class FamilyDoctorView extends BaseView implements View.OnClickListener {

	public FamilyDoctorView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_family_doctor_view, null);
	}

	@Override
	protected void initJkxData() {
		// The shared title bar's left button is shown here and wired as the back action.
		Button backButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		titleView.setText("家庭医生");
		// The three rows are plain layouts made clickable by this listener, and their ids decide
		// the event in onClick.
		LinearLayout chatLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_chat);
		LinearLayout signDoctorLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_sign_doctor);
		LinearLayout qrCodeLayout = (LinearLayout) mJkxView.findViewById(R.id.ly_twcode);
		chatLayout.setOnClickListener(this);
		signDoctorLayout.setOnClickListener(this);
		qrCodeLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids that are not handled fall to default and are ignored.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(4, null);
			break;
		case R.id.ly_twcode:
			mEventCallBack.onEvent2(2, null);
			break;
		case R.id.ly_chat:
			mEventCallBack.onEvent2(3, null);
			break;
		case R.id.ly_sign_doctor:
			mEventCallBack.onEvent2(5, null);
			break;
		default:
			break;
		}
	}
}
