package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Appends a running total to the owner's tabOffsets on its first pre-draw. For heights 100 then 250,
 * the list becomes [100, 350].
 */
class PreDrawHeightRecorder implements ViewTreeObserver.OnPreDrawListener {
    final ExaminationDetailPage owner;
    final View measuredView;

    PreDrawHeightRecorder(ExaminationDetailPage owner, View measuredView) {
        this.owner = owner;
        this.measuredView = measuredView;
    }

    @Override
    public boolean onPreDraw() {
        measuredView.getViewTreeObserver().removeOnPreDrawListener(this);
        // An empty list starts the total at this view's own height. Later calls add this view's
        // height to the last entry instead.
        if (owner.tabOffsets.size() <= 0) {
            owner.tabOffsets.add(measuredView.getMeasuredHeight());
        } else {
            owner.tabOffsets.add(owner.tabOffsets.get(owner.tabOffsets.size() - 1) + measuredView.getMeasuredHeight());
        }
        return true;
    }
}
