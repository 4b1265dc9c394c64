/*
 * Before the view's first draw, adds its measured height to the running total in the detail view's
 * sectionOffsets, then unregisters so the value is recorded only once.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class TabHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
		final ExaminationDetailView detailView;
		final View view;

		TabHeightPreDrawListener(ExaminationDetailView detailView, View view) {
			this.detailView = detailView;
			this.view = view;
		}

		@Override
		public boolean onPreDraw() {
			// An empty list starts the total at this height alone; with [300] and a height of 200,
			// 500 is appended.
			if (detailView.sectionOffsets.size() > 0)
				detailView.sectionOffsets.add(Integer.valueOf(detailView.sectionOffsets
						.get(detailView.sectionOffsets.size() - 1).intValue()
						+ view.getMeasuredHeight()));
			else
				detailView.sectionOffsets.add(Integer.valueOf(view.getMeasuredHeight()));
			view.getViewTreeObserver().removeOnPreDrawListener(this);
			return true;
		}
	}
