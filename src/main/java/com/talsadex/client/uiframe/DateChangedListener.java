/*
 * Copies each date change from a DatePicker into BloodSugarAddView's year, month and day fields
 * for later use.
 */
package com.talsadex.client.uiframe;

import android.widget.DatePicker;

class DateChangedListener implements DatePicker.OnDateChangedListener {
    final BloodSugarAddView outer;

    DateChangedListener(BloodSugarAddView view) {
        this.outer = view;
    }

    public void onDateChanged(DatePicker picker, int year, int month, int day) {
        this.outer.year = year;
        // The month stays 0-based here; TimeConfirmClickListener adds one when it formats the
        // date.
        this.outer.month = month;
        this.outer.day = day;
    }
}
