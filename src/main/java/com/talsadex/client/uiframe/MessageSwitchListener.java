/*
 * Saves the message alarm checkbox of BraceletDeviceView in the AlarmSwitch preferences as the
 * string "true" or "false" under messageSwitch, and initViews reads that value back the next time
 * it builds the view. Mode 0 is Context.MODE_PRIVATE, so this is the same private file that
 * BraceletDeviceView reads, and commit stores the value before returning.
 */
package com.talsadex.client.uiframe;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.talsadex.client.JkxApp;

class MessageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BraceletDeviceView deviceView;

    MessageSwitchListener(BraceletDeviceView braceletDeviceView) {
        deviceView = braceletDeviceView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            SharedPreferences sha = JkxApp.getAppInstance().getApplicationContext().getSharedPreferences("AlarmSwitch", 0);
            SharedPreferences.Editor edit = sha.edit();
            edit.putString("messageSwitch", "true");
            edit.commit();


        } else {

            SharedPreferences sha = JkxApp.getAppInstance().getApplicationContext().getSharedPreferences("AlarmSwitch", 0);
            SharedPreferences.Editor edit = sha.edit();
            edit.putString("messageSwitch", "false");
            edit.commit();

        }
    }
}
