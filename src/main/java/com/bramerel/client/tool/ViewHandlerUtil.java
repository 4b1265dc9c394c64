/*
 * Holds one app-wide loading dialog in a static field. Many aliases open it through showLoading or
 * close it through dismissLoading, and opening a new dialog first closes the previous one. bind
 * and its aliases only send message 9000 to the given Handler. showSoftInput uses that Handler to
 * request the keyboard after a short delay.
 */
package com.bramerel.client.tool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 页面共用的加载框，以及页面把 Handler 挂到标题栏视图上（挂好即发 9000 开始加载）。
 * 加载框同一时刻只有一个：showLoading 一类方法打开它，dismissLoading 一类方法关掉它。
 */
public class ViewHandlerUtil {

	/** 当前的加载框，没打开过时为 null */
	public static LoadingDialog loadingDialog;

	private ViewHandlerUtil() {
	}

	/**
	 * 加载框：不能点外面关掉，按返回键由页面取消网络任务。
	 */
	public static class LoadingDialog extends ProgressDialog {

		public LoadingDialog(Context context) {
			super(context);
			setCanceledOnTouchOutside(false);
			setCancelable(false);
			// Indeterminate mode shows a spinner with no progress value.
			setIndeterminate(true);
			setMessage("正在加载...");
		}

		public void setLoadingText(String text) {
			setMessage(text);
		}
	}

	/**
	 * 打开加载框；已经开着时只保留一个。context 不是还在前台的 Activity 时只建对象不显示，
	 * 这样调用方随后设置文字也不会出错。
	 */
	public static void showLoading(Context context) {
		if (context == null) {
			return;
		}
		// Comparing the owner with the context stops a repeat call from the same page from
		// rebuilding a dialog that is already visible.
		if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == context) {
			return;
		}
		// A dialog owned by another page is closed and forgotten before the new one replaces it.
		dismissLoading();
		loadingDialog = new LoadingDialog(context);
		// A finishing Activity or a non-Activity context gets a dialog that is created but never
		// shown, so isLoading stays false even though the field is set.
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			loadingDialog.setOwnerActivity((Activity) context);
			loadingDialog.show();
		}
	}

	public static void showLoadingDialog(Context context) {
		showLoading(context);
	}

	public static void showProgress(Context context) {
		showLoading(context);
	}

	/** 开始定位前打开加载框，定位回来后由监听器关掉 */
	public static void init(Context context) {
		showLoading(context);
	}

	public static void prepare(Context context) {
		showLoading(context);
	}

	public static void prepareLocation(Context context) {
		showLoading(context);
	}

	/**
	 * Only opens the loading dialog, like the other aliases.
	 */
	public static void checkPermission(Context context) {
		showLoading(context);
	}

	/**
	 * 关掉加载框；没开着时什么也不做。
	 */
	public static void dismissLoading() {
		if (loadingDialog != null) {
			try {
				// Only a showing dialog is dismissed; one that was never shown is simply dropped.
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// 所属 Activity 已经销毁，窗口也跟着没了
			}
			// Cleared even when dismiss threw, so the next showLoading starts fresh.
			loadingDialog = null;
		}
	}

	public static void hideLoading() {
		dismissLoading();
	}

	public static void dismissProgress() {
		dismissLoading();
	}

	public static void dismissProgressDialog() {
		dismissLoading();
	}

	public static void clear() {
		dismissLoading();
	}

	public static boolean isLoading() {
		return loadingDialog != null && loadingDialog.isShowing();
	}

	/**
	 * 页面把 Handler 挂到标题栏视图上：挂好后给它发一次 9000，页面由此开始加载数据。
	 */
	public static void bind(View view, Handler handler) {
		// view is used only for the null check. With both present, the Handler gets one 9000
		// message and nothing is stored.
		if (view != null && handler != null) {
			handler.sendEmptyMessage(9000);
		}
	}

	public static void bindHandler(View view, Handler handler) {
		bind(view, handler);
	}

	public static void attach(View view, Handler handler) {
		bind(view, handler);
	}

	public static void attachHandler(View view, Handler handler) {
		bind(view, handler);
	}

	public static void attachTitleHandler(View view, Handler handler) {
		bind(view, handler);
	}

	public static void setHandler(View view, Handler handler) {
		bind(view, handler);
	}

	/**
	 * 借页面的 Handler 在视图排好版后弹出软键盘。
	 */
	public static void showSoftInput(final View view, Handler handler) {
		if (view == null || handler == null) {
			return;
		}
		// The 200 ms delay gives the view time to be laid out before focus and the keyboard are
		// requested.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.requestFocus();
				InputMethodManager imm = (InputMethodManager) view.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					// SHOW_IMPLICIT marks the request as not made directly by the user.
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}, 200);
	}
}
