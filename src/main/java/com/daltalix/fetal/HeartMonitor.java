/*
 * Central singleton that ties a fetal heart device to one of two capture paths: a local path that
 * records through AudioRecorder and a RecordingSession, feeding samples to an FhrAnalyzer via
 * RecorderCallback, or a remote path that drives a BluetoothService reached through
 * ServiceConnector. The mode from setMode and the selected device's name choose the path, and most
 * public methods branch on that choice. ServiceCallback routes service status and frames back
 * here, and the listeners get connection changes and saved file paths. setOutputFile has to run
 * before saveToFile, which passes the stored path on.
 */
package com.daltalix.fetal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltalix.coreservice.BluetoothService;
import com.daltalix.coreservice.ServiceListener;
import com.daltalix.data.Frame;
import com.daltalix.decode.DataSource;
import com.daltalix.decode.GenericDecoder;
import com.daltalix.decode.JpdDecoder;
import com.daltalix.fetal.audio.AudioRecorder;
import com.daltalix.fetal.audio.RecordingSession;
import com.daltalix.fetal.audio.RecorderListener;
import com.daltalix.fetal.scan.DeviceScanListener;
import com.daltalix.fetal.scan.DeviceScanner;
import com.daltalix.fhr.FhrAnalyzer;

import java.io.File;
import java.io.IOException;

public class HeartMonitor {

    /**
     * Cleared by release, so the next getInstance builds a new monitor.
     */
    private static HeartMonitor instance;

    private BluetoothDevice device;
    public BluetoothService service;
    private boolean headsetPlugged;

    private ServiceConnector connector;
    AudioRecorder recorder;
    Handler handler = new Handler(Looper.getMainLooper());
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    BluetoothHeadset headset = null;
    /**
     * In remote mode getReading returns this as stored; otherwise each getReading call replaces
     * it.
     */
    Frame reading;
    FhrAnalyzer analyzer = null;
    ConnectionListener connectionListener;
    RecordingListener recordingListener;
    /**
     * Reset to 0 whenever the service reports status 1.
     */
    int count;
    private int mode;
    private int state;
    private RecordingSession session;
    private String outputPath;
    private Context context;

    private ServiceListener serviceListener = new ServiceCallback(this);
    private RecorderListener recorderListener = new RecorderCallback(this);

    /**
     * Only the application context goes to the connector, while the given context is kept for the
     * profile proxy, recorder and session.
     */
    private HeartMonitor(Context context) {
        this.context = context;
        connector = new ServiceConnector(context.getApplicationContext(),
                serviceListener, new NetConnection(this));
        connector.init();
    }

    /**
     * The context from the first call is kept; later calls return the same monitor and ignore
     * their argument.
     */
    public static HeartMonitor getInstance(Context context) {
        if (instance == null)
            instance = new HeartMonitor(context);
        return instance;
    }

    void onReadingReceived(Frame reading) {
        if (headsetPlugged && reading != null) {
            // ServiceTask runs on the main thread; it keeps reading fresh and calls onReady once
            // per connection (count is reset by status 1).
            service.setTask(new ServiceTask(this));
        }
    }

    void onConnectionState(int state) {
        this.state = state;
        // Status 1 marks the headset as plugged, which lets onReadingReceived act on frames.
        if (state == 1) {
            headsetPlugged = true;
            count = 0;
        }
        // Errors -1 and -2 are reported as a change with unplugged set to false.
        if (state == -1
                || state == -2) {
            if (connectionListener != null)
                connectionListener.onConnectionChanged(false);
        }
    }

    void requestHeadset(BluetoothDevice device) {
        adapter.getProfileProxy(context, new ProfileListener(this),
                BluetoothProfile.HEADSET);
        // DelayedConnect is posted for one second later no matter what the proxy request returns.
        handler.postDelayed(new DelayedConnect(this), 1000);
    }

    /**
     * For example "JPD-01" gives a JpdDecoder, "Fetal Doppler" a GenericDecoder, and no device or
     * no name gives null.
     */
    final DataSource createDecoder() {
        return device == null || device.getName() == null? null
                : device.getName().startsWith("JPD")? new JpdDecoder() :
                new GenericDecoder();
    }

    /**
     * A device named "Fetal Doppler" always takes the local path, even in remote mode; with mode
     * still 0 and any other device, neither this nor isRemoteMode holds, so the methods below fall
     * to their service branch.
     */
    private boolean usesLocalRecording() {
        return mode == Modes.MODE_LOCAL || isFetalDoppler();
    }

