/*
 * Runs the reset-password form. It validates the phone, asks the host for a verification code,
 * checks the code and both password fields, then sends an Account to the host. Every action is
 * reported as a numbered event through mEventCallBack. The host drives the code button back
 * through setCodeCountdownText, setCodeEnabled, setCodeText and startCountdown, and reveals the
 * result with showSuccess. Views are found in initViews, which initJkxData runs, so the other
 * methods need it to have run first.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.request.obj.Account;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.FormValidator;
import com.bramerel.client.tool.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 */
public class FindPasswordPage extends BaseJkxFragment implements View.OnClickListener {
	/**
	 * successLayout holds the form and resultLayout holds the result; showSuccess swaps which one
	 * is visible.
	 */
	private LinearLayout successLayout, resultLayout;
	private EditText passwordEdit, confirmPasswordEdit, phoneEdit, codeEdit;
	private Button getCodeButton;

	public FindPasswordPage(Context context, EventCallback eventcallBack) {
		super(context, eventcallBack);
	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_find_password_view, null);
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.btn_getValidateCode:
			requestValidateCode();
			break;
		case R.id.find_submit:
			submitReset();
			break;
		case R.id.find_login_entry:
			goLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * 申请动态码
	 */
	public void requestValidateCode() {
		String phone = phoneEdit.getText().toString().trim();
		// A non-null result from FormValidator is a message to show the user; null means the phone
		// passed.
		String result = FormValidator.validate(phone);
		if (result != null) {
			ToastUtil.show(mContext, result, 0);
		} else {
			// The generated code and type "2" are sent with the phone in a PhoneRebindRequest as
			// event 3.
			String code = DateFormatUtil.generateCode(3);
			PhoneRebindRequest request = new PhoneRebindRequest();
			request.setPhone(phone);
			request.setCode(code);
			request.setType("2");
			mEventCallBack.onEvent2(3, request);
		}
	}

	/**
	 * 提交重置
	 */
	public void submitReset() {
		// The checks run in order and stop at the first failure: phone, code, password,
		// confirmation, then whether the two passwords match. Each failure shows its own message.
		String result = FormValidator.validate(phoneEdit.getText().toString().trim());
		if (result != null) {
			ToastUtil.show(mContext, result, 0);
			return;
		}
		String code = codeEdit.getText().toString().trim();
		// Text is trimmed first, so a field holding only spaces counts as empty.
		if (code == null || code.length() == 0) {
			ToastUtil.show(mContext, mContext.getResources().getString(R.string.verification_not_empty),
							0);
			return;
		}
		String password = passwordEdit.getText().toString().trim();
		if (password == null || password.length() == 0) {
			ToastUtil.show(mContext, mContext.getResources().getString(R.string.password_not_empty),
					0);
			return;
		}
		String confirmPassword = confirmPasswordEdit.getText().toString().trim();
		if (confirmPassword == null || confirmPassword.length() == 0) {
			ToastUtil.show(mContext, mContext.getResources()
					.getString(R.string.confirm_password_not_empty),
					0);
			return;
		}
		if (!password.equals(confirmPassword)) {
			ToastUtil.show(mContext, mContext.getResources()
					.getString(R.string.confirm_password_wrong),
					0);
		} else {
			// The Account carries the reset as follows: AccountId is the phone, AccountName is the
			// code, and AccountType is the confirmed password passed through
			// DateFormatUtil.format. It is sent as event 2.
			Account acc = new Account();
			acc.setAccountId(phoneEdit.getText().toString().trim());
			acc.setAccountName(code);
			acc.setAccountType(DateFormatUtil.format(confirmPassword));
			mEventCallBack.onEvent2(2, acc);
		}
	}
	
	/**
	 * 直接跳转到登录界面
	 */
	public void goLogin() {
		// The typed phone and password go to the host as event 4 under the keys "Account" and
		// "Password", with no validation.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Account", phoneEdit.getText().toString().trim());
		map.put("Password", passwordEdit.getText().toString().trim());
		mEventCallBack.onEvent2(4, map);
	}

	/**
	 * 更新按钮文本
	 * @param text
	 */
	public void setCodeCountdownText(String text){
		// Appends "s" to the text, so "60" shows as "60s".
		getCodeButton.setText(text+"s");
	}
	
	/**
	 * 设置获取动态码可选状态
	 */
	public void setCodeEnabled(boolean flag){
		// Only clickability changes; the button's enabled state is left alone.
		getCodeButton.setClickable(flag);
	}
	
	/**
	 * 显示重置密码结果
	 */
	public void showSuccess(){
		// Hides the form and shows the result layout.
		successLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.VISIBLE);
	}

	public void initViews() {
		successLayout = (LinearLayout)mJkxView.findViewById(R.id.find_layout_main);
		resultLayout = (LinearLayout)mJkxView.findViewById(R.id.find_success_layout);
		phoneEdit = (EditText) mJkxView.findViewById(R.id.find_phone);
		codeEdit = (EditText) mJkxView.findViewById(R.id.find_Validate_code);
		getCodeButton = (Button) mJkxView.findViewById(R.id.btn_getValidateCode);
		passwordEdit = (EditText) mJkxView.findViewById(R.id.find_password);
		confirmPasswordEdit = (EditText) mJkxView.findViewById(R.id.find_again_password);
		Button submit = (Button) mJkxView.findViewById(R.id.find_submit);
		Button entry = (Button) mJkxView.findViewById(R.id.find_login_entry);
		getCodeButton.setOnClickListener(this);
		submit.setOnClickListener(this);
		entry.setOnClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		Button titleLeftBtn = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleLeftBtn.setOnClickListener(this);
		// The left button uses a delete-style background but still fires event 1, the same as the
		// back button on other pages.
		titleLeftBtn.setBackgroundResource(R.drawable.bt_public_delete);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText(R.string.find_title);
	}

	/**
	 * 开始倒计时
	 */
	public void startCountdown() {
		// The button is made unclickable before event 5 asks the host to start counting;
		// setCodeEnabled(true) makes it clickable again.
		getCodeButton.setClickable(false);
		mEventCallBack.onEvent2(5, null);
	}

	/**
	 * 设置验证码按钮文本
	 * @param str
	 */
	public void setCodeText(String str) {
		getCodeButton.setText(str);
	}
}
