/*
 * On each broadcast it sends one fixed SMS reminder through the comm() object of getSharkeyFunc(),
 * but only on SDK 19 or later and when the stored messageSwitch flag is on.
 */
package com.talsadex.client.xgpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talsadex.client.JkxApp;

public class MessageAlarmReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Below SDK version 19 the receiver does nothing.
		if(JkxApp.getAppInstance().getSdkVersion()<19){
			return;
		}
		
		SharedPreferences preferences = JkxApp.getAppInstance()
				.getApplicationContext().getSharedPreferences("AlarmSwitch", 0);
		// The flag is stored as a string, and a missing key yields "", which counts as off.
		String call = preferences.getString("messageSwitch", "");
		if(!call.equals("true")){
			return;
		}

		int fun = 2;
		int smsType = 1;
		int smsTotalid = 1;
		String sms = "[1/2]\n这是短信第一屏啊啊啊啊，内容自己组织，不能超过UTF-8码150字节啊";
		// getRes() returns 0 on success, the same check the phone receiver logs.
		int res = JkxApp.getInstance().getSharkeyFunc().comm()
				.smsReminder(fun, smsType, smsTotalid, sms).getRes();
		if (res != 0) {
		} else {

		}
	}
}
