/*
 * Resumes play from the pause dialog by closing it, starting a fresh game loop thread and
 * restarting the music.
 */
package com.quanetia.fishing;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener {

	final MainActivity activity;

	ContinueClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.pauseDialog.dismiss();
		this.activity.pauseDialog = null;
		// A new thread object is needed because a Java Thread can be started only once.
		this.activity.session = new GameLoopThread(this.activity);
		this.activity.session.startLoop();
		GameApplication.playMusic();
	}
}
