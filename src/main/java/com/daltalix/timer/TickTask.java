/*
 * Runs on ElapsedTimer's Timer thread, counting a tick and notifying the listener.
 */
package com.daltalix.timer;

import java.util.TimerTask;

class TickTask extends TimerTask {

    final ElapsedTimer owner;

    TickTask(ElapsedTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.ticks++;
        if (owner.listener != null) {
            owner.listener.onTick();
        }
    }
}
