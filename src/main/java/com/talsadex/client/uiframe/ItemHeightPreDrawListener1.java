/*
 * Just before the view is first drawn, adds its measured height to the last stored offset and
 * appends the sum to the detail view's sectionOffsets, building cumulative section offsets.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class ItemHeightPreDrawListener1 implements ViewTreeObserver.OnPreDrawListener {
		final ExaminationDetailView detailView;
		final View view;

		ItemHeightPreDrawListener1(ExaminationDetailView detailView, View view) {
			this.detailView = detailView;
			this.view = view;
		}

		@Override
		public boolean onPreDraw() {
			view.getViewTreeObserver().removeOnPreDrawListener(this);
			// With offsets [300] and a height of 200 this appends 500; an empty list gets the
			// height alone.
			if (detailView.sectionOffsets.size() > 0)
				detailView.sectionOffsets.add(Integer.valueOf(detailView.sectionOffsets
						.get(detailView.sectionOffsets.size() - 1).intValue()
						+ view.getMeasuredHeight()));
			else
				detailView.sectionOffsets.add(Integer.valueOf(view.getMeasuredHeight()));
			return true;
		}
	}
