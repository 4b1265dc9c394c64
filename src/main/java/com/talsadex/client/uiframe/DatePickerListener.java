/*
 * Writes the date picked in the dialog into the form's date field as year-month-day, with the
 * month and day padded to two digits.
 */
package com.talsadex.client.uiframe;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * 日期控件日期变化的时候同步
 */
class DatePickerListener implements OnDateSetListener {
    final HealthFileInputView outer;

    DatePickerListener(HealthFileInputView healthfileinputview) {
        super();
        outer = healthfileinputview;
    }

    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth){
      TextView dateView = outer.dateText;
      // The picker's month is zero-based, so index 2 gives "03" and index 10 gives "11" with no
      // padding.
      StringBuilder builder = (new StringBuilder()).append(year).append("-").append(month + 1 > 9 ? Integer.valueOf(month + 1) : (new StringBuilder()).append("0").append(month + 1).toString()).append("-");
      Object day;
      if(dayOfMonth > 9)
      {
        day = Integer.valueOf(dayOfMonth);
      } else
      {
        day = (new StringBuilder()).append("0").append(dayOfMonth);
      }
      // Only the text changes; the view's year, month and day fields keep their first values.
      dateView.setText(builder.append(day).toString());
    }
}
