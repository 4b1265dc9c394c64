/*
 * Opens or closes one list row's expandable detail text when its "more" label is tapped. The label
 * text and arrow drawable are chosen from the open state read before openOrCloseText flips it. The
 * holder reference ties each listener to the row views it was created for.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.R;

class ExpandToggleListener implements View.OnClickListener {
	final MajorIllnessQueryPage.DetailAdapter outerAdapter;
	final MajorIllnessQueryPage.DetailAdapter.DetailViewHolder holder;

	ExpandToggleListener(MajorIllnessQueryPage.DetailAdapter adapter,
			MajorIllnessQueryPage.DetailAdapter.DetailViewHolder holder) {
		this.outerAdapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.detailView.isOpen()) {
			holder.openMoreView.setText("收起");
			holder.arrowView.setBackgroundResource(R.drawable.ic_doctor_detail_top_logo);
		} else {
			holder.openMoreView.setText("更多");
			holder.arrowView.setBackgroundResource(R.drawable.ic_doctor_detail_logo);
		}
		holder.detailView.openOrCloseText();
	}
}
