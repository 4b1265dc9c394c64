/*
 * Adds one running total to the owner's tabOffsets when the watched view first reaches pre-draw,
 * and no more after that, since it removes itself at once. Entries are stored in the order the
 * listeners fire, so a view of 30 after [90] stores 120.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawLayoutTracker implements ViewTreeObserver.OnPreDrawListener {
    final ExaminationDetailPage owner;
    final View measuredView;

    PreDrawLayoutTracker(ExaminationDetailPage owner, View measuredView) {
        this.owner = owner;
        this.measuredView = measuredView;
    }

    @Override
    public boolean onPreDraw() {
        measuredView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (owner.tabOffsets.size() <= 0) {
            owner.tabOffsets.add(measuredView.getMeasuredHeight());
        } else {
            owner.tabOffsets.add(owner.tabOffsets.get(owner.tabOffsets.size() - 1) + measuredView.getMeasuredHeight());
        }
        return true;
    }
}
