/*
 * Performs one replay step for each message. It shows the heart value at owner.playIndex, scrolls
 * the chart to that sample and adds the offset to the owner's log, rewriting the log file. It then
 * advances the index.
 */
package com.talsadex.client.uiframe;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.HorizontalScrollView;

import com.daltalix.chart.FHRAndTocoPlayChartView;

class PlayProgressHandler extends Handler {
    final FetalHeartPlayPage owner;

    PlayProgressHandler(FetalHeartPlayPage owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Checked again here because the index can change between the timer's check and this
        // message; with 10 values, index 10 does nothing.
        if (owner.playIndex >= owner.heartValues.size()) {
            return;
        }
        owner.heartRateView.setText(String.valueOf(owner.heartValues.get
                (owner.playIndex)) + "BPM");
        HorizontalScrollView sv = owner.playChart.getScrollView();
        FHRAndTocoPlayChartView pv = owner.playChart.getPlayView();
        int h = pv.getWidth();
        // The offset is spacing times index, e.g. spacing 4.5 and index 20 give 90 px.
        int pos = (int) (pv.getPointSpacing() * (owner.playIndex));
        Log.e("adplaychartdata", pos + "");
        String logLine = "adplaychartdata:" + pos+"\n";

        owner.logText += logLine;
        owner.writeLog(owner.logText);
        sv.scrollTo(pos, sv.getScrollY());
        owner.playIndex++;
    }
}
