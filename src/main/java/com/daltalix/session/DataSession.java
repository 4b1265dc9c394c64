/*
 * Moves incoming device bytes through a queue to a polling thread that sorts them into packets.
 * write queues bytes only while running. PollThread takes packets using the current source and
 * calls dispatch. Type 2 packets become frames for the listener; type 1 packets become audio data,
 * which is decoded, written to a file and reported by its last byte. tick must run first to create
 * the queue, buffer and decoder, and onLoopStart must run before write or startFile have any
 * effect. emitState sends the source's current frame and can arm a two-frame countdown that ends
 * in emitState(false) unless a frame reports settled.
 */
package com.daltalix.session;

import com.daltalix.codec.Decoder;
import com.daltalix.data.Frame;
import com.daltalix.decode.DataSource;
import com.daltalix.fhr2.PacketBuffer;
import com.daltalix.fhr2.RawPacket;
import com.daltalix.queue.PacketQueue;
import com.daltalix.record.FileWriter;

import java.util.Arrays;

public class DataSession {
	private PollThread pollThread = null;
	private IdleThread idleThread = null;
	DataSource source;
	private Decoder decoder = null;// 数据解码器
	private PacketBuffer packetBuffer = null;// 存放数据的缓冲区
	PacketQueue queue = null;// 存数据的队列
	private DataListener listener = null;// 处理器，处理从队列取出并分类后的数据
	private ByteListener byteListener;// 写入的原始数据的处理器
	private SampleListener sampleListener;// 每个缓冲包末字节的处理器
	private boolean running2 = false;
	private boolean recording = false;
	private boolean storing = false;
	private int frameCount = 0;
	private int countdown = 0;// 等待状态确认的剩余帧数
	private FileWriter fileWriter = null;
	private float scale = 1.0f;

	// 对取到的包分类
	void dispatch(RawPacket packet) {
		if (packet.type == 2) {
			if (this.source != null) {
				final Frame frame = this.source.parseFrame(packet);
				if (this.listener != null && frame != null) {
					this.listener.onEvent(frame);
				}

				// Example: after emitState(true) the countdown is 2. Two unsettled frames take it
				// to 1 and then 0, which sends one more state without re-arming. A settled frame
				// clears it silently.
				if (this.countdown > 0) {
					if (frame.isSettled()) {
						this.countdown = 0;
					} else {
						this.countdown--;
						if (this.countdown == 0) {
							this.emitState(false);
						}
					}
				}
			}
		} else if (packet.type == 1 && source != null) {
			byte[] data = source.decodeAudio(packet.data);
			if (this.decoder != null && this.storing == true) {
				// Decoding runs only while storing is on, which setRecording controls
				// independently of file recording.
				this.decoder.process(data, 0, 200);// 解码前 200 字节
			}
			// File output follows recording, which only startFile turns on.
			if (this.recording == true && this.fileWriter != null)
				fileWriter.write(data);
			if (sampleListener != null) {
				// The listener gets the last byte of the raw packet, not of the decoded audio.
				sampleListener.onSample(packet.data[packet.data.length - 1]);
			}
		}
	}

	private synchronized void addPending() {
		// Arms two more frames of waiting; repeated calls add up.
		this.countdown += 2;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setListener(final DataListener listener) {
		this.listener = listener;
	}

	public void setSampleListener(final SampleListener listener) {
		this.sampleListener = listener;
	}

	public void setSource(final DataSource source) {
		this.source = source;
		// The queue is reset so packets split under the old source are not parsed with the new
		// one; tick must have run first.
		this.queue.reset();
	}

	public void setRecording(final boolean recording) {
		// This only switches decoding; it does not start a file.
		this.storing = recording;
	}

	// 向队列写入原始数据
	public void write(byte[] data, int s, int l) {
		// Data arriving before onLoopStart, or after stopLoop, is dropped.
		if (!this.running2) {
			return;
		} else {
			this.queue.put(data, s, l);
			if (byteListener != null) {
				// The byte listener gets its own copy of just the written slice.
				final byte[] packet = Arrays.copyOfRange(data, s, s + l);
				byteListener.onBytes(packet);
			}
		}
	}

	// 新建队列、缓冲区和解码器
	public boolean tick() {
		this.queue = new PacketQueue();
		this.packetBuffer = new PacketBuffer();
		this.decoder = new Decoder();
		this.decoder.init();
		// This clears the running flag without touching any thread, so writes are ignored until
		// onLoopStart.
		this.running2 = false;
		return true;
	}

	// 打开文件准备写入数据
	public boolean startFile(final String filename) {
		if (!this.running2) {
			this.recording = false;
		} else {
			// The queue is cleared so the file starts with freshly arriving data.
			this.queue.reset();
			this.fileWriter = new FileWriter();
			this.fileWriter.open(filename);
			this.recording = true;
		}

		return this.recording;
	}

	// 启动thread，监听传入的数据
	public void onLoopStart() {
		this.pollThread = new PollThread(this);
		if (this.pollThread != null) {
			this.pollThread.start();
		}
		this.running2 = true;
	}

	public void emitState(final boolean pending) {
		if (this.listener != null) {
			// onLoopStop only returns the source, whose current frame is sent here. The countdown
			// is armed only when a listener is set.
			this.listener.onEvent(this.onLoopStop().currentFrame());
			if (pending) {
				this.addPending();
			}
		}
	}

	public DataSource onLoopStop() {
		return this.source;
	}

	public void stopLoop() {
		// Recording is stopped first, because stopRecording acts only while running2 is still
		// true.
		if (this.recording) {
			this.stopRecording();
		}

		this.running2 = false;

		if (this.idleThread != null) {
			this.idleThread.stopLoop();
		}

		this.idleThread = null;

		if (this.pollThread != null) {
			this.pollThread.stopLoop();
		}

		this.pollThread = null;
	}

	public void release() {
		if (this.running2) {
			this.stopLoop();
		}
		this.packetBuffer = null;
		this.listener = null;
		// This needs tick to have created the decoder.
		this.decoder.release();
	}

	public boolean isRunning() {
		return this.running2;
	}

	public void stopRecording() {
		if (this.running2 && this.recording && this.fileWriter != null) {
			this.recording = false;
			fileWriter.close();
		}
	}

}
