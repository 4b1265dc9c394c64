/*
 * Before the view's first draw, turns its measured height into a running offset in the owner's
 * tabOffsets. An empty list takes the height as it is; otherwise the height is added to the last
 * entry. Returning true keeps the draw going, and removing itself makes the listener fire only
 * once.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawLayoutRecorder implements ViewTreeObserver.OnPreDrawListener {
    final ExaminationDetailPage owner;
    final View measuredView;

    PreDrawLayoutRecorder(ExaminationDetailPage owner, View measuredView) {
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
