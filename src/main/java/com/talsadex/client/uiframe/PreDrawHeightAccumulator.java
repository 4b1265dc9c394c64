/*
 * When a watched view has been measured and is about to draw, appends its height to the owner's
 * tabOffsets, added to the last entry if there is one. It unregisters first, so it fires once, and
 * returning true lets the draw go ahead.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawHeightAccumulator implements ViewTreeObserver.OnPreDrawListener {
    final ExaminationDetailPage owner;
    final View measuredView;

    PreDrawHeightAccumulator(ExaminationDetailPage owner, View measuredView) {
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
