/*
 * Shows the date chosen in a TimePickerView in BloodSugarAddView's dateText, formatted by
 * BloodSugarAddView.formatDate.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.TimePickerView;

import java.util.Date;

class DateTimeSelectListener implements TimePickerView.OnTimeSelectListener {
    final BloodSugarAddView outer;

    DateTimeSelectListener(BloodSugarAddView view) {
        this.outer = view;
    }

    public void onTimeSelect(Date date) {
        this.outer.dateText.setText(BloodSugarAddView.formatDate(date));
    }
}
