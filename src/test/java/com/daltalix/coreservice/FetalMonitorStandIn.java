// Stand-in for the fetal-heart monitor (the Bluetooth doppler device that the app's fetal module
// com.daltalix talks to over an SPP socket): it plays the device on the host's Bluetooth
// (Robolectric's shadow socket) and sends the packets a monitor sends, heart rate set by the test.
package com.daltalix.coreservice;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;

import com.daltalix.fhr2.RawPacket;

/**
 * 测试用的胎心监护仪替身（设备端，代替真实的蓝牙胎心监护仪）：站在 SPP 插座的另一头，服务连上后
 * 经 Robolectric 的 ShadowBluetoothSocket 输入流每 250 毫秒送一个通用协议（55 AA）的状态包
 * （类型 08，心率取自设置）和一个 ADPCM 音频包（类型 01，108 字节），分包与校验和同 PacketQueue。
 */
public class FetalMonitorStandIn extends Thread {

	private final BluetoothService service;
	/**
	 * Volatile because the test thread changes it through setHeartRate while run reads it once per
	 * round; a new value shows up in the next status packet, at most about 250 ms later.
	 */
	private volatile int heartRate;
	private volatile boolean running = true;

	public FetalMonitorStandIn(BluetoothService service, int heartRate) {
		this.service = service;
		this.heartRate = heartRate;
		// A daemon thread does not keep the test JVM alive if finish is never called, and it must
		// be set here, before start.
		setDaemon(true);
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	/** 停止送包（关掉监护仪） */
	public void finish() throws InterruptedException {
		// The flag is cleared before the interrupt so that a write in progress, which the
		// interrupt does not stop, still ends the loop at its next check; join waits at most 2 s.
		running = false;
		interrupt();
		join(2000);
	}

	@Override
	public void run() {
		try {
			// 等 ConnectThread 连上插座、ServiceHandler 开始读
			while (running && !(service.connected && service.socket != null)) {
				Thread.sleep(20);
			}
			// Bytes written to this feeder are what the service reads from the socket's input
			// stream.
			OutputStream out = shadowOf(service.socket).getInputStreamFeeder();
			while (running) {
				out.write(status(heartRate));
				out.write(audio());
				out.flush();
				// One status and one audio packet per round gives four of each a second.
				Thread.sleep(250);
			}
		} catch (InterruptedException e) {
			// 关机
		} catch (IOException e) {
			// 插座已关
		}
	}

	/** 55 AA、08 状态类型、心率、宫缩、胎动、自动胎动、两个标志字节（宫缩归零成功）、校验和 */
	static byte[] status(int fhr) {
		// The (byte) cast keeps the low eight bits, so 142 goes out as 0x8E; the checksum slot
		// starts at 0 and is filled below.
		byte[] p = { 0x55, (byte) 0xAA, 0x08, (byte) fhr, 20, 0, 0, 0, 0x10, 0 };
		p[9] = RawPacket.checksum(p, 9);
		return p;
	}

	/** 55 AA、01 音频类型、100 字节 ADPCM、3 字节解码初态、校验和 */
	static byte[] audio() {
		byte[] p = new byte[108];
		p[0] = 0x55;
		p[1] = (byte) 0xAA;
		p[2] = 0x01;
		for (int i = 3; i < 103; i++) {
			p[i] = (byte) (i % 2 == 0 ? 0x17 : 0x71);
		}
		// The bytes after the ADPCM payload and before the checksum stay zero.
		p[107] = RawPacket.checksum(p, 107);
		return p;
	}
}
