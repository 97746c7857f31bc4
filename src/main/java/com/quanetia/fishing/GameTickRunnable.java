/*
 * Runs one game tick on the handler's thread. It advances the background, calls MainActivity.tick
 * with the current state, vibrates in state 4 and updates the reel sound and the line view.
 */
package com.quanetia.fishing;

final class GameTickRunnable implements Runnable {
	final GameLoopThread loop;

	GameTickRunnable(GameLoopThread thread) {
		this.loop = thread;
	}

	public final void run() {
		// frameDelay counts down 2, 1, 0. At 0 the background advances and the count resets to 2,
		// so it moves once every three ticks (about 150 ms).
		if (this.loop.frameDelay > 0) {
			--this.loop.frameDelay;
		} else {
			// The counter still resets in state 0; only the frame advance is skipped.
			if (this.loop.activity.state != 0)
				this.loop.activity.backgroundView.advanceFrame();
			this.loop.frameDelay = 2;
		}

		MainActivity.tick(this.loop.activity, this.loop.activity.state);

		// In state 4 the countdown runs from 20 to 0, so vibration fires once every 21 ticks.
		// Reeling skips the vibration but still resets the count.
		if (this.loop.activity.state == 4) {
			if (this.loop.countdown > 0) {
				--this.loop.countdown;
			} else {
				this.loop.countdown = 20;
				if (!(this.loop.activity.reeling))
					GameApplication.instance.vibrateFeedback();
			}
		}

		if (this.loop.activity.reeling)
			GameApplication.playYuLunMusic();
		else{
			GameApplication.stopYuLunMusic();}

		this.loop.activity.lineView.setState(this.loop.activity.state);
	}
}
