/*
 * Screen where the user enters height and weight and submits them through the event callback.
 * After the layout is inflated into mJkxView, initJkxData binds the title bar and both inputs, and
 * setUserInfo can then pre-fill them. Pressing OK checks that both fields are non-blank and sends
 * a BodyRequest with code 2. The back button sends code 1 with no payload.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.BodyRequest;
import com.talsadex.client.rsp.obj.JkxBabyInfoResponse;
import com.bramerel.client.tool.ViewHandlerUtil;

public class PersonalInfoView
		extends
			BaseJkxFragment
		implements
			View.OnClickListener {

	private EditText heightInput;
	private EditText weightInput;
	private Button okButton;

	/**
	 * Created in field initializers, so the listener and its handler exist as soon as the view is
	 * constructed.
	 */
	MessageHandlers.MessageListener messageCallback = new PersonalInfoMessageHandler(
			this);
	MessageHandlers.ListenerHandler messageHandler = MessageHandlers
			.createWithListener(this, messageCallback);

	public PersonalInfoView(Context ctx, EventCallback eventCallback) {
		super(ctx, eventCallback);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_bracelet_personal_info, null);
	}

	/**
	 * Needs bindViews to have run, since it writes into the two inputs; a null or empty value
	 * leaves its field as it is.
	 */
	public void setUserInfo(UserInfo user) {
		if (user.weight != null && !user.weight.equals(""))
			weightInput.setText(user.weight);
		if (user.height != null && !user.height.equals(""))
			heightInput.setText(user.height);
	}

	private void bindTitleBar() {
		Button btnBack = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);

		TextView titleView = (TextView) mJkxView
				.findViewById(R.id.jkx_title_center);
		titleView.setText(mContext.getResources().getString(R.string.personal_info));

	}

	private void bindViews() {
		heightInput = (EditText) mJkxView.findViewById(R.id.height);
		// The phone input type brings up the phone keypad, but the text is never parsed here.
		heightInput.setInputType(InputType.TYPE_CLASS_PHONE);
		weightInput = (EditText) mJkxView.findViewById(R.id.weight);
		weightInput.setInputType(InputType.TYPE_CLASS_PHONE);
		okButton = (Button) mJkxView.findViewById(R.id.btn_OK);
		okButton.setOnClickListener(this);

	}

	public void onBabyInfoResponse(JkxBabyInfoResponse response) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.jkx_title_left_btn :
				mEventCallBack.onEvent2(1, null);
				break;
			case R.id.btn_OK :
				// Blank or whitespace-only text counts as missing; height is checked first, so at
				// most one toast appears per tap.
				if (heightInput.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.input_height), Toast.LENGTH_SHORT)
							.show();
				} else if (weightInput.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getResources().getString(R.string.input_weight), Toast.LENGTH_SHORT)
							.show();
				} else {
					BodyRequest request = new BodyRequest();
					
					// The untrimmed text goes into the request, so surrounding spaces are kept.
					request.setHeight(heightInput.getText().toString());
					request.setWeight(weightInput.getText().toString());
					mEventCallBack.onEvent2(2,
							request);
				}
				break;
			default :
				break;
		}

	}

	public void bindHandler(Handler handler) {
		// Requires mJkxView to be inflated; the handler is attached to the title view.
		ViewHandlerUtil.setHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}

	@Override
	protected void initJkxData() {
		bindTitleBar();
		bindViews();
	}
}
