/*
 * When started, runs GameApplication.initScreen for the activity on this separate thread.
 */
package com.quanetia.fishing;

final class StartupThread extends Thread {

	final MainActivity activity;

	StartupThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		GameApplication.initScreen(activity);
	}
}
