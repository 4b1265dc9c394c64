/*
 * Handles each tick message. It reads the latest frame from the monitor, returns if there is none
 * and always shows the frame's heart rate. While recording, it also appends that rate to
 * movementLog, plots the heart and contraction values and updates the elapsed time label.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.app.client.fragment.MessageHandlers;
import com.daltalix.data.Frame;

class RecordDataListener implements MessageHandlers.MessageListener {
    final FetalRecordPage owner;

    RecordDataListener(FetalRecordPage owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(Message msg) {

        long now = System.currentTimeMillis();

        Frame f = owner.fetalHeartDevice.getReading();
        if (f == null) {
            return;
        }
        owner.connectionStateView.setText(f.getHeartRate() + "");
        if (owner.fetalHeartDevice.isRecording()) {
            int heart = f.getHeartRate();
            int toco = f.getToco();
            int fm1 = f.getFetalMovement();
            int fm2 = f.getAutoFetalMovement();
            // Each value is followed by a comma; TransmitStringData trims the last one before
            // sending.
            owner.movementLog += String
                    .valueOf(heart);
            owner.movementLog += ",";
            // The second plotted value is the contraction reading.
            owner.lineView.addPair(heart, toco);
            owner.timeView.setText(owner.fetalSensor.getTimeText());
        }

    }

}
