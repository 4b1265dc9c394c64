/*
 * Splits the picker text on "-" and passes the first two parts to yunZhouPopup; the text needs at
 * least one dash.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.YunZhouPickerView;

class TimeSelectListener implements YunZhouPickerView.OnTimeSelectListener {
    final FetalRecordPage owner;

    TimeSelectListener(FetalRecordPage owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(String time) {
        String[] data = time.split("-");
        owner.yunZhouPopup.setYunZhouData(data[0], data[1]);
    }
}
