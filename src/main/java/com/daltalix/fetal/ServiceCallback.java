/*
 * Forwards BluetoothService status changes and frames to HeartMonitor, which stores the status and
 * handles frames only after status 1.
 */
package com.daltalix.fetal;

import com.daltalix.coreservice.ServiceListener;
import com.daltalix.data.Frame;

class ServiceCallback implements ServiceListener {

    final HeartMonitor owner;

    ServiceCallback(HeartMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int status) {
        owner.onConnectionState(status);
    }

    @Override
    public void onFrame(Frame data) {
        owner.onReadingReceived(data);
    }
}
