/*
 * Handles a tap on a row of the presenter's device list. It makes that device the presenter's
 * selectedDevice and redraws the list so only it shows as selected.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.AdapterView;

import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    final SearchBraceletSuccessPresenter owner;

    DeviceItemClickListener(SearchBraceletSuccessPresenter enclosingInstance) {
        owner = enclosingInstance;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JkxBraceletDeviceResponse res = (JkxBraceletDeviceResponse) owner.adapter.getItem(position);

        // 标记所选设备，其余设备取消选中
        owner.selectedDevice = res;
        // Selection is matched by MAC address. The flags are the strings "true" and "false" that
        // DeviceAdapter.getView compares against, so every device sharing the tapped MAC is
        // marked.
        for (int i = 0; i < owner.adapter.getCount(); i++) {
            JkxBraceletDeviceResponse each = (JkxBraceletDeviceResponse) owner.adapter.getItem(i);
            if (owner.selectedDevice.getDevicekey().getMac().equals(each.getDevicekey().getMac())) {
                each.setIFSELECTED("true");
            } else {
                each.setIFSELECTED("false");
            }
        }
        owner.adapter.notifyDataSetChanged();
    }

}
