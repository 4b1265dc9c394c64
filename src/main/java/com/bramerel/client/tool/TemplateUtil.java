/*
 * Reports whether a home template code is stored, by reading the "template_home" string from the
 * private "template_code" preferences.
 */
package com.bramerel.client.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 首页模板：JkxMainActivity.applyHomeTemplate 把模板代码存在 "template_code" 的 "template_home" 里。
 */
public class TemplateUtil {

	private TemplateUtil() {
	}

	/**
	 * 已保存过首页模板代码（非空）时返回 true。
	 */
	public static boolean isTemplateEnabled(Context context) {
		SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("template_code", 0);
		// A missing key falls back to "", so it reads the same as an empty saved value and gives
		// false.
		return !TextUtils.isEmpty(preferences.getString("template_home", ""));
	}
}
