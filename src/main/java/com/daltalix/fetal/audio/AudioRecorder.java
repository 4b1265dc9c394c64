/*
 * Captures mono 16-bit PCM on its own thread, which the constructor starts after routing Bluetooth
 * SCO when doppler is 1. capture() fills one-second blocks of sampleRate samples, handing each
 * tenth-of-a-second chunk as little-endian bytes to the current AudioWriter and each full block to
 * the listener. save() swaps writers, flush() forwards to the writer, and stop() ends the loop,
 * turns SCO off and releases the writer. running, ready and writer are volatile because the
 * caller's thread and the capture thread share them.
 */
package com.daltalix.fetal.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Local recording: captures the doppler's sound (16-bit mono) from the moment it is built, hands
 * one-second blocks to the listener for the heart-rate analyzer and, after save(), writes the
 * sound into "path.wav". doppler 1 takes the input from a Bluetooth headset (SCO), 0 from the
 * microphone input of the wired headset jack.
 */
public class AudioRecorder {

    private final Context context;
    private final int sampleRate;
    private final RecorderListener listener;
    private final int doppler;
    private volatile boolean running = false;
    private volatile boolean ready = false;
    /**
     * save() and stop() replace this from the caller's thread while capture() uses it, so capture
     * reads it once per chunk into a local.
     */
    private volatile AudioWriter writer;
    private File outputFile;
    private Thread captureThread;

    /**
     * path may be null; recording into a file then starts with save().
     */
    public AudioRecorder(Context context, int sampleRate, RecorderListener listener, String path,
            int doppler) {
        this.context = context;
        this.sampleRate = sampleRate;
        this.listener = listener;
        this.doppler = doppler;
        // save() runs before start(), so the writer already exists when the first chunk arrives.
        if (path != null)
            save(path);
        start();
    }

    private void start() {
        if (doppler == 1) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.startBluetoothSco();
                am.setBluetoothScoOn(true);
            }
        }
        running = true;
        captureThread = new CaptureThread(this);
        captureThread.start();
    }

    void capture() {
        int source = doppler == 1 ? MediaRecorder.AudioSource.VOICE_COMMUNICATION
                : MediaRecorder.AudioSource.MIC;
        // One tenth of a second per read, e.g. 800 samples at 8000 Hz; at least 1 so a very low
        // rate still makes progress.
        int chunk = Math.max(sampleRate / 10, 1);
        int size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // The buffer must hold at least one chunk of 16-bit samples (chunk * 2 bytes); the size is
        // then doubled when passed to AudioRecord.
        if (size < chunk * 2)
            size = chunk * 2;
        AudioRecord record;
        try {
            record = new AudioRecord(source, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size * 2);
        } catch (RuntimeException e) {
            // 没有录音权限或参数不支持
            e.printStackTrace();
            running = false;
            return;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            running = false;
            return;
        }
        try {
            record.startRecording();
            if (listener != null)
                listener.onAnalyzerStart(sampleRate);
            // One second of samples; when chunk divides sampleRate (8000 / 800) ten reads fill it
            // exactly, and the min() keeps the last read from overrunning when it does not.
            short[] block = new short[sampleRate];
            int filled = 0;
            while (running) {
                int n = record.read(block, filled, Math.min(chunk, block.length - filled));
                if (n <= 0) {
                    // A zero or negative read is retried after 20 ms; an interrupt during this
                    // sleep ends the loop through InterruptedException.
                    Thread.sleep(20);
                    continue;
                }
                ready = true;
                AudioWriter w = writer;
                if (w != null)
                    w.write(toBytes(block, filled, n));
                filled += n;
                // The same array is refilled once onSamples returns, so a listener that keeps the
                // block must copy it.
                if (filled == block.length) {
                    if (listener != null)
                        listener.onSamples(block);
                    filled = 0;
                }
            }
        } catch (InterruptedException e) {
            // stop() 结束采集
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, whether by stop(), interrupt or an error: both flags are cleared
            // and the AudioRecord is released.
            running = false;
            ready = false;
            try {
                record.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            record.release();
        }
    }

    // 16 位小端
    private static byte[] toBytes(short[] samples, int off, int len) {
        byte[] bytes = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            // Low byte first, then the high byte, e.g. 0x1234 becomes 0x34, 0x12.
            bytes[2 * i] = (byte) samples[off + i];
            bytes[2 * i + 1] = (byte) (samples[off + i] >> 8);
        }
        return bytes;
    }

    /**
     * Starts writing the captured sound into "path.wav", replacing an earlier file of this
     * recorder.
     */
    public void save(String path) {
        // The old writer is released only after the new one is set, so the capture thread never
        // finds the field null during the swap.
        AudioWriter old = writer;
        outputFile = new File(path + ".wav");
        writer = new AudioWriter(path, sampleRate, 16);
        if (old != null)
            old.release();
    }

    /**
     * Makes the file complete up to the samples captured so far.
     */
    public void flush() throws IOException {
        AudioWriter w = writer;
        if (w != null)
            w.flush();
    }

    /**
     * Ends the capture. With a file being written, the listener hears onRecordingStopped (while
     * the file can still be flushed), then the file is closed.
     */
    public void stop() {
        // Flag first, then interrupt: the loop stops after its current read, and the interrupt
        // breaks a pending sleep.
        running = false;
        if (captureThread != null)
            captureThread.interrupt();
        if (doppler == 1) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.setBluetoothScoOn(false);
                am.stopBluetoothSco();
            }
        }
        AudioWriter w = writer;
        if (w != null) {
            if (listener != null)
                listener.onRecordingStopped();
            // Cleared before release so that later chunks are no longer handed to this writer.
            writer = null;
            w.release();
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * True once samples are coming in.
     */
    public boolean isReady() {
        return ready;
    }

    public File getOutputFile() {
        return outputFile;
    }

    private static class CaptureThread extends Thread {
        final AudioRecorder recorder;

        CaptureThread(AudioRecorder recorder) {
            super("AudioRecorder");
            this.recorder = recorder;
        }

        @Override
        public void run() {
            recorder.capture();
        }
    }
}
