/*
 * Records where a section ends: the view's measured height plus the previous tabOffsets entry, or
 * the height alone when the list is empty. Heights 80, 40 and 60 give [80, 120, 180]. The listener
 * removes itself, so each instance adds one entry.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawHeightSummer implements ViewTreeObserver.OnPreDrawListener {
    final ExaminationDetailPage owner;
    final View measuredView;

    PreDrawHeightSummer(ExaminationDetailPage owner, View measuredView) {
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
