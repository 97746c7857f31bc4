/*
 * Records that the interstitial is ready by setting state to 1, and shows it right away only if
 * pending was already set. DialogDismissListener reads state and sets pending, so the ad appears
 * on whichever event comes second.
 */
package com.quanetia.fishing;

import com.google.ads.Ad;
import com.google.ads.AdListener;

final class AdFlagListener implements AdListener {

	final MainActivity activity;
	public int state;
	public boolean pending;

	AdFlagListener(final MainActivity main) {
		this.activity = main;
		this.state = 0;
		this.pending = false;
	}

	@Override
	public final void onReceiveAd(Ad ad) {
		if (ad == activity.interstitial) {
			boolean canDisplay = activity.interstitial.isReady();

			if (canDisplay) {
				state = 1;

				if (pending) {
					activity.interstitial.show();
				}
			}
		}
	}
}
