/*
 * Appends a cumulative height to the owner's tabOffsets on the view's first pre-draw, and only
 * then unregisters. Because both steps happen in one call, it still adds a single entry. With
 * [200] already present, a 50-pixel view makes the list [200, 250].
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawHeightTracker implements ViewTreeObserver.OnPreDrawListener {
    final ExaminationDetailPage owner;
    final View measuredView;

    PreDrawHeightTracker(ExaminationDetailPage owner, View measuredView) {
        this.owner = owner;
        this.measuredView = measuredView;
    }

    @Override
    public boolean onPreDraw() {
        if (owner.tabOffsets.size() <= 0) {
            owner.tabOffsets.add(measuredView.getMeasuredHeight());
        } else {
            owner.tabOffsets.add(owner.tabOffsets.get(owner.tabOffsets.size() - 1) + measuredView.getMeasuredHeight());
        }
        measuredView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
