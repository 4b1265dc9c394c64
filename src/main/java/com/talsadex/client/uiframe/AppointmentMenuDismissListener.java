/*
 * When the appointment-slot menu closes, this listener copies the menu's clicked item into
 * DoctorDetailsView.selectedTime. If a slot was picked, it writes that slot's time, a morning or
 * afternoon label and the formatted date into the detail layout, then shows the fee row with its
 * price. The shared selectedTime field is what DoctorDetailsView sends with the confirm click.
 */
package com.talsadex.client.uiframe;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.bramerel.client.tool.DateFormatUtil;
import com.talsadex.client.view.JkxHyMenu;

//监听可用号源列表的消失，显示所选预约的日期、价格
class AppointmentMenuDismissListener
        implements
        DialogInterface.OnDismissListener {

    final DoctorDetailsView doctorView;
    final JkxHyMenu menu;

    AppointmentMenuDismissListener(DoctorDetailsView doctorView, JkxHyMenu jkxHyMenu) {
        this.doctorView = doctorView;
        this.menu = jkxHyMenu;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is stored even when null, so a null pick clears any earlier choice, and the
        // views below are left as they were.
        doctorView.selectedTime = menu.getCurrentClickItem();
        if (doctorView.selectedTime != null) {
            TextView doctor_timer_des =
                    (TextView) doctorView.mJkxView.findViewById(R.id.doctor_timer_des);
            // For a time T and period "0" this renders T, two spaces, "上午", four spaces, then
            // formatDate(T). The &nbsp; entities keep the gaps, which plain spaces would lose once
            // collapsed by HTML rendering.
            String htmlText =
                    doctorView.selectedTime.getmDoctorProductTime()
                            + "&nbsp;&nbsp;"
                            + (doctorView.selectedTime.getmDoctorProductPeriod().toString().equals("0") ? "上午"
                            : "下午")
                            + "&nbsp;&nbsp;&nbsp;&nbsp;"
                            +
                            DateFormatUtil.formatDate(doctorView.selectedTime
                                    .getmDoctorProductTime());
            doctor_timer_des.setText(Html.fromHtml(htmlText));
            LinearLayout doctor_price =
                    (LinearLayout) doctorView.mJkxView.findViewById(R.id.doctor_price);
            doctor_price.setVisibility(View.VISIBLE);
            TextView price_text = (TextView) doctorView.mJkxView.findViewById(R.id.price_text);
            price_text.setText("挂号费：" + doctorView.selectedTime.getmDoctorProductPrice() + "元");
        }
    }

}
