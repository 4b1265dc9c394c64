// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer. The stand-in map needs no
// native library or key, so initialization only records that it happened.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static boolean initialized;

	public static void initialize(Context context) {
		initialized = true;
	}
}
