/*
 * Confirms the date/time dialog: it formats the stored fields as yyyy-MM-dd HH:mm:00, shows the
 * result in dateText and closes the dialog.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class TimeConfirmClickListener implements View.OnClickListener {
    final BloodSugarAddView outer;

    TimeConfirmClickListener(BloodSugarAddView view) {
        this.outer = view;
    }

    public void onClick(View view) {
        // The month is stored 0-based, so one is added: year 2021, month 4, day 9, hour 7 and
        // minute 5 give "2021-05-09 07:05:00".
        String dateTime = String.format("%02d", new Object[]{this.outer.year}) + "-" + String.format("%02d", new Object[]{this.outer.month + 1}) + "-" + String.format("%02d", new Object[]{this.outer.day}) + " " + String.format("%02d", new Object[]{this.outer.hour}) + ":" + String.format("%02d", new Object[]{this.outer.minute}) + ":00";
        this.outer.dateText.setText(dateTime);
        this.outer.dialog.dismiss();
    }
}
