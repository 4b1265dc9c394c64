/*
 * Receives the play chart's scroll and ruler callbacks for FetalHeartPlayPage and ignores both of
 * them.
 */
package com.talsadex.client.uiframe;

import com.daltalix.chart.ChartScrollListener;

class PlayChartListener implements ChartScrollListener {
    final FetalHeartPlayPage owner;

    PlayChartListener(FetalHeartPlayPage owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(int i) {

    }

    @Override
    public void onRulerChanged(int i) {

    }
}
