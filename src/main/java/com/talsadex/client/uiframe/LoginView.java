/*
 * Login screen. It checks the account, the optional ID-card number and the password, packs them
 * with the push token into an Employee, and hands that to the event callback. saveLogin and
 * restoreSavedLogin keep the entered values under the preference key "key_login", storing the
 * password only when the remember box is ticked. initJkxData must run first, because bindViews
 * assigns the input fields that every other method reads. Every navigation choice is reported as
 * an event code: 1 login, 2 find password, 3 register, 4 back.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.LoginInfo;
import com.talsadex.client.storage.PrefsCache;
import com.talsadex.client.request.obj.Employee;
import com.bramerel.client.tool.DateFormatUtil;
import com.bramerel.client.tool.IdCardValidator;
import com.bramerel.client.tool.ToastUtil;
import com.tencent.android.tpush.XGPushConfig;

import java.text.ParseException;

/**
 * @description   登陆视图
 */
@SuppressLint("InflateParams")
public class LoginView extends BaseJkxFragment implements View.OnClickListener{
 	private CheckBox rememberCheckBox;
 	private Button leftButton;
	private EditText accountInput;
	private EditText idCardInput;
	private EditText passwordInput;

	public LoginView(Context mContext,EventCallback callBack) {
		super(mContext,callBack);
	} 

	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_login_view, null);	
	}

	@Override
	protected void initJkxData() {
		initTitleBar();
		bindViews();
	}

	@Override
	public void onClick(View v) {
		// Clicks are routed by view id to callback event codes, so each button must have had this
		// view set as its listener in bindViews or initTitleBar.
		switch (v.getId()) {
			case R.id.login_entry:
				login();
				break;
			case R.id.login_find_password:
				mEventCallBack.onEvent2(2, null);
				break;
			case R.id.jkx_title_left_btn:
				mEventCallBack.onEvent2(4, null);
				break;
			case R.id.jkx_title_right_btn:
				mEventCallBack.onEvent2(3, null);
			// The register case has no break, but it only falls into default, which does nothing
			// more.
			default:
				break;
		}
	}

	public void login() {	
		String account = accountInput.getText().toString().trim();
		// Trimming runs before the length test, so an account made only of spaces is rejected as
		// empty.
		if(account == null || account.length()==0){
			ToastUtil.show(mContext,mContext.getResources().getString(R.string.username_not_empty), Toast.LENGTH_SHORT);
			return;
		}
		String idCard = idCardInput.getText().toString().trim();
		// The ID-card number is optional. It is validated only when something was typed, and a
		// non-empty string from the validator counts as a format error.
		if(idCard != null && idCard.length()!=0){
			try {
				if (!"".equals(IdCardValidator.check(idCard))) {
					ToastUtil.show(mContext,mContext.getResources().getString(R.string.sf_card_format_wrong), Toast.LENGTH_SHORT);
					return;
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		}
		String password = passwordInput.getText().toString().trim();
		if(password == null || password.length()==0){
			ToastUtil.show(mContext,mContext.getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT);
			return;
		}
		// The trimmed password is passed through DateFormatUtil.format, and that result, not the
		// raw text, is what goes into the Employee.
		password=DateFormatUtil.format(password);
 		Employee e = new Employee();
		e.setEmployeeName(account);
		e.setEmployeeId(idCard);
		e.setEmployeeRole(password);
		e.setEmployeeNote("1");
		e.setEmployeeShift(XGPushConfig.getToken(mContext));
		TelephonyManager tm =(TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
   	    tm.getDeviceId(); 
		// Event 1 carries the filled Employee, holding the account, the ID card, the formatted
		// password, the fixed value "1" and the push token.
		mEventCallBack.onEvent2(1, e);
	}

	/**
	 * @description 填充账号、身份证号和密码
	 */
	public void fillAccount(String name,String id,String password){
		// Fields are only filled when all three values are non-null. If any one is null, all three
		// inputs keep what they held.
		if(name!=null&&id!=null&&password!=null){
			accountInput.setText(name.trim());
			idCardInput.setText(id.trim());
			passwordInput.setText(password.trim());
		}
	}
	public void bindViews() {
		accountInput = (EditText) mJkxView.findViewById(R.id.edit_account);
		idCardInput= (EditText) mJkxView.findViewById(R.id.edit_account2);
		passwordInput = (EditText) mJkxView.findViewById(R.id.edit_password);
		rememberCheckBox = (CheckBox) mJkxView.findViewById(R.id.login_remember_passwords);
		Button loginButton = (Button) mJkxView.findViewById(R.id.login_entry);
		TextView findPasswordView = (TextView) mJkxView.findViewById(R.id.login_find_password);
		leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findPasswordView.setOnClickListener(this);
	}
 	
	/** 初始化标题栏 */
	@SuppressLint("NewApi")
	public void initTitleBar() {
		TextView centerText=(TextView) mJkxView.findViewById(R.id.jkx_title_center);
		centerText.setText(R.string.public_title);
		Button rightBT = (Button) mJkxView.findViewById(R.id.jkx_title_right_btn);
		rightBT.setVisibility(View.VISIBLE);
		rightBT.setText(R.string.regist_regist);
		rightBT.setOnClickListener(this);
	}
	
	public void restoreSavedLogin(){
		PrefsCache cache = PrefsCache.getInstance(mContext);
		// Reads back the LoginInfo that saveLogin writes under the same key, so the two methods
		// must keep using "key_login".
		LoginInfo loginBean = (LoginInfo) cache.load("key_login");
		String username = loginBean.getUserName();
		if(username != null && username.length()>0 ){
			accountInput.setText(username.trim());
			accountInput.setSelection(accountInput.length());
		}
		
		idCardInput.setText(loginBean.getIdCard());
		passwordInput.setText(loginBean.getPassword());
		rememberCheckBox.setChecked(loginBean.getRemember());
	}
	public void saveLogin(){
		JkxApp app = ((JkxApp)mContext.getApplicationContext());
		String md5Code = passwordInput.getText().toString().trim();
		// The trimmed password is put on the app helper every time, whatever the remember box
		// says.
		app.getHelper().password =md5Code;
		LoginInfo loginBean = new LoginInfo();
		loginBean.setUserName(accountInput.getText().toString().trim());
		loginBean.setIdCard(idCardInput.getText().toString().trim());
		loginBean.setRemember(rememberCheckBox.isChecked());
		//若勾选了记住密码，则存入密码
		if(rememberCheckBox.isChecked()){
			// When the box is unticked, null is stored in place of the password. The next
			// restoreSavedLogin then sets the password field from that null value.
			loginBean.setPassword(passwordInput.getText().toString().trim());
		}else{
			loginBean.setPassword(null);
		}
		CacheRecord cache = new CacheRecord();
		cache.setKey("key_login");
		cache.setValue(loginBean);
		PrefsCache.getInstance(mContext).save(cache);
	}
	
	/**
	 * Only hides the button. Passing false does not make it visible again.
	 */
	public void hideLeftButton(Boolean hide){
		if(hide){
			leftButton.setVisibility(View.GONE);
		}
	}
}
