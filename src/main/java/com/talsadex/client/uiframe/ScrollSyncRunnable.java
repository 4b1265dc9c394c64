/*
 * Delayed re-read of the ruler after a touch ends: it repeats ScrollTouchListener's reading
 * calculation through that listener's outer view and also sets timestamp from defaultYear.
 */
package com.talsadex.client.uiframe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ScrollSyncRunnable implements Runnable {
    final ScrollTouchListener outer;

    ScrollSyncRunnable(ScrollTouchListener listener) {
        this.outer = listener;
    }

    public void run() {
        int steps = (int) Math.ceil(this.outer.outer.ruler.getScrollX() / 20);
        double value = Math.round((this.outer.outer.rulerStart + steps * 0.1D) * 10.0D) / 10.0D;
        this.outer.outer.numberText.setText(value + "");
        this.outer.outer.glucoseText.setText(value + "");

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy");
            // Parsing with "yyyy" gives local midnight on 1 January of that year; on a parse
            // failure timestamp keeps its old value.
            Date date = format.parse(String.valueOf(this.outer.outer.defaultYear));
            this.outer.outer.timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
