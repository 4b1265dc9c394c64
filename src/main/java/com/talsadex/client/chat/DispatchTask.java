/*
 * Hands one request packet to the NetTaskManager for the receiver's context, registering the
 * packet with addRequest before startRequest starts it.
 */
package com.talsadex.client.chat;

import com.talsadex.client.net.BasePacket;
import com.talsadex.client.net.NetTaskManager;

/**
 * 来电广播的网络请求任务：把请求交给网络任务管理器发送。
 */
class DispatchTask implements Runnable {

	private final CallReceiver receiver;
	private final BasePacket packet;

	DispatchTask(CallReceiver receiver, BasePacket packet) {
		this.receiver = receiver;
		this.packet = packet;
	}

	@Override
	public void run() {
		NetTaskManager taskManager = NetTaskManager.getInstance(receiver.context);
		taskManager.addRequest(packet);
		taskManager.startRequest(packet);
	}
}
