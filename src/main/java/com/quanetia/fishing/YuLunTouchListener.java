/*
 * Handles touches on the reel image. A press shows the backing image and the power bar, starts the
 * reel sound, sets reeling and resets phase to 0. A move keeps reeling set, and a release or
 * cancel hides the backing image, stops the sound and clears reeling. GameTickRunnable reads
 * reeling on every tick to drive vibration and sound.
 */
package com.quanetia.fishing;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fishingclassic.outdoorlite.sport.R;

final class YuLunTouchListener implements View.OnTouchListener {

	final MainActivity activity;

    YuLunTouchListener(MainActivity activity)
    {
        this.activity = activity;
    }

	public final boolean onTouch(View view, MotionEvent event) {
		// Touches on any other view are ignored but still reported as handled.
		if (view.getId() == R.id.yu_lun) {
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				ImageView reelBack = this.activity.findViewById(R.id.yu_lun_bak);
				// The backing image is shown only while the reel is pressed.
				reelBack.setVisibility(View.INVISIBLE);
				GameApplication.stopYuLunMusic();
				this.activity.reeling = false;
            }else if(event.getAction() == MotionEvent.ACTION_DOWN){
				ImageView reelBack = this.activity.findViewById(R.id.yu_lun_bak);
				reelBack.setVisibility(View.VISIBLE);
				GameApplication.playYuLunMusic();
				this.activity.reeling = true;
				this.activity.phase = 0;
				this.activity.powerBar.setVisibility(View.VISIBLE);
			}else if(event.getAction() == MotionEvent.ACTION_MOVE){
				GameApplication.playYuLunMusic();
				this.activity.reeling = true;
			}
		}

		// Returning true consumes the down event, which Android requires before it delivers the
		// rest of the gesture to this listener.
		return true;
	}
}
