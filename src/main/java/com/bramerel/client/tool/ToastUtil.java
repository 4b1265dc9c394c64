/*
 * Shows short messages through one shared Toast, so a new message replaces the old one instead of
 * queuing behind it. showToast is an alias of show.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示提示信息。duration 取 Toast.LENGTH_SHORT/LENGTH_LONG，或直接给毫秒数（超过 2000 按长提示）。
 */
public class ToastUtil {

	/**
	 * The last Toast shown, kept so the next call can cancel it.
	 */
	private static Toast toast;

	private ToastUtil() {
	}

	/**
	 * 同一时刻只留一条提示：新提示替换还没消失的旧提示。
	 */
	public static void show(Context context, CharSequence text, int duration) {
		if (context == null || text == null) {
			return;
		}
		// Example: 3000 or LENGTH_LONG gives the long form, and 1500 or LENGTH_SHORT gives the
		// short one.
		int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		if (toast != null) {
			toast.cancel();
		}
		// The application context keeps the static field from holding on to a page.
		toast = Toast.makeText(context.getApplicationContext(), text, length);
		toast.show();
	}

	public static void showToast(Context context, CharSequence text, int duration) {
		show(context, text, duration);
	}
}
