/*
 * Shrinks a line view's curves from the left while an animator counts down. Each update removes as
 * many front entries as the animated value has dropped since the last update, from primaryCurve
 * and from secondaryCurve when present, then redraws.
 */
package com.daltalix.chart;

import android.animation.ValueAnimator;
import android.util.Log;

class LineTrimAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final FHRAndTocoChartLineView lineView;
    final int initialCount;

    int pendingCount;

    LineTrimAnimationListener(FHRAndTocoChartLineView lineView, int count) {
        this.lineView = lineView;
        this.initialCount = count;
        // The highest value not yet trimmed for; a count of 120 gives 119.
        pendingCount = initialCount-1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentVaule = (Integer) animation.getAnimatedValue();
        Log.d("ChartLog", "currentVaule--->" + currentVaule);
        if (currentVaule != 120) {
            Log.d("ChartLog", pendingCount + "");
            // For example, with pendingCount 119 and a value of 100, this removes 20 entries and
            // leaves pendingCount at 99; a value of 120 removes nothing.
            for (int i = pendingCount; i >= currentVaule; i--) {
                lineView.primaryCurve.remove(0);

                if (lineView.secondaryCurve != null) {
                    lineView.secondaryCurve.remove(0);
                }
            }
            pendingCount = currentVaule-1;
            lineView.invalidate();
        }
    }
}
