/*
 * On the account-conflict broadcast, clears the isLoingRunning flag and closes the content
 * activities tracked by ActivityStack. It then passes the fixed codes 998 and 2 to the main
 * activity's handleFragmentAction.
 */
package com.talsadex.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainAccountConflictReceiver extends BroadcastReceiver {

	final JkxMainActivity activity;

	MainAccountConflictReceiver(JkxMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("android.com.account.conflict")) {
			activity.hostActivity.getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE).edit().putBoolean("isLoingRunning", false).commit();
			ActivityStack.finishContentActivities();
			activity.handleFragmentAction(998, 2, null);
		}
	}
}
