/*
 * Links the Android bind to HeartMonitor. On connect it stores the service, gives it a decoder and
 * connects; on disconnect it clears owner.service.
 */
package com.daltalix.fetal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.coreservice.ServiceBinder;

/**
 * Once BluetoothService is bound, gives it the decoder for the selected device and connects.
 */
class NetConnection implements ServiceConnection {

    final HeartMonitor owner;

    NetConnection(HeartMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for the local ServiceBinder; any other binder throws
        // ClassCastException.
        owner.service = ((ServiceBinder) binder).getService();
        // The decoder is set before connectService runs, so the service already has its source
        // when connecting starts.
        owner.service.setSource(owner.createDecoder());
        owner.connectService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when the connection to the service is lost, not on unbindService.
        owner.service = null;
    }
}
