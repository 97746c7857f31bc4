package com.quanetia.fishing;

final class StartupThread extends Thread {

	final MainActivity activity;

	StartupThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// The value read here is never used. Only initScreen has an effect.
		int count = GameApplication.instance.count;

		GameApplication.initScreen(activity);
	}
}
