/*
 * On each timer tick, advances the timer only while the device records. It always posts to
 * dataSource, so the live rate display keeps updating when not recording.
 */
package com.talsadex.client.uiframe;

import com.daltalix.timer.TimerListener;

class RecordStateListener implements TimerListener {
    final FetalRecordPage owner;

    RecordStateListener(FetalRecordPage owner) {
        this.owner = owner;
    }

    @Override
    public void onTick() {
        if (owner.fetalHeartDevice.isRecording()) {
            owner.fetalSensor.onTick();
        }
        owner.dataSource.sendEmptyMessage(0);
    }
}
