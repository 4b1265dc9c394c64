/*
 * Drives PacketQueue with put and take, and hands each taken packet to the same GenericDecoder's
 * parseFrame. A packet leaves the queue only once the next 55 AA header has arrived behind it. A
 * header whose checksum does not match is skipped only after enough further bytes have come in.
 * The last test checks the ADPCM decoder on its own.
 */
package com.daltalix.queue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.daltalix.data.Frame;
import com.daltalix.decode.GenericDecoder;
import com.daltalix.fhr2.RawPacket;
import com.luckcome.lmtpdecorder.help.ADPCM;

/**
 * 胎心监护仪字节流的分包（55 AA 包头、校验和）、状态包解析和 ADPCM 解码。
 */
public class PacketQueueTest {

	/** 55 AA 包头、08 状态类型、心率、宫缩、胎动、自动胎动、两个标志字节、校验和 */
	private static byte[] status(int fhr, int toco, int flags) {
		// Ten bytes with the flags at index 8; 0x10 there is what makes the first test's frame
		// settled, and the checksum byte is filled last.
		byte[] p = { 0x55, (byte) 0xAA, 0x08, (byte) fhr, (byte) toco, 0, 0, 0, (byte) flags, 0 };
		p[9] = RawPacket.checksum(p, 9);
		return p;
	}

	@Test
	public void cutsStatusPacketsAtTheNextHeaderAndParsesTheFrame() {
		GenericDecoder source = new GenericDecoder();
		PacketQueue queue = new PacketQueue();
		byte[] first = status(142, 20, 0x10);
		queue.put(first, 0, first.length);
		// 下一个包头还没到，这个包还不完整
		assertNull(queue.take(source));

		byte[] second = status(139, 18, 0);
		queue.put(second, 0, second.length);
		RawPacket packet = queue.take(source);
		assertEquals(RawPacket.TYPE_STATUS, packet.type);
		assertArrayEquals(first, packet.data);

		Frame frame = source.parseFrame(packet);
		assertEquals(142, frame.getHeartRate());
		assertEquals(20, frame.getToco());
		assertTrue(frame.isSettled());
	}

	@Test
	public void dropsPacketWithWrongChecksum() {
		GenericDecoder source = new GenericDecoder();
		PacketQueue queue = new PacketQueue();
		byte[] bad = status(142, 20, 0);
		bad[9]++;
		queue.put(bad, 0, bad.length);
		// 校验失败的包头要等到 MAX_PACKET 字节内都找不到有效结尾才被跳过
		for (int i = 0; i < 60; i++) {
			// Sixty 10-byte packets add 600 bytes after the bad one; the first take then yields
			// the first good packet, rate 100, so nothing after the bad header is lost.
			byte[] good = status(100 + i, 10, 0);
			queue.put(good, 0, good.length);
		}
		RawPacket packet = queue.take(source);
		assertEquals(100, source.parseFrame(packet).getHeartRate());
	}

	@Test
	public void adpcmDecodesFromStartState() {
		short[] out = new short[4];
		// Two input bytes give four samples, two per byte, decoded from a starting state of three
		// zero bytes.
		ADPCM.decodeAdpcm(out, 0, new byte[] { 0x77, (byte) 0x88 }, 0, 2, (byte) 0, (byte) 0, (byte) 0);
		assertArrayEquals(new short[] { 11, 41, 37, 34 }, out);
	}
}
