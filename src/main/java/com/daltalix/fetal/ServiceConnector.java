/*
 * Wraps bindService and unbindService with a bound flag, so start and stop can be called
 * repeatedly. init must run before start, because start binds with the intent that init creates.
 * release unbinds and drops the listener and device name; context and connection stay.
 */
package com.daltalix.fetal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.daltalix.coreservice.BluetoothService;
import com.daltalix.coreservice.ServiceListener;

/**
 * Binds HeartMonitor to BluetoothService and remembers which device name the bound service was
 * set up for. A failed bind is reported to the listener as ERROR_CONNECT.
 */
class ServiceConnector {

    private Context context;
    private ServiceListener listener;
    private final ServiceConnection connection;
    private Intent intent;
    private String deviceName;
    private boolean bound = false;

    ServiceConnector(Context context, ServiceListener listener, ServiceConnection connection) {
        this.context = context;
        this.listener = listener;
        this.connection = connection;
    }

    void init() {
        intent = new Intent(context, BluetoothService.class);
    }

    void setDeviceName(String name) {
        this.deviceName = name;
    }

    boolean isSameDevice(String name) {
        // Two nulls match, and null never matches a name.
        return deviceName == null ? name == null : deviceName.equals(name);
    }

    void start() {
        // When already bound there is no second bind and no second connection callback.
        if (bound)
            return;
        // bindService returns false when the service cannot be bound. bound stays false, so a
        // later start tries again.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound && listener != null)
            listener.onStateChanged(BluetoothService.ERROR_CONNECT);
    }

    void stop() {
        if (bound) {
            // Cleared before unbindService, so the flag is reset even if the unbind call throws.
            bound = false;
            context.unbindService(connection);
        }
    }

    void release() {
        stop();
        listener = null;
        deviceName = null;
    }
}
