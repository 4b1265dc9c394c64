package com.daltalix.session;

import com.daltalix.timer.LoopThread;

/**
 * A loop thread whose tick does nothing on each pass.
 */
class IdleThread extends LoopThread {

	@Override
	public void tick() {
	}

}
