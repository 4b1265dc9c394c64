/*
 * Keeps incoming bytes in a fixed 64 KiB array between head and tail, with every public method
 * under the instance lock. put() appends, compacting and then dropping the oldest bytes when space
 * runs out; take() scans from head with the DataSource's header and type tests, returns the first
 * checksum-valid packet and moves head past it. pending tells the poller whether bytes arrived
 * since take() last found nothing complete.
 */
package com.daltalix.queue;

import com.daltalix.decode.DataSource;
import com.daltalix.fhr2.RawPacket;

import java.util.Arrays;

/**
 * Byte queue between the socket reader and the session's PollThread. take() cuts the stream into
 * packets: a packet starts at a header pair (DataSource.isHeaderPair) followed by an audio or
 * status type byte and ends where the next header pair starts. A cut whose checksum fails is
 * extended to the following header (the header bytes may occur inside the data); a header that
 * finds no valid end within MAX_PACKET bytes is skipped. So a packet is handed out once the next
 * packet's header has arrived.
 */
public class PacketQueue {

	private static final int CAPACITY = 64 * 1024;
	private static final int MAX_PACKET = 512;

	private final byte[] buffer = new byte[CAPACITY];
	private int head = 0;// 第一个未处理的字节
	private int tail = 0;// 最后一个字节之后
	private boolean pending = false;// 上次取包之后是否来了新数据

	public synchronized void put(byte[] data, int off, int len) {
		if (len <= 0) {
			return;
		}
		if (len > CAPACITY) {
			// Only the newest CAPACITY bytes of an oversized input are kept.
			off += len - CAPACITY;
			len = CAPACITY;
		}
		if (tail + len > CAPACITY) {
			compact();
		}
		if (tail + len > CAPACITY) {
			// 队列满时丢弃最旧的数据
			head += tail + len - CAPACITY;
			compact();
		}
		System.arraycopy(data, off, buffer, tail, len);
		tail += len;
		pending = true;
	}

	public synchronized void reset() {
		head = 0;
		tail = 0;
		pending = false;
	}

	/**
	 * True when bytes arrived since take() last ran out of complete packets.
	 */
	public synchronized boolean hasPending() {
		return pending;
	}

	/**
	 * Returns the next complete, valid packet, or null when none is complete yet. Without a source
	 * the bytes cannot be framed and are dropped.
	 */
	public synchronized RawPacket take(DataSource source) {
		if (source == null) {
			reset();
			return null;
		}
		while (true) {
			int start = findHeader(source, head);
			if (start < 0) {
				// 最后一个字节可能是下一个包头的前半
				if (tail - head > 1) {
					// Keeps one byte so that a header pair split across two put() calls is still
					// found.
					head = tail - 1;
				}
				pending = false;
				return null;
			}
			head = start;
			if (tail - start < RawPacket.HEADER_SIZE) {
				pending = false;
				return null;
			}
			byte type = buffer[start + 2];
			int kind;
			if (source.isAudioType(type)) {
				kind = RawPacket.TYPE_AUDIO;
			} else if (source.isStatusType(type)) {
				kind = RawPacket.TYPE_STATUS;
			} else {
				// Not a known type: the pair was a false header, so scanning resumes one byte
				// later.
				head = start + 1;
				continue;
			}
			int from = start + RawPacket.HEADER_SIZE;
			boolean skip = false;
			while (!skip) {
				int next = findHeader(source, from);
				if (next < 0) {
					if (tail - start > MAX_PACKET) {
						skip = true;
						break;
					}
					pending = false;
					return null;
				}
				if (next - start > MAX_PACKET) {
					skip = true;
					break;
				}
				RawPacket packet = new RawPacket(kind, Arrays.copyOfRange(buffer, start, next));
				if (packet.isValid()) {
					head = next;
					return packet;
				}
				// Extends the cut to the next header after this one, which covers header bytes
				// that occur inside the body.
				from = next + 1;
			}
			// No valid end within MAX_PACKET: this header is dropped and the search restarts at
			// its next byte.
			head = start + 1;
		}
	}

	private int findHeader(DataSource source, int from) {
		for (int i = from; i + 1 < tail; i++) {
			if (source.isHeaderPair(buffer[i], buffer[i + 1])) {
				return i;
			}
		}
		return -1;
	}

	private void compact() {
		if (head > 0) {
			System.arraycopy(buffer, head, buffer, 0, tail - head);
			tail -= head;
			head = 0;
		}
	}
}
