/*
 * Takes a date picked in the time picker and shows it, formatted by BabyBindView.formatDate, in
 * the page's birthday text.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.TimePickerView;

import java.util.Date;

class TimeSelectListener2 implements TimePickerView.OnTimeSelectListener {
    final BabyBindView page;

    TimeSelectListener2(BabyBindView page) {
        this.page = page;
    }

    @Override
    public void onTimeSelect(Date date) {
        page.birthdayText.setText(BabyBindView.formatDate(date));
    }

}
