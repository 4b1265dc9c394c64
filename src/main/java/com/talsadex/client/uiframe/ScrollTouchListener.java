/*
 * Touch handler for the blood-sugar ruler. On every touch event it turns the ruler's horizontal
 * scroll into a reading shown in two text views, and on release it schedules ScrollSyncRunnable to
 * recompute the reading one second later.
 */
package com.talsadex.client.uiframe;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final BloodSugarAddView outer;

    ScrollTouchListener(BloodSugarAddView view) {
        this.outer = view;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // getScrollX() / 20 is integer division, so a scroll of 45 gives 2 steps of 0.1, and a
        // rulerStart of 3.0 then shows 3.2.
        int steps = (int) Math.ceil(this.outer.ruler.getScrollX() / 20);
        double value = Math.round((this.outer.rulerStart + steps * 0.1D) * 10.0D) / 10.0D;
        this.outer.numberText.setText(value + "");
        this.outer.glucoseText.setText(value + "");
        switch (event.getAction()) {
            // Action 1 is ACTION_UP; it falls through so that the event is never consumed and the
            // ruler keeps handling it.
            case 1:
                // Re-sync the value once scrolling has settled
                Handler handler = new Handler();
                ScrollSyncRunnable syncRunnable = new ScrollSyncRunnable(this);
                handler.postDelayed(syncRunnable, 1000L);
            default:
                return false;
        }
    }
}
