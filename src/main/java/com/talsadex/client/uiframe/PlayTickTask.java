/*
 * Runs on the Timer thread every 500 ms. It posts a step only while the page is marked playing,
 * the player reports playing and samples remain.
 */
package com.talsadex.client.uiframe;

import java.util.TimerTask;

class PlayTickTask extends TimerTask {
    final FetalHeartPlayPage owner;

    PlayTickTask(FetalHeartPlayPage owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.playing && owner.player.isPlaying()&& owner.playIndex <owner.heartValues.size()) {
            owner.progressHandler.sendEmptyMessage(0);
        }
    }
}
