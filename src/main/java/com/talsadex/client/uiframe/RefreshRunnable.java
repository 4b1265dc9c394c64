/*
 * When run, it moves BloodSugarAddView's ruler back to its default position.
 */
package com.talsadex.client.uiframe;

class RefreshRunnable implements Runnable {
    final BloodSugarAddView outer;

    RefreshRunnable(BloodSugarAddView view) {
        this.outer = view;
    }

    public void run() {
        this.outer.scrollRulerToDefault();
    }
}