    private boolean isFetalDoppler() {
        return device != null && "Fetal Doppler".equals(device.getName());
    }

    private boolean isRemoteMode() {
        return mode == Modes.MODE_REMOTE && !isFetalDoppler();
    }

    /**
     * Needs service to be set; it gets the current device and the listener again before
     * connecting.
     */
    final void connectService() {
        service.setDevice(device);
        service.setServiceListener(serviceListener);
        service.connect();
    }

    /**
     * The last status the service or the headset session reported (1 connected, 3 recording, 4
     * done, -1/-2 errors), 0 before any.
     */
    public int getState() {
        return state;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void selectDevice(BluetoothDevice device) {
        this.device = device;
        if (isRemoteMode()) {
            // Without a service the connector is started with the device name; otherwise the
            // decoder is swapped only when the name differs from the connector's, which is checked
            // before the new name is stored.
            if (service == null) {
                connector.setDeviceName(this.device.getName());
                connector.start();
            } else {
                if (!connector.isSameDevice(device.getName())) {
                    service.setSource(createDecoder());
                }
                connector.setDeviceName(this.device.getName());
                connectService();
            }
        } else {
            // Scanning with no listener sends a found device to requestHeadset; a disabled adapter
            // is reported as a change with unplugged true.
            if (adapter.isEnabled())
                scanForDevices(null);
            else if (connectionListener != null)
                connectionListener.onConnectionChanged(true);
        }
    }

    public void scanForDevices(DeviceScanListener listener) {
        new DeviceScanner(new DeviceScanCallback(this, listener)).start();
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setRecordingListener(RecordingListener listener) {
        this.recordingListener = listener;
    }

    public void setOutputFile(String folder, String fileName) {
        File dir = new File(folder);
        if (!dir.exists())
            dir.mkdirs();
        // For example folder "rec" and name "a.wav" give the absolute path of rec, a separator,
        // then "a.wav".
        outputPath = dir.getAbsolutePath() + File.separator
                + fileName;
    }

    public void startRecording() {
        if (usesLocalRecording()) {
            boolean inDoppler = isFetalDoppler();
            // Captures at 44100 Hz; the last argument is 1 for the "Fetal Doppler" device and 0
            // otherwise.
            recorder = new AudioRecorder(context, 44100,
                    recorderListener, null,
                    inDoppler ? 1 : 0);
            session = new RecordingSession(context);
            session.setListener(new SessionListener(this));
            session.start();
        }
    }

    public Frame getReading() {
        if (isRemoteMode()) {
            return reading;
        } else {
            // Each non-remote call builds a new SimpleFrame and stores it.
            return reading = new SimpleFrame(this);
        }
    }

    public boolean flushRecording() {
        boolean result = true;
        if (usesLocalRecording()) {
            // The analyzer restarts clean before buffered audio is flushed; only an IOException
            // from the flush makes the result false, and the service path always returns true.
            if (analyzer != null)
                analyzer.reset();
            try {
                recorder.flush();
            } catch (IOException e) {
                result = false;
            }
        } else {
            service.flush(true);
        }
        return result;
    }

    public void stopCapture() {
        if (usesLocalRecording()) {
            // Dropping recorder makes isRecording report false on the local path.
            recorder.stop();
            recorder = null;
            session.stop();
        } else {
            service.stop();
        }
    }

    public void saveToFile() {
        if (usesLocalRecording()) {
            recorder.save(outputPath);
        } else {
            service.startRecording(outputPath);
        }
    }

    public void finishCapture() {
        if (usesLocalRecording()) {
            recorder.stop();
        } else {
            service.stopRecording();
            // The service path reports the voice file right after stopping, on the caller's
            // thread.
            if (recordingListener != null) {
                recordingListener.onRecordingSaved(
                        service.getVoiceFile().getAbsolutePath());
            }
        }
    }

    public boolean isRecording() {
        if (usesLocalRecording()) {
            // Counts only when the recorder exists, is running and is ready.
            return recorder != null && recorder.isRunning()
                    && recorder.isReady();
        } else {
            return service != null && service.isRecording();
        }
    }

    public void startRemote() {
        if (isRemoteMode() && service != null) {
            service.start();
        }
    }

    public boolean isRemoteConnected() {
        // Reflects only the mode and device name, not whether the service is connected.
        return isRemoteMode();
    }

    public void release() {
        if (connector != null) {
            // The connector is stopped before it is released; the instance is cleared even when no
            // connector exists.
            connector.stop();
            connector.release();
        }

        HeartMonitor.instance = null;
    }
}
