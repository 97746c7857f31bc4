/*
 * Clears SoundPlayer.playing when playback reaches its end, so a later play call can start the
 * sound again.
 */
package com.quanetia.fishing;

import android.media.MediaPlayer;

final class SoundCompletionListener
	implements MediaPlayer.OnCompletionListener
{
  final SoundPlayer player;

  SoundCompletionListener(SoundPlayer soundPlayer) {
    this.player = soundPlayer;
  }

  public final void onCompletion(MediaPlayer mediaPlayer)
  {
    this.player.playing = false;
  }
}
