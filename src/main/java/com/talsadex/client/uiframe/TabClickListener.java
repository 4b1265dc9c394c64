/*
 * Selects a tab and scrolls the detail view to its section, using sectionOffsets, where entry k-1
 * is the y position at which section k starts.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {
		final ExaminationDetailView detailView;
		final TextView tabView;
		final int index;

		@Override
		public void onClick(View view) {
			detailView.clearTabSelection();
			tabView.setSelected(true);
			// Tab 0 goes to the top; with offsets [300, 500], tab 2 scrolls to y=500.
			if (index == 0)
				detailView.scrollView.scrollTo(0, 0);
			else
				detailView.scrollView.scrollTo(0, detailView.sectionOffsets
						.get(index - 1).intValue());
		}

		TabClickListener(ExaminationDetailView detailView, TextView tabView, int index) {
			this.detailView = detailView;
			this.tabView = tabView;
			this.index = index;
		}
	}
