/*
 * Streams 8-bit mono PCM to an AudioTrack. init creates and starts the track, process writes each
 * chunk, and release stops and frees it. All three synchronize on the instance, and process
 * silently drops data when init failed or after release.
 */
package com.daltalix.codec;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the decoded doppler sound: 8-bit unsigned mono PCM at SAMPLE_RATE through a streaming
 * AudioTrack. DataSession feeds it 200 bytes per audio packet while the speaker is on.
 */
public class Decoder {

	/**
	 * Sample rate of the decoded monitor audio (both framings), also used for the WAV file.
	 */
	public static final int SAMPLE_RATE = 4000;

	private AudioTrack track = null;

	public synchronized void init() {
		int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_8BIT);
		if (size <= 0) {
			// A zero or negative result, which is an error code, falls back to SAMPLE_RATE / 2 =
			// 2000 bytes, half a second at one byte per sample.
			size = SAMPLE_RATE / 2;
		}
		try {
			// Twice the minimum size gives slack against gaps between incoming packets.
			track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
					AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT, size * 2,
					AudioTrack.MODE_STREAM);
			// A track that did not initialize is released and dropped, so process treats it as
			// absent.
			if (track.getState() == AudioTrack.STATE_INITIALIZED) {
				track.play();
			} else {
				track.release();
				track = null;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			track = null;
		}
	}

	// 播放 data[off, off + len)
	public synchronized void process(byte[] data, int off, int len) {
		if (track == null || data == null) {
			return;
		}
		// Clamps the write to the end of data. An off past the end makes len negative, and nothing
		// is written.
		if (off + len > data.length) {
			len = data.length - off;
		}
		if (len > 0) {
			track.write(data, off, len);
		}
	}

	public synchronized void release() {
		if (track != null) {
			try {
				// stop throws IllegalStateException on an uninitialized track. The release below
				// still happens.
				track.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			track.release();
			track = null;
		}
	}
}
