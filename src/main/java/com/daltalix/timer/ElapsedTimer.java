/*
 * Elapsed-time clock that counts 500 ms timer ticks through TickTask and, separately, advances the
 * inherited seconds and minutes by one second for every two onTick calls.
 */
package com.daltalix.timer;

import java.util.Timer;

public class ElapsedTimer extends Clock {

	int ticks = 0;
	TimerListener listener;
	private Timer timer = null;
	private int halfTicks = 0;

	public int getTicks() {
		return ticks;
	}

	public void setListener(TimerListener listener) {
		this.listener = listener;
	}

	public void resetTicks() {
		this.ticks = 0;
	}

	public void startTimer() {
		this.halfTicks = 0;
		// A second start while running only resets the half-tick count and keeps the existing
		// schedule.
		if (this.timer == null) {
			this.timer = new Timer();
			this.timer.scheduleAtFixedRate(new TickTask(this), 500, 500);
		}
	}

	public void stopTimer() {
		this.resetTicks();
		this.halfTicks = 0;

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.ticks = 0;
	}

	public void advanceSecond() {
		this.seconds++;
		// For example 59 seconds plus one becomes 0 seconds and one more minute.
		if (this.seconds == 60) {
			this.seconds = 0;
			this.minutes++;
		}
	}

	public void onTick() {
		this.halfTicks++;
		if (halfTicks == 2) {
			halfTicks = 0;
			this.advanceSecond();
		}
	}
}
