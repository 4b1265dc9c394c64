/*
 * Splash page whose only logic is two update prompts. Both prompts use CustomAlertDialog type 1,
 * and button handling is handed to ConfirmTextCallback or RetryTextCallback, each given this page
 * and the download address.
 */
package com.talsadex.client.uiframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import com.talsadex.client.R;
import com.talsadex.client.view.CustomAlertDialog;

/**
 * 启动页（fragment 42）：只显示启动图。版本检查发现新版本时，JkxWelcomeFragment 调
 * showUpdateDialog 或 showForceUpdateDialog，用户的选择按 JkxWelcomeFragment 的事件号交回：
 * 1 后台下载并继续，2 继续，3 退出，4 后台下载并退出；1 和 4 带下载地址。
 */
public class WelcomePage extends BaseJkxFragment {

	public WelcomePage(Context context, EventCallback eventCallback) {
		super(context, eventCallback);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void createJkxLayout() {
		mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_welcome_view, null);
	}

	@Override
	protected void initJkxData() {
	}

	/**
	 * 可选更新：“立即更新”在后台下载并继续启动（事件 1），“以后再说”直接继续（事件 2）。
	 */
	public void showUpdateDialog(String updateUrl, String updateInfo) {
		String[] buttons = { "立即更新", "以后再说" };
		// With type 1, buttons[0] maps to confirm and buttons[1] to cancel. The dialog is not
		// cancelable, so the user must pick one of the two buttons.
		CustomAlertDialog.show(mContext, 1, updateInfo, "发现新版本", buttons,
				new ConfirmTextCallback(this, updateUrl));
	}

	/**
	 * 重大更新：必须更新才能使用。“立即更新”在后台下载并退出（事件 4），“退出”直接退出（事件 3）。
	 */
	public void showForceUpdateDialog(String updateUrl, String updateInfo) {
		String[] buttons = { "立即更新", "退出" };
		CustomAlertDialog.show(mContext, 1, updateInfo, "重大更新", buttons,
				new RetryTextCallback(this, updateUrl));
	}
}
