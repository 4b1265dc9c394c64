/*
 * Handles a tap on a doctor row's "more" control. It puts that row's full parsed slot list under
 * "hyArray" and the doctor under "hospital_dept" in a map, and sends it as event 6 through the
 * adapter's owner.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxHYListResponse;

import java.util.HashMap;
import java.util.Map;

class MoreSlotsClickListener implements View.OnClickListener {
	final HYDataList slotList;
	final JkxHYListResponse doctor;
	final DoctorListView.DoctorListAdapter adapter;

	MoreSlotsClickListener(DoctorListView.DoctorListAdapter adapter2,
			HYDataList shengyuHaoyuan, JkxHYListResponse data) {
		adapter = adapter2;
		slotList = shengyuHaoyuan;
		doctor = data;
	}

	@Override
	public void onClick(View v) {
		Map data = new HashMap();
		data.put("hyArray", slotList);
		data.put("hospital_dept", doctor);
		adapter.owner.mEventCallBack.onEvent(6, data);
	}
}
