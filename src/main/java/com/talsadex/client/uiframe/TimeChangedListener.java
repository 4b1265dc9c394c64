/*
 * Copies each change on a TimePicker into BloodSugarAddView's hour and minute fields, read later
 * when the time is confirmed.
 */
package com.talsadex.client.uiframe;

import android.widget.TimePicker;

class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    final BloodSugarAddView outer;

    TimeChangedListener(BloodSugarAddView view) {
        this.outer = view;
    }

    public void onTimeChanged(TimePicker picker, int hour, int minute) {
        this.outer.hour = hour;
        this.outer.minute = minute;
    }
}
