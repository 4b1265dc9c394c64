/*
 * On the account-conflict broadcast, clears the isLoingRunning flag and passes the fixed codes 999
 * and 2 to the content activity's dispatchAction before resuming its fragment.
 */
package com.talsadex.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContentAccountConflictReceiver extends BroadcastReceiver {

	final JkxContentActivity activity;

	ContentAccountConflictReceiver(JkxContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("android.com.account.conflict")) {
			// commit writes synchronously, so the flag is stored before the following calls run.
			activity.activity.getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).edit().putBoolean("isLoingRunning", false).commit();
			activity.dispatchAction(999, 2, null);
			activity.resumeFragment();
		}
	}
}
