/*
 * Forwards to ViewHandlerUtil.bind, so the handler receives the same single 9000 start message.
 */
package com.bramerel.client.tool;

import android.os.Handler;
import android.view.View;

/**
 * 把页面的 Handler 挂到标题栏视图上，与 ViewHandlerUtil 共用同一份登记。
 */
public class ViewHandlerBinder {

	private ViewHandlerBinder() {
	}

	public static void bind(View view, Handler handler) {
		ViewHandlerUtil.bind(view, handler);
	}
}
