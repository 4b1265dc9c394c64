/*
 * Fills AddFamilyView's birthday text with the date chosen in a TimePickerView, formatted by
 * DateFormatUtil.format.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.TimePickerView;

import java.util.Date;

class BirthdayTimeSelectListener implements TimePickerView.OnTimeSelectListener {
    final AddFamilyView outer;

    BirthdayTimeSelectListener(AddFamilyView view) {
        this.outer = view;
    }

    public void onTimeSelect(Date date) {
        this.outer.birthdayView.setText(com.bramerel.client.tool.DateFormatUtil.format(date));
    }
}
