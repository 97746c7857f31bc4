/*
 * Dismisses the catch dialog without adding the fish's weight to the total. It still starts
 * loading an interstitial through adLoadListener, hides the fish view and returns the activity to
 * state 1.
 */
package com.quanetia.fishing;

import android.view.View;

import com.google.ads.AdRequest;

final class ReleaseCatchClickListener implements View.OnClickListener {
	final MainActivity activity;

	ReleaseCatchClickListener(final MainActivity main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View paramView) {
		// Ad stuff
		activity.interstitial.setAdListener(activity.adLoadListener);
		AdRequest adReq = new AdRequest();
		activity.interstitial.loadAd(adReq);

		activity.fishView.setVisibility(View.GONE);

		activity.state = 1;

		activity.catchDialog.dismiss();
		activity.catchDialog = null;
	}
}
