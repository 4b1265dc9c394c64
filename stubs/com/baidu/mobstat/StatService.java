// Stand-in for the Baidu mobile statistics SDK's com.baidu.mobstat.StatService. Nothing is
// reported: every call is a no-op.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(Context context, String pageName) {
	}

	public static void onPageEnd(Context context, String pageName) {
	}
}
