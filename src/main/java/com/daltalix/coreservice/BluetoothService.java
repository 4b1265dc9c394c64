/*
 * Bound Android service that owns one Bluetooth socket and a DataSession (`recorder`) that moves
 * data between the device and the app. onCreate builds the session, a DataCallback as its listener
 * and a ServiceHandler. connect() then starts the session loop, creates the socket and starts a
 * ConnectThread. That thread posts MSG_CONNECTED so the handler starts the reader. Outgoing bytes
 * go sendData → DataCallback → WriteThread. The helper classes read and write the package-private
 * fields directly. setDevice must come before connect, and most methods need `recorder`, which
 * exists only between onCreate and onDestroy.
 */
package com.daltalix.coreservice;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.daltalix.decode.DataSource;
import com.daltalix.session.DataListener;
import com.daltalix.session.DataSession;
import com.daltalix.session.SampleListener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

@SuppressLint("NewApi") public class BluetoothService extends Service {

	@Override
	public IBinder onBind(Intent arg0) {
		// Every bind gets the same ServiceBinder, built when the service object is constructed.
		return binder;
	}
	/**
	 * Set by startRecording; until then getVoiceFile yields a file named "null.wav".
	 */
	private String fileName = null;

	/**
	 * MSG_CONNECTED is a handler message code; the STATE_ and ERROR_ values reach
	 * ServiceListener.onStateChanged, and ERROR_CONNECT is used both ways.
	 */
	public static final int MSG_CONNECTED = 10;
	public static final int STATE_IDLE = 0;
	public static final int STATE_CONNECTED = 1;
	public static final int STATE_PAUSED = 2;
	public static final int STATE_RECORDING = 3;
	public static final int STATE_DONE = 4;
	public static final int STATE_ERROR = 5;
	public static final int ERROR_CONNECT = -1;
	public static final int ERROR_WRITE = -2;
	private File voiceFile = null;

	public static final UUID SPP_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Returns the "jumper/voice" folder under external storage, creating missing parents; the
	 * result of mkdirs is not checked.
	 */
	public static File getVoiceDir() {
		String path = Environment.getExternalStorageDirectory().toString()
				+ File.separator + "jumper" + File.separator;
		path += "voice";
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * Drops the thread references without stopping the threads, and leaves the session loop
	 * running.
	 */
	public void disconnect() {
		connected = false;
		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.socket = null;
		}
		this.connectThread = null;
		this.readThread = null;
	}

	public void setVolume(float v) {
		recorder.setScale(v);
	}

	public void setDevice(BluetoothDevice dev) {
		device = dev;
	}

	public void setProcessListener(SampleListener l) {
		if (recorder != null) {
			recorder.setSampleListener(l);
		}
	}

	ServiceListener stateListener = null;

	public void setServiceListener(ServiceListener listener) {
		stateListener = listener;
	}

	public void setSource(DataSource src) {
		if (recorder != null) {
			recorder.setSource(src);
		}
	}

	/**
	 * Needs onCreate to have run; it notifies STATE_RECORDING after the session opens the file.
	 */
	public void startRecording(String file) {
		fileName = file;
		recorder.startFile(file);
		recording = true;
		if (stateListener != null) {
			stateListener.onStateChanged(STATE_RECORDING);
		}
	}
	 
	public void setSpeakerEnabled(boolean e) {
		if (recorder != null) {
			recorder.setRecording(e);
		}
	}

	/**
	 * The bytes are written only once ConnectThread has set outputStream; before that,
	 * DataCallback discards them.
	 */
	public void sendData(byte[] data) {
		if (this.cb != null) {
			this.cb.onData(data);
		}
	}

	BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	BluetoothSocket connectSocket = null;
	ConnectThread connectThread = null;
	BluetoothSocket socket = null;
	OutputStream outputStream = null;

	boolean recording = false;

	/**
	 * Needs a device from setDevice. It starts the session loop only if it is not already running
	 * and closes any old socket before building a new one.
	 */
	public void connect() {
		if (!recorder.isRunning()) {
			recorder.onLoopStart();
		}
		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.socket = null;
		}
		try {
			connectSocket = device
					.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
		} catch (IOException e) {
			if (this.stateListener != null) {
				this.stateListener.onStateChanged(ERROR_CONNECT);
			}
		}
		if (connectSocket != null) {
			socket = connectSocket;
			// Discovery is cancelled because a running scan slows down a Bluetooth connection.
			bluetoothAdapter.cancelDiscovery();
			// Either branch ends with a fresh thread; an earlier ConnectThread is not stopped.
			if (connectThread == null) {
				connectThread = new ConnectThread(this, device);
			} else {
				connectThread = null;
				connectThread = new ConnectThread(this, device);
			}
			connectThread.start();
		}
	}

	/**
	 * Same as disconnect, but it also stops the session loop.
	 */
	public void closeAll() {
		connected = false;
		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.socket = null;
		}
		this.connectThread = null;
		this.readThread = null;
		recorder.stopLoop();
	}

	/**
	 * Set true only by ServiceHandler on MSG_CONNECTED, and cleared by disconnect and closeAll.
	 */
	boolean connected = false;
	public boolean isConnected() {
		return connected;
	}

	public File getVoiceFile(){
		voiceFile = new File(fileName+".wav");
		return voiceFile;
	}
	
	public void stopRecording() {
		recording = false;
		recorder.stopRecording();
		if (stateListener != null) {
			stateListener.onStateChanged(STATE_DONE);
		}
	}

	public boolean isRecording() {
		return recording;
	}

	public void pauseRecording() {
		if (recorder != null) {
			recorder.emitState(true);
		}
	}

	public void resumeRecording() {

	}

	/**
	 * Runs the task on the service handler, i.e. on the main thread. HeartMonitor hands a
	 * ServiceTask in on every frame.
	 */
	public void setTask(Runnable task) {
		// Does nothing after onDestroy, which sets handler to null, or for a null task.
		if (handler != null && task != null) {
			handler.post(task);
		}
	}

	/**
	 * Drops the bytes still queued (setSource resets the queue) and switches the speaker feed.
	 */
	public void flush(boolean speaker) {
		if (recorder != null) {
			// The DataSource returned by onLoopStop is handed straight back to setSource.
			recorder.setSource(recorder.onLoopStop());
			recorder.setRecording(speaker);
		}
	}

	/**
	 * Sends the decoder's query command to the monitor; dropped until the socket is connected.
	 */
	public void start() {
		// If the session has no source, nothing is sent.
		if (recorder != null && recorder.onLoopStop() != null) {
			sendData(recorder.onLoopStop().buildQuery());
		}
	}

	/**
	 * Ends a running recording and drops the socket; the session loop keeps running.
	 */
	public void stop() {
		// Ending the recording first makes sure the listener gets STATE_DONE before the socket is
		// dropped.
		if (recording) {
			stopRecording();
		}
		disconnect();
	}

	public DataSession recorder = null;
	DataListener cb = null;

	public BluetoothService() {

	}

	public ServiceBinder binder = new ServiceBinder(this);
	Handler handler;

	@Override
	public void onCreate() {
		// The listener is attached before tick(), and the handler is created last.
		recorder = new DataSession();
		cb = new DataCallback(this);
		recorder.setListener(cb);
		recorder.tick();
		handler = new ServiceHandler(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The socket is closed before the session is released; recorder is then null, so later
		// calls that do not check for null would throw.
		disconnect();
		handler = null;
		recorder.release();
		recorder = null;
		recorder = null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

	int pendingCount;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	BluetoothDevice device;
	ReadThread readThread = null;

}
