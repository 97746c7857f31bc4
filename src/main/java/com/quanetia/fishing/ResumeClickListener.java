/*
 * Closes the level dialog opened by LevelClearClickListener, reaching the activity through that
 * listener. It then starts a fresh GameLoopThread and the music, because that listener stopped the
 * old loop and set it to null.
 */
package com.quanetia.fishing;

import android.view.View;

final class ResumeClickListener implements View.OnClickListener {

	final LevelClearClickListener levelClick;

	ResumeClickListener(LevelClearClickListener listener) {
		this.levelClick = listener;
	}

	public final void onClick(View view) {
		this.levelClick.activity.pauseDialog.dismiss();
		this.levelClick.activity.pauseDialog = null;

		this.levelClick.activity.session = new GameLoopThread(this.levelClick.activity);
		this.levelClick.activity.session.startLoop();
		GameApplication.playMusic();
	}
}
