/*
 * Builds a map holding a row's slot list under "hyArray" and its hospital record under
 * "hospital_dept" when the row's more control is clicked, and reports it as event 6 to the owning
 * page's callback.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.HYDataList;
import com.talsadex.client.rsp.obj.JkxHYListResponse;

import java.util.HashMap;
import java.util.Map;

class HospitalMoreClickListener implements View.OnClickListener {
	final RecommendListPage owner;
	final HYDataList hyDataList;
	final JkxHYListResponse item;
	
	HospitalMoreClickListener(RecommendListPage owner, HYDataList hyDataList, JkxHYListResponse item) {
		this.owner = owner;
		this.hyDataList = hyDataList;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("hyArray", hyDataList);
		map.put("hospital_dept", item);
		owner.mEventCallBack.onEvent2(6, map);
	}
}
