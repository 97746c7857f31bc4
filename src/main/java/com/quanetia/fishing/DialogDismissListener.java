/*
 * Closes the ad prompt dialog and returns the activity to state 1. If AdFlagListener has already
 * marked the interstitial ready (state 1), the ad is shown now. Otherwise pending is set so that
 * listener shows it once loading finishes.
 */
package com.quanetia.fishing;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    
    private final AdFlagListener flagHolder;
    
    DialogDismissListener(MainActivity mainActivity, AdFlagListener adListener)
    {
        activity = mainActivity;
        flagHolder = adListener;
    }
    
    public final void onClick(View view) {
		activity.adPromptDialog.dismiss();
		activity.adPromptDialog = null;
		activity.state = 1;

		if (flagHolder.state == 1)
			this.flagHolder.activity.interstitial.show();
		else
			this.flagHolder.pending = true;
	}
}
