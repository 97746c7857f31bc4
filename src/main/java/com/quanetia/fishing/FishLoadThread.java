/*
 * When started, loads the current fish's animation frames into fishView on this separate thread.
 */
package com.quanetia.fishing;

final class FishLoadThread extends Thread {

	final MainActivity activity;

	FishLoadThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.fishView.setFrames(this.activity.currentFish);
	}
}
