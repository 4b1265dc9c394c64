/*
 * Exits the app when the user confirms the dialog: it clears the saved login-running flag, sets
 * JkxContentActivity.isActive, finishes the main activity and ends the process. Cancel does
 * nothing.
 */
package com.talsadex.client.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.talsadex.client.view.CustomAlertDialog;

class ExitConfirmCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {

	final JkxMainActivity activity;

	ExitConfirmCallback(JkxMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickConfirm(int id) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("xmpp_login_config", Context.MODE_PRIVATE);
		 if(sharedPreferences.getBoolean("isLoingRunning", false)) {
			 // commit writes synchronously, so the cleared flag reaches storage before the process
			 // is killed below.
			 sharedPreferences.edit().putBoolean("isLoingRunning", false).commit();
         }
		JkxContentActivity.isActive = true;
		activity.finish();
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	@Override
	public void onClickCancel(int id) {
	}
}
