/*
 * Drives the two-step phone rebind screen: the user first proves the current number, then verifies
 * and saves a new one. loadOldPhone reads the current number from the application helper, keeping
 * the raw value for requests and showing a masked copy. Send-code buttons open a confirmation
 * dialog whose RebindConfirmListener calls back into requestOldPhoneCode or requestNewPhoneCode,
 * and each of these sends a PhoneRebindRequest as event 2. Entered codes go out as event 3 for the
 * old number or event 4 for the new one. The caller then drives the countdown, button reset,
 * showChangePhoneView and saveNewPhoneAndContinue.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.UserInfo;
import com.talsadex.client.request.obj.PhoneRebindRequest;
import com.talsadex.client.request.obj.PhoneVerifyRequest;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.LoginInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.DateUtil;
import com.bramerel.client.tool.FormValidator;
import com.bramerel.client.tool.ToastUtil;
import com.talsadex.client.view.CustomAlertDialog;

public class RebindPhonePage extends BaseView implements View.OnClickListener {
	private TextView oldPhoneText;
	private EditText phoneInput;
	private Button checkoutNextButton,nextButton;
	private EditText checkoutCodeInput;
	private EditText codeInput;
	private LinearLayout eximPhoneLayout,changePhoneLayout,changeAfterLayout;
	/**
	 * Unmasked current number from loadOldPhone; the old-phone requests read it instead of the
	 * on-screen text, which holds only the masked form.
	 */
	private String phoneNumber;

	public RebindPhonePage(Context context, EventCallback eventCallBack) {
		super(context, eventCallBack);

	}

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(
				R.layout.jkx_rebind_phone_view, null);
	}

	@Override
	protected void initJkxData() {
		//创建标题栏
		initTitleBar();
		//绑定控件
		bindViews();

	}

	/**
	 * 监听点击事件
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jkx_title_left_btn :
				// The back button reports event 1 with no payload.
				mEventCallBack.onEvent2(1, null);
				break;
			case R.id.checkout_identity://验证码输入页面点击下一步验证原手机
				verifyOldPhoneCode();
				break;
			case R.id.commit://得到新手机验证码点击下一步验证新手机
				verifyNewPhoneCode();
				break;
			case R.id.checkout_nextstep://得到原手机验证码
			case R.id.nextstep://得到新手机验证码
				// Both send-code buttons only open a confirmation dialog; the view is passed along
				// so the dialog listener can tell which code to request.
				confirmSendCode(v);
				break;
		}
	}
	
	/**
	 * 得到原手机验证码
	 */
	public void requestOldPhoneCode(){
		String phone = phoneNumber;
		String error = FormValidator.validatePhone(phone);
		if (error != null) {
			ToastUtil.show(mContext, error, Toast.LENGTH_SHORT);
			return;
		}
		String timeString=DateFormatUtil.format(3);
		PhoneRebindRequest body=new PhoneRebindRequest();
		body.setPhone(phone);
		body.setTimestamp(timeString);
		// Type "2" marks the old-number request; requestNewPhoneCode sends the same event 2 with
		// type "1".
		body.setType("2");
		mEventCallBack.onEvent2(2, body);		
	}
	
	/**
	 * 得到新手机验证码
	 */
	public void requestNewPhoneCode(){
		// 显示验证码布局
	 	((LinearLayout)(mJkxView.findViewById(R.id.commit_parent))).setVisibility(View.VISIBLE);
	 	((TextView)(mJkxView.findViewById(R.id.message))).setVisibility(View.VISIBLE);
	 	//判断手机号是否正确
		String phone = phoneInput.getText().toString().trim();
		// The code entry row and message are already shown above, before this check, so they stay
		// visible even when the number is rejected.
		String error = FormValidator.validatePhone(phone);
		if (error != null) {
			ToastUtil.show(mContext, error, Toast.LENGTH_SHORT);
			return;
		}
		//获取时间戳
		String timeString=DateFormatUtil.format(3);
		PhoneRebindRequest body=new PhoneRebindRequest();
		body.setPhone(phone);
		body.setTimestamp(timeString);
		body.setType("1");
		mEventCallBack.onEvent2(2, body);
	}
	
	/**
	 * 验证原手机验证码
	 */
	public void verifyOldPhoneCode(){
		String phone=phoneNumber;
		String code=checkoutCodeInput.getText().toString().trim();
		// Only an empty or all-blank entry is caught here; any other text is sent as it is.
		if (code == null || code.length() < 1) {
			ToastUtil.show(mContext, mContext.getResources().getString(
					R.string.vertify_code_not_empty), Toast.LENGTH_SHORT);
			return;
		}
		PhoneVerifyRequest body = new PhoneVerifyRequest();
		body.setPhone(phone);
		body.setCode(code);
		// Event 3 carries the old number with its code; verifyNewPhoneCode uses event 4 for the
		// new one.
		mEventCallBack.onEvent2(3, body);
	}
	
	/**
	 * 验证新手机验证码
	 */
	public void verifyNewPhoneCode(){
		// The new number is read again from the input, so editing it after requesting a code
		// changes what gets verified.
		String phone = phoneInput.getText().toString().trim();
		String code=codeInput.getText().toString().trim();
		if (code == null || code.length() < 1) {
			ToastUtil.show(mContext, mContext.getResources().getString(
					R.string.vertify_code_not_empty), Toast.LENGTH_SHORT);
			return;
		}
		PhoneVerifyRequest body = new PhoneVerifyRequest();
		body.setPhone(phone);
		body.setCode(code);
		mEventCallBack.onEvent2(4, body);
	}
	
	/**
	 * 设置得到原手机验证码页面按钮倒计时
	 * @param time
	 */
	public void setCheckoutCountdown(String time){
		// The old-number button appends an "s" to the given value, while setNextCountdown shows
		// the value as given.
		checkoutNextButton.setText(time+"s");
	}
	
	/**
	 * 设置得到新手机验证码页面倒计时
	 * @param time
	 */
	public void setNextCountdown(String time){
		nextButton.setText(time);
	}
	
	/**
	 * 禁用原手机获取验证码按钮
	 */
	public void disableCheckoutButton(){
		// setClickable(false) only makes the button ignore taps; the reset methods below make the
		// buttons clickable again and restore the re-get label.
		checkoutNextButton.setClickable(false);
	}
	
	/**
	 * 禁用新手机获取验证码按钮
	 */
	public void disableNextButton(){
		nextButton.setClickable(false);
	}
	
	/**
	 * 重置原手机得到验证码按钮
	 */
	public void resetCheckoutButton(){
		checkoutCodeInput.setHint(R.string.regist_verification_code);
		checkoutNextButton.setText(R.string.regist_re_get_verification_code);
		checkoutNextButton.setClickable(true);
	}
	
	/**
	 * 重置新手机得到验证码按钮
	 */
	public void resetNextButton(){
		codeInput.setHint(R.string.regist_verification_code);
		nextButton.setText(R.string.regist_re_get_verification_code);
		nextButton.setClickable(true);
	}
	
	/**
	 * The local old_iphone view receives the field's masked text, so it shows the same masked
	 * number that loadOldPhone set.
	 */
	public void showChangePhoneView(){
		eximPhoneLayout.setVisibility(View.GONE);
		changePhoneLayout.setVisibility(View.VISIBLE);
		TextView oldPhoneText=((TextView)mJkxView.findViewById(R.id.old_iphone));
		oldPhoneText.setText(this.oldPhoneText.getText().toString().trim());
	}
	
	/**
	 * 保存新手机号码
	 */
	public void saveNewPhoneAndContinue(){
		//修改应用内部存储中手机号
		if (phoneInput != null && phoneInput.getText().toString().trim().length() == 11) {
			((JkxApp)((Activity)mContext).getApplication()).getHelper().phone=phoneInput.getText().toString().trim();
			//更新本地存储中手机号
			LoginInfo info=new LoginInfo();
			// Reached only when the trimmed input is exactly 11 characters. The app helper's phone
			// is updated just above, and the login cache entry under "key_login" is replaced with
			// a new LoginInfo holding just this user name.
			info.setUserName(phoneInput.getText().toString().trim());
			CacheRecord record=new CacheRecord();
			record.setKey("key_login");
			record.setValue(info);
			PrefsCache.getInstance(mContext).save(record);
		}
		//隐藏修改手机号视图，显示修改后视图
		changeAfterLayout.setVisibility(View.VISIBLE);
		// The view switch runs whether or not the number passed the length check.
		changePhoneLayout.setVisibility(View.GONE);
	}
	
	public void confirmSendCode(View v){
		// The button labels are ok then cancel; each dialog gets a new RebindConfirmListener that
		// holds the clicked view.
		CustomAlertDialog.show(mContext, 1, mContext.getResources().getString(R.string.confirm_to_send_message), mContext.getResources().getString(R.string.system_tip), new String[]{mContext.getResources().getString(R.string.ok),mContext.getResources().getString(R.string.cancel)}, new RebindConfirmListener(this, v));
	}
	
	/**
	 * Must run before the other methods, since it fills the view fields they use; initJkxData
	 * calls it after the title bar.
	 */
	public void bindViews(){
		//原手机部分
		oldPhoneText = ((TextView)(mJkxView.findViewById(R.id.checkout_phonenumber)));
		checkoutNextButton=(Button) mJkxView.findViewById(R.id.checkout_nextstep);
		checkoutNextButton.setOnClickListener(this);
		checkoutCodeInput=(EditText) mJkxView.findViewById(R.id.checkout_eidtcode);
		Button checkoutIdentity=(Button) mJkxView.findViewById(R.id.checkout_identity);
		checkoutIdentity.setOnClickListener(this);
		//新手机部分
		phoneInput = ((EditText)(mJkxView.findViewById(R.id.phonenumber)));
		codeInput=(EditText) mJkxView.findViewById(R.id.eidtcode);
		nextButton=(Button) mJkxView.findViewById(R.id.nextstep);
		nextButton.setOnClickListener(this);
		Button commit=(Button) mJkxView.findViewById(R.id.commit);
		commit.setOnClickListener(this);
		
		//外层布局控件
		eximPhoneLayout=(LinearLayout) mJkxView.findViewById(R.id.exim_phone);
		changePhoneLayout=(LinearLayout) mJkxView.findViewById(R.id.change_phone);
		changeAfterLayout=(LinearLayout) mJkxView.findViewById(R.id.change_after);
		
	}
	
	/**
	 * 初始化标题栏
	 * 
	 */
	@SuppressLint("NewApi")
	public void initTitleBar() {
		TextView titleText = (TextView) (mJkxView
				.findViewById(R.id.jkx_title_center));
		titleText.setText(R.string.rebind_phone_title);
		Button leftBackButton = (Button) (mJkxView
				.findViewById(R.id.jkx_title_left_btn));
		leftBackButton.setVisibility(View.VISIBLE);
		leftBackButton.setOnClickListener(this);
	}
	
	/**
	 * 从应用中获取手机号码
	 */
	public void loadOldPhone(){
		// Casts mContext to Activity, so the page has to be built with an Activity context.
		UserInfo info=((JkxApp)((Activity)mContext).getApplication()).getHelper();
		phoneNumber=info.phone;
		oldPhoneText.setText(DateUtil.maskPhone(info.phone));
	}
	
}
