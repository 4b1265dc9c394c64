// Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGPushConfig. There is no push
// service: the device token comes from a setting (system property xg.push.token); unset, it is
// a fixed 40-character token, like one a registered device would have.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

	private static final String DEFAULT_TOKEN = "0000000000000000000000000000000000000000";

	/**
	 * Ignores the context and returns the xg.push.token property, not a registered device token.
	 */
	public static String getToken(Context context) {
		return System.getProperty("xg.push.token", DEFAULT_TOKEN);
	}
}
