/*
 * Handles outgoing-call and phone-state broadcasts. Only the ringing state acts: if the
 * telephoneSwitch flag in the AlarmSwitch preferences reads "true", it sends a call reminder
 * through getSharkeyFunc().comm() and logs whether the result code was zero. Outgoing calls,
 * off-hook and idle states do nothing, and nothing runs below SDK 19.
 */
package com.talsadex.client.xgpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.talsadex.client.JkxApp;

public class PhoneStatReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if(JkxApp.getAppInstance().getSdkVersion()<19){
			return;
		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Any other action, including phone-state changes, falls to the else branch, which reads
		// the current call state from TelephonyManager.
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			String phone_number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");

		} else {
			switch (tm.getCallState()) {

			// 来电话了
			case TelephonyManager.CALL_STATE_RINGING:
				SharedPreferences preferences = JkxApp.getAppInstance()
						.getApplicationContext()
						.getSharedPreferences("AlarmSwitch", 0);
				// Mode 0 opens the private preferences file, and a missing key gives "", so the
				// reminder is skipped unless the flag was saved as "true".
				String call = preferences.getString("telephoneSwitch", "");
				if (!call.equals("true")) {
					return;
				}

				// The time, number and name sent are fixed values, not taken from the incoming
				// call.
				int res = JkxApp
						.getInstance()
						.getSharkeyFunc()
						.comm()
						.callReminder("16:43:25", "13800000000",
								"张三").getRes();
				// A result code of 0 means success; anything else is logged as a failure.
				if (res == 0) {
					Log.i("scanFuncDemo", "callReminder success");
				} else {
					Log.i("scanFuncDemo", "callReminder  fail");
				}
				break;
			// 摘机（拿起话筒）
			case TelephonyManager.CALL_STATE_OFFHOOK:
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				break;
			}
		}
	}
}
