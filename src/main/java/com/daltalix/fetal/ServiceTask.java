/*
 * Copies the decoder's current frame into HeartMonitor.reading only when the service, its
 * recorder, the data source and a frame all exist; any missing link makes the run a no-op.
 */
package com.daltalix.fetal;

import com.daltalix.coreservice.BluetoothService;
import com.daltalix.data.Frame;
import com.daltalix.decode.DataSource;

/**
 * Posted on the service handler (main thread) for every frame: stores the decoder's latest frame
 * as the monitor's reading, and tells the connection listener onReady for the first one after
 * a connect.
 */
class ServiceTask implements Runnable {

    final HeartMonitor owner;

    ServiceTask(HeartMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BluetoothService service = owner.service;
        if (service == null || service.recorder == null)
            return;
        DataSource source = service.recorder.onLoopStop();
        Frame frame = source == null ? null : source.currentFrame();
        if (frame == null)
            return;
        owner.reading = frame;
        // count is tested before it is incremented, so onReady fires only on the run that found
        // count at 0, the first frame since count was last cleared.
        if (owner.count++ == 0 && owner.connectionListener != null)
            owner.connectionListener.onReady();
    }
}
