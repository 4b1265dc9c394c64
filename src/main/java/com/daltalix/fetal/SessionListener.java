/*
 * Turns headset plug, noisy-audio and disconnect events into HeartMonitor.onConnectionState codes,
 * remembering the last plug state so an unplug is reported only after a plug.
 */
package com.daltalix.fetal;

/**
 * Headset events of the local recording session, turned into monitor states: plugged is status 1,
 * an unplug (or audio becoming noisy) after a plug is -1, a Bluetooth disconnect is -2.
 */
public class SessionListener {

    final HeartMonitor owner;
    private boolean plugged = false;

    SessionListener(HeartMonitor owner) {
        this.owner = owner;
    }

    public void onHeadsetPlug(boolean plugged) {
        if (plugged)
            owner.onConnectionState(1);
        else if (this.plugged)
            owner.onConnectionState(-1);
        // Stored after the check, so two unplugs in a row report -1 only once.
        this.plugged = plugged;
    }

    public void onBecomingNoisy() {
        onHeadsetPlug(false);
    }

    public void onDisconnect() {
        owner.onConnectionState(-2);
    }
}
