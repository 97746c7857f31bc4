/*
 * Shows the activity's interstitial ad as soon as it finishes loading, with no further condition.
 */
package com.quanetia.fishing;

import com.google.ads.Ad;
import com.google.ads.AdListener;

final class AdDisplayListener implements AdListener {

	final MainActivity activity;

	AdDisplayListener(final MainActivity main) {
		this.activity = main;
	}

	@Override
	public final void onReceiveAd(Ad ad) {
		// Callbacks for any other ad object are ignored.
		if (ad == activity.interstitial) {
			boolean loaded = activity.interstitial.isReady();
			if (loaded)
				activity.interstitial.show();
		}
	}
}
