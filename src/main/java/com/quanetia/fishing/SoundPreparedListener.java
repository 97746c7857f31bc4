/*
 * Called when a MediaPlayer finishes asynchronous preparation. It starts playback if autoStart was
 * requested, then marks the SoundPlayer as prepared so its play and pause take effect.
 */
package com.quanetia.fishing;

import android.media.MediaPlayer;

final class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
	final SoundPlayer player;
	private final boolean autoStart;

	SoundPreparedListener(SoundPlayer soundPlayer, boolean autoStart)
	{
		this.player = soundPlayer;
		this.autoStart = autoStart;
	}

	public final void onPrepared(MediaPlayer mediaPlayer)
	{
		if (this.autoStart)
			this.player.player.start();
		this.player.prepared = true;
	}
}
