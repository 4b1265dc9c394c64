/*
 * Handles taps on the vaccination list of VaccinationDetailPage. It fetches the tapped row through
 * the page's adapter and sends event 8 with a bundle holding the detail title and the row's URL.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.JkxVaccinationResponse;

class VaccinationItemClickListener implements AdapterView.OnItemClickListener {
	final VaccinationDetailPage page;

	VaccinationItemClickListener(VaccinationDetailPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is used as given, with no shift by one.
		JkxVaccinationResponse response = (JkxVaccinationResponse) page.vaccinationAdapter
				.getItem(position);

		Bundle b = new Bundle();
		b.putString("title", page.mContext.getResources()
				.getString(R.string.yimiao_detail));
		b.putString("url", response.getURL());
		page.mEventCallBack.onEvent2(8, b);
	}
}
