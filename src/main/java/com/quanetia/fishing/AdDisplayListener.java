package com.quanetia.fishing;

import com.google.ads.a_2;
import com.google.ads.c_2;

final class AdDisplayListener implements c_2 {

	final MainActivity activity;

	AdDisplayListener(final MainActivity main) {
		this.activity = main;
	}

	@Override
	public final void a(a_2 ad) {
		// Shows the interstitial as soon as it reports ready. Callbacks from other ads are
		// ignored.
		if (ad == activity.interstitial) {
			boolean loaded = activity.interstitial.a();
			if (loaded)
				activity.interstitial.b();
		}
	}
}
