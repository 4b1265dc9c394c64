package com.daltalix.chart;

import com.daltalix.chart.ruler.RulerPositionListener;

/**
 * Forwards ruler movements to the chart's listener while the chart is touched.
 */
class RulerScrollRelay implements RulerPositionListener {

    final ADFetalHeartPlayChart chart;

    RulerScrollRelay(ADFetalHeartPlayChart chart) {
        this.chart = chart;
    }

    @Override
    public void onRulerScroll(final int position) {
        if (chart.listener != null && chart.touchEnabled) {
            chart.listener.onRulerChanged(chart.toPercent(position));
        }
    }
}
