/*
 * Thread that calls tick repeatedly between onLoopStart and onLoopStop until stopLoop clears the
 * running flag.
 */
package com.daltalix.timer;

public class LoopThread extends Thread {

	private volatile boolean running = false;

	public void tick() {;}

	public void onLoopStart() {;}

	public void onLoopStop() {;}

	@Override
	public synchronized void start() {
		this.running = true;
		super.start();
	}

	public void stopLoop() {
		if (this.running) {
			this.running = false;
			this.interrupt();
		}
	}

	@Override
	public final void run() {
		
		this.onLoopStart();
		
		while(this.running) {
			try {
				this.tick();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		this.onLoopStop();
	}
}
