/*
 * Posts one GameTickRunnable to the activity's handler about every 50 ms until stopLoop is called,
 * then stops all sounds. frameDelay and countdown are only read and changed by those tick
 * runnables.
 */
package com.quanetia.fishing;

final class GameLoopThread extends Thread {
	final MainActivity activity;

	boolean stopped = false;
	int frameDelay = 0;
	int countdown = 0;

	public GameLoopThread(final MainActivity main) {
		this.activity = main;
	}

	public final void stopLoop() {
		this.stopped = true;
	}

	/**
	 * Clears stopped before starting, so the loop runs even if stopLoop was called first.
	 */
	public final void startLoop() {
		this.stopped = false;
		super.start();
	}

	public final void run() {
			while (!this.stopped) {
				if (stopped)
					return;
				this.activity.handler.post(new GameTickRunnable(this));

				try {
					// Sets the tick rate: 50 ms gives roughly 20 ticks per second.
					Thread.sleep(50L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
						
			}
			GameApplication.stopAllSounds();
			
	}
}
