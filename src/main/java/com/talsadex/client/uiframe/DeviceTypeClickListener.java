/*
 * Handles a tap in the device type dialog: shows the chosen label on the page, stores its code,
 * and closes the dialog.
 */
package com.talsadex.client.uiframe;

import android.content.DialogInterface;

class DeviceTypeClickListener implements DialogInterface.OnClickListener {
    final BindDeviceView page;
    final String[] deviceTypes;

    DeviceTypeClickListener(BindDeviceView page, String[] types) {
        super();
        this.page = page;
        deviceTypes = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.deviceTypeView.setText(deviceTypes[which]);
        // Index 0 maps to type "1" and index 1 to "2"; any other index changes only the label.
        if (which == 0) {
            page.deviceType = "1";
        }
        if (which == 1) {
            page.deviceType = "2";
        }
        dialog.dismiss();
    }
}
