/*
 * Form that changes the signed-in user's password and reports every outcome to its host through
 * numbered events instead of acting on its own. The host drives the flow. Submitting validates the
 * form and emits a request. If the session has expired, the host calls relogin and then
 * submitPassword, which resends the remembered request. On success the host calls
 * onPasswordModified, which updates the remembered credentials and closes the page.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsadex.client.JkxApp;
import com.talsadex.client.R;
import com.talsadex.client.request.obj.Employee;
import com.talsadex.client.request.obj.Session;
import com.talsadex.client.storage.CacheRecord;
import com.talsadex.client.storage.LoginInfo;
import com.talsadex.client.storage.PrefsCache;
import com.bramerel.client.tool.DateFormatUtil;

/**
 * 修改密码（fragment 33）。事件：1 返回，2 提交修改（Session），3 提示文字（String），
 * 4 重新登录（Employee，session 过期时由 handler 调 relogin）。
 */
public class ModifyPasswordView extends BaseJkxFragment implements View.OnClickListener {

	/**
	 * Set in bindViews. onPasswordModified reads newPasswordInput again after the server accepts
	 * the change, so its text must still be the value that was submitted.
	 */
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText againPasswordInput;

	/**
	 * 最近一次提交的请求；重新登录拿到新 session 后 submitPassword 再发一次。
	 */
	private Session pendingRequest;

	public ModifyPasswordView(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		// Inflated with a null root, so the root element's layout params are not resolved against
		// a parent; the SuppressLint above silences that warning.
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_modify_password_view, null);
	}

	@Override
	protected void initJkxData() {
		// Both steps look up views in mJkxView, so createJkxLayout must already have inflated it.
		initTitleBar();
		bindViews();
	}

	/** 初始化标题栏 */
	public void initTitleBar() {
		// The left title button becomes the back button; its clicks reach onClick, which sends
		// event 1.
		Button leftButton = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		TextView title = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
		title.setText("修改密码");
	}

	public void bindViews() {
		oldPasswordInput = (EditText) mJkxView.findViewById(R.id.modify_old_password);
		newPasswordInput = (EditText) mJkxView.findViewById(R.id.modify_new_password);
		againPasswordInput = (EditText) mJkxView.findViewById(R.id.modify_again_password);
		Button submit = (Button) mJkxView.findViewById(R.id.modify_submit);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by view id; only the back button and the submit button register
		// this listener.
		switch (v.getId()) {
		case R.id.jkx_title_left_btn:
			mEventCallBack.onEvent2(1, null);
			break;
		case R.id.modify_submit:
			modifyPassword();
			break;
		default:
			break;
		}
	}

	/**
	 * 检查输入后提交：原密码、新密码、确认密码都不能为空，新密码两次要一致。密码和登录时一样先摘要再发。
	 */
	public void modifyPassword() {
		// Each field is trimmed, so input made only of spaces counts as empty. The checks run in
		// order and stop at the first failure, so only one message appears. For example, old
		// "abc", new "x1" and again "x2" yields only the confirm_password_wrong message, and
		// nothing is sent.
		String oldPassword = oldPasswordInput.getText().toString().trim();
		if (oldPassword.length() == 0) {
			mEventCallBack.onEvent2(3, "原密码不能为空");
			return;
		}
		String newPassword = newPasswordInput.getText().toString().trim();
		if (newPassword.length() == 0) {
			mEventCallBack.onEvent2(3, mContext.getResources().getString(R.string.password_not_empty));
			return;
		}
		String againPassword = againPasswordInput.getText().toString().trim();
		if (againPassword.length() == 0) {
			mEventCallBack.onEvent2(3, mContext.getResources().getString(R.string.confirm_password_not_empty));
			return;
		}
		// Compared after trimming, so "pw " and "pw" count as equal.
		if (!newPassword.equals(againPassword)) {
			mEventCallBack.onEvent2(3, mContext.getResources().getString(R.string.confirm_password_wrong));
			return;
		}
		// Only the formatted values go into the request; the new password as typed stays in its
		// field.
		Session request = new Session();
		request.setOldPassword(DateFormatUtil.format(oldPassword));
		request.setNewPassword(DateFormatUtil.format(newPassword));
		// Kept before sending so that submitPassword can resend this same object after a relogin.
		pendingRequest = request;
		mEventCallBack.onEvent2(2, request);
	}

	/**
	 * 重新登录成功后再次提交上一次的请求；还没有提交过时按表单重新提交。
	 */
	public void submitPassword() {
		// Without a remembered request this re-runs the checks, which may end in a message instead
		// of a request.
		if (pendingRequest == null) {
			modifyPassword();
		} else {
			mEventCallBack.onEvent2(2, pendingRequest);
		}
	}

	/**
	 * session 过期：用保存的账号重新登录（104），回来后 handler 调 submitPassword。
	 */
	public void relogin(Employee employee) {
		mEventCallBack.onEvent2(4, employee);
	}

	/**
	 * 修改成功：记住的密码换成新密码，之后的自动重新登录用新密码；提示后关闭页面。
	 */
	public void onPasswordModified() {
		// The value stored is the trimmed field text, not the formatted value held in
		// pendingRequest.
		String newPassword = newPasswordInput.getText().toString().trim();
		((JkxApp) mContext.getApplicationContext()).getHelper().password = newPassword;
		PrefsCache cache = PrefsCache.getInstance(mContext);
		LoginInfo loginInfo = (LoginInfo) cache.load("key_login");
		// The saved login record is rewritten only when it already holds a password, so a record
		// saved without one stays without one.
		if (loginInfo.getPassword() != null) {
			loginInfo.setPassword(newPassword);
			// A new record under the same "key_login" key replaces the saved login info.
			CacheRecord record = new CacheRecord();
			record.setKey("key_login");
			record.setValue(loginInfo);
			cache.save(record);
		}
		// Cleared so that a later submitPassword re-reads the form instead of resending the
		// finished request.
		pendingRequest = null;
		mEventCallBack.onEvent2(3, "密码修改成功");
		mEventCallBack.onEvent2(1, null);
	}
}
