package com.quanetia.fishing;

final class AdLoadThread extends Thread {

	final MainActivity activity;

	AdLoadThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Bitmap loading runs off the UI thread.
		this.activity.fishView.setFrames(this.activity.currentFish);
	}
}
