/*
 * Before the view is first drawn, appends the running section offset to the detail view's
 * sectionOffsets: the last stored offset plus this view's measured height.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class ItemHeightPreDrawListener3 implements ViewTreeObserver.OnPreDrawListener {
		final ExaminationDetailView detailView;
		final View view;

		ItemHeightPreDrawListener3(ExaminationDetailView detailView, View view) {
			this.detailView = detailView;
			this.view = view;
		}

		@Override
		public boolean onPreDraw() {
			view.getViewTreeObserver().removeOnPreDrawListener(this);
			// With offsets [300] and a height of 200 this appends 500; when nothing is stored yet,
			// the height alone is added.
			if (detailView.sectionOffsets.size() > 0)
				detailView.sectionOffsets.add(Integer.valueOf(detailView.sectionOffsets
						.get(detailView.sectionOffsets.size() - 1).intValue()
						+ view.getMeasuredHeight()));
			else
				detailView.sectionOffsets.add(Integer.valueOf(view.getMeasuredHeight()));
			return true;
		}
	}
