/*
 * On each loop pass, takes one packet from the owning session's queue using its current source and
 * dispatches it, skipping null packets, or sleeps 40 ms when nothing is pending.
 */
package com.daltalix.session;

import com.daltalix.fhr2.RawPacket;
import com.daltalix.timer.LoopThread;

class PollThread extends LoopThread {

	final DataSession owner;

	PollThread(final DataSession owner) {
		this.owner = owner;
	}

	@Override
	public void tick() {
		// 队列有数据时取包分类，否则短暂睡眠
		if (this.owner.queue.hasPending()) {
			final RawPacket packet = this.owner.queue
					.take(this.owner.source);
			if (packet != null)
				this.owner.dispatch(packet);
		} else
			try {
				Thread.sleep(40L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

	}

}
