/*
 * Looks up drawable and string resources by name in the app's own package, using the Context
 * stored by init.
 */
package com.bramerel.client.tool;

import android.content.Context;

/**
 * 按名字取资源。相册页只知道资源名，init 在打开选图前记下 Context。
 */
public class AppInitializer {

	private static Context context;

	private AppInitializer() {
	}

	public static void init(Context ctx) {
		// The application context is stored so the static field does not keep an Activity alive.
		context = ctx.getApplicationContext();
	}

	/**
	 * 图片资源 id，没有这个名字时为 0。
	 */
	public static int getResourceId(String name) {
		// init must run first; before that context is null and this call throws
		// NullPointerException.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * 字符串资源，没有这个名字时返回空串。
	 */
	public static String getString(String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getResources().getString(id);
	}

	public static String getStringByName(String name) {
		return getString(name);
	}
}
