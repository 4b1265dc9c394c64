/*
 * A health-card binding form: it finds its views, routes taps on the back button, area field,
 * send-code button and confirm button to onClick, and turns each tap into an onEvent2 call with a
 * numeric code (1 back, 2 bind request, 3 area picker, 4 SMS code request). The chosen area
 * arrives through setCardHolder and the phone number through setPhoneText, and both write into
 * views that bindViews looks up, so they must run after initJkxData. Requesting a code also starts
 * a background countdown whose CountdownHandler rewrites sendCodeButton.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.AreaInfo;
import com.talsadex.client.request.obj.HealthCardBindRequest;
import com.talsadex.client.request.obj.SmsCodeRequest;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

public class HealthCardBindPage extends BaseJkxFragment implements
		View.OnClickListener {

	private EditText nameInput, cardNoInput, codeInput, areaInput;
	private TextView phoneText;
	/**
	 * Package-private rather than private because CountdownHandler sets its text and enabled state
	 * directly.
	 */
	Button sendCodeButton;
	/**
	 * Null until setCardHolder runs; the confirm branch takes the area id from here, not from the
	 * area field's text.
	 */
	private AreaInfo cardHolder;

	public HealthCardBindPage(Context context, EventCallback listener) {
		super(context, listener);
	}

	/**
	 * The area field's text is what the confirm check tests, while the id that is sent comes from
	 * the stored cardHolder.
	 */
	public void setCardHolder(AreaInfo cardHolder) {
		this.cardHolder = cardHolder;
		areaInput.setText(this.cardHolder.getAreaName());
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_healthcard_bind_view, null);
	}

	@Override
	protected void initJkxData() {
		setupTitleBar();
		
		bindViews();
	}
	
	public void setPhoneText(String phone){
		phoneText.setText(phone);
	}
	
	private void setupTitleBar(){
		Button leftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		TextView centerTitle = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerTitle.setText("绑卡");
	}
	
	private void bindViews(){
		sendCodeButton = (Button) mJkxView.findViewById(R.id.getEurge);
		sendCodeButton.setOnClickListener(this);
		nameInput = (EditText) mJkxView.findViewById(R.id.name);
		cardNoInput = (EditText) mJkxView.findViewById(R.id.cardNo);
		phoneText = (TextView) mJkxView.findViewById(R.id.phone);
		codeInput = (EditText) mJkxView.findViewById(R.id.EurgeNo);
		areaInput = (EditText) mJkxView.findViewById(R.id.areaID);
		areaInput.setOnClickListener(this);
		Button confirmButton = (Button) mJkxView.findViewById(R.id.btn_OK);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		switch (vId) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;

		case R.id.btn_OK:

			// Checks run in order (name, card number, area, phone, code); the first field that is
			// blank after trimming shows its toast and returns, so nothing is sent.
			if (nameInput.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入居民姓名", Toast.LENGTH_SHORT).show();
				return;
			}
			if (cardNoInput.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入居民健康卡号", Toast.LENGTH_SHORT).show();
				return;
			}

			if (areaInput.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入居民区划", Toast.LENGTH_SHORT).show();
				return;
			}
			if (phoneText.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入居民手机号", Toast.LENGTH_SHORT).show();
				return;
			}

			if (codeInput.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			// Values reach the request's setters as written: area id, card number, phone,
			// verification code and name, with the total fixed at "1".
			HealthCardBindRequest invoice = new HealthCardBindRequest();
			invoice.setInvoiceItems(cardHolder.getAreaId().toString());
			invoice.setInvoiceTax(cardNoInput.getText().toString());
			invoice.setInvoiceNo(phoneText.getText().toString());
			invoice.setInvoiceDate(codeInput.getText().toString());
			invoice.setInvoiceBuyer(nameInput.getText().toString());
			invoice.setInvoiceTotal("1");
			mEventCallBack.onEvent2(2, invoice);
			break;

		case R.id.areaID:
			
			mEventCallBack.onEvent2(3, null);
			break;

		case R.id.getEurge:
			
			if (phoneText.getText().toString().trim().equals("")) {
				Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
			// A new handler is made on every tap on the UI thread, so its messages run there and
			// can touch the button; the countdown itself runs on a separate thread.
			final CountdownHandler handler1 = new CountdownHandler(this);
			new Thread(new CountdownRunnable(this, handler1)).start();

			// The nonce from generateCode(3), the phone text and type "2" go into the SMS request
			// sent as event 4, right after the countdown starts.
			String nonce=DateFormatUtil.generateCode(3);
			SmsCodeRequest phoneRebindRequest = new SmsCodeRequest();
			phoneRebindRequest.setPhone(phoneText.getText().toString());
			phoneRebindRequest.setNonce(nonce);
			phoneRebindRequest.setType("2");
			mEventCallBack.onEvent2(4, phoneRebindRequest);
			break;
		}
	}
	
	public void attachHandler(Handler handler){
		ViewHandlerUtil.attachHandler(
				mJkxView.findViewById(R.id.jkx_title_center), handler);
	}
}
