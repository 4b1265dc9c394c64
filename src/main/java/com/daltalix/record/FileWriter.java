/*
 * Writes a 44-byte WAV header on open, appends sample bytes after it at a tracked offset, and
 * rewrites the header with the current data size on flush and close. Every method that touches the
 * file is synchronized, so writes from one thread and flushes from another see the same dataSize.
 * A failed open leaves file null; write() then does nothing and flush() throws.
 */
package com.daltalix.record;

import com.daltalix.codec.Decoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a mono PCM WAV file. open(path) creates "path.wav" (BluetoothService#getVoiceFile and
 * AudioRecorder#getOutputFile expect that name) with a header whose sizes flush() and close()
 * fill in. The default format is the monitor audio: 8-bit at Decoder.SAMPLE_RATE.
 */
public class FileWriter {

	private static final int HEADER_SIZE = 44;

	private final int sampleRate;
	private final int bits;
	private RandomAccessFile file = null;
	private File path = null;
	private int dataSize = 0;

	public FileWriter() {
		this(Decoder.SAMPLE_RATE, 8);
	}

	public FileWriter(int sampleRate, int bits) {
		this.sampleRate = sampleRate;
		this.bits = bits;
	}

	public synchronized void open(String name) {
		// Reopening closes and finalizes any earlier file first.
		close();
		path = new File(name + ".wav");
		File dir = path.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		try {
			file = new RandomAccessFile(path, "rw");
			// Truncates an existing file so that stale bytes past the new data never remain.
			file.setLength(0);
			dataSize = 0;
			file.write(header(0));
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}
	}

	public synchronized void write(byte[] data) {
		if (file == null || data == null) {
			return;
		}
		try {
			// Seeks on every write because flush() leaves the file pointer inside the header.
			file.seek(HEADER_SIZE + dataSize);
			file.write(data);
			dataSize += data.length;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the current sizes into the header, so the file is a complete WAV at any time.
	 */
	public synchronized void flush() throws IOException {
		if (file == null) {
			throw new IOException("no open file");
		}
		file.seek(0);
		file.write(header(dataSize));
	}

	public synchronized void close() {
		if (file != null) {
			try {
				flush();
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			file = null;
		}
	}

	public File getFile() {
		return path;
	}

	private byte[] header(int size) {
		int blockAlign = bits / 8;
		byte[] h = new byte[HEADER_SIZE];
		putText(h, 0, "RIFF");
		// The RIFF size counts everything after its own 8 bytes, the 36 remaining header bytes
		// plus the data, e.g. 1600 data bytes give 1636.
		putInt(h, 4, 36 + size);
		putText(h, 8, "WAVE");
		putText(h, 12, "fmt ");
		putInt(h, 16, 16);
		putShort(h, 20, 1);// PCM
		putShort(h, 22, 1);// mono
		putInt(h, 24, sampleRate);
		// Byte rate for mono is sampleRate times bytes per sample, e.g. 8000 Hz at 16 bits gives
		// 16000.
		putInt(h, 28, sampleRate * blockAlign);
		putShort(h, 32, blockAlign);
		putShort(h, 34, bits);
		putText(h, 36, "data");
		putInt(h, 40, size);
		return h;
	}

	private static void putText(byte[] b, int at, String s) {
		for (int i = 0; i < 4; i++) {
			b[at + i] = (byte) s.charAt(i);
		}
	}

	private static void putInt(byte[] b, int at, int v) {
		b[at] = (byte) v;
		b[at + 1] = (byte) (v >> 8);
		b[at + 2] = (byte) (v >> 16);
		b[at + 3] = (byte) (v >> 24);
	}

	private static void putShort(byte[] b, int at, int v) {
		b[at] = (byte) v;
		b[at + 1] = (byte) (v >> 8);
	}
}
