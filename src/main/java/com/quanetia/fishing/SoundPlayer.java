/*
 * Wraps a MediaPlayer that reads a slice of an asset file. The one-argument constructor prepares a
 * non-looping sound that starts as soon as preparation finishes. The byte-argument constructor
 * prepares a looping sound that waits for play. SoundPreparedListener sets prepared and
 * SoundCompletionListener clears playing, and play and pause act only according to these flags.
 */
package com.quanetia.fishing;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

public final class SoundPlayer {
	public MediaPlayer player = null;
	boolean looping = false;
	boolean playing = false;
	public boolean prepared = false;

	public SoundPlayer(AssetFileDescriptor descriptor) {
		this.player = new MediaPlayer();
		// A failed data source is swallowed; preparation is still attempted below.
		try {
			this.player.setDataSource(descriptor.getFileDescriptor(), 
									  descriptor.getStartOffset(),
									  descriptor.getLength());
		} catch (Exception e) {
		}

		prepare(false, true);
	}

	public SoundPlayer(AssetFileDescriptor descriptor, byte marker) {
		this.player = new MediaPlayer();
		try {
			this.player.setDataSource(descriptor.getFileDescriptor(), 
									  descriptor.getStartOffset(),
									  descriptor.getLength());
		} catch (Exception e) {
		}

		prepare(true, false);
	}

	private void prepare(boolean isLoop, boolean isPlayOnBegin) {
		this.looping = isLoop;
		this.player.setLooping(this.looping);
		this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// prepareAsync returns at once; the prepared listener reports completion later.
		this.player.prepareAsync();
		this.player.setOnPreparedListener(new SoundPreparedListener(this,
				isPlayOnBegin));
		this.player.setOnCompletionListener(new SoundCompletionListener(this));
	}

	public final void play() {
		if (this.player != null) {
			// Calls made before preparation finishes are dropped, not queued.
			if (this.prepared && !this.playing) {
				this.player.start();
				this.playing = true;
			}
		}
	}

	public final void pause() {
		if (this.player != null) {
			if (this.prepared && this.playing) {
				try {
					if (this.player.isPlaying()) {
						this.player.pause();
					}
				} catch (Exception e) {
				}
			}
		}

		// Cleared in every case, so the next play call may start the player again.
		this.playing = false;
	}
}
