/*
 * One-method tick callback with no arguments.
 */
package com.daltalix.timer;

/**
 * Called by ElapsedTimer every 500 ms, on the timer's own thread.
 */
public interface TimerListener {

	public void onTick();
}
