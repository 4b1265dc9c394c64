/*
 * Serializes file writes on a HandlerThread: write() counts a pending chunk and posts a WriteTask
 * that writes it and decrements the count, flush() polls that count before rewriting the header,
 * and release() hands shutdown to ReleaseHandler. The constructor opens the file, starts the
 * thread and blocks until the handler exists.
 */
package com.daltalix.fetal.audio;

import android.os.HandlerThread;

import com.daltalix.record.FileWriter;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes the recorder's audio into a WAV file on its own looper thread. release() sends message 1
 * to ReleaseHandler, which closes the file once nothing is pending and quits the thread.
 */
class AudioWriter extends HandlerThread {

    private final FileWriter file;
    private final AtomicInteger pending = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);
    private ReleaseHandler handler;

    AudioWriter(String path, int sampleRate, int bits) {
        super("AudioWriter");
        file = new FileWriter(sampleRate, bits);
        file.open(path);
        start();
        try {
            // Waits for onLooperPrepared; if interrupted, the handler may still be null, and
            // write() and release() then do nothing.
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void onLooperPrepared() {
        // ReleaseHandler binds to the looper of the thread that creates it, so it is made here.
        handler = new ReleaseHandler(this);
        started.countDown();
    }

    void write(byte[] data) {
        if (handler == null)
            return;
        pending.incrementAndGet();
        // post fails once the looper has quit; the count is undone so flush() does not wait on a
        // write that will never run.
        if (!handler.post(new WriteTask(this, data)))
            pending.decrementAndGet();
    }

    int pending() {
        return pending.get();
    }

    /**
     * Waits (up to a second) for the queued writes, then brings the WAV header up to date.
     */
    void flush() throws IOException {
        // 200 sleeps of 5 ms cap the wait at about one second; after that the header is written
        // for whatever has reached the file.
        for (int i = 0; i < 200 && pending() > 0; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        file.flush();
    }

    void close() {
        file.close();
    }

    void release() {
        if (handler != null)
            handler.sendEmptyMessage(1);
    }

    private static class WriteTask implements Runnable {
        final AudioWriter writer;
        final byte[] data;

        WriteTask(AudioWriter writer, byte[] data) {
            this.writer = writer;
            this.data = data;
        }

        @Override
        public void run() {
            writer.file.write(data);
            writer.pending.decrementAndGet();
        }
    }
}
