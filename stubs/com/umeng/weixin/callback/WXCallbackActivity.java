// Stand-in for the umeng share SDK's com.umeng.weixin.callback.WXCallbackActivity: the activity
// WeChat returns to after a share. With no WeChat client it only closes itself.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes at once without handling any WeChat response, unlike the SDK activity.
		finish();
	}
}
