// Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGPushManager. The app's call
// site takes the result of onActivityStarted as an Intent (the real SDK returns the clicked
// notification's XGPushClickedResult); with no push service no notification was ever clicked, so
// it returns null.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Intent;

public class XGPushManager {

	public static Intent onActivityStarted(Activity activity) {
		// Always null, unlike the SDK, which returns the clicked notification's result.
		return null;
	}
}
