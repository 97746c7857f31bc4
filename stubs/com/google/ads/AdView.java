// Stand-in for the ad SDK (not to be had here): the banner, a plain view that loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing here, unlike the SDK's banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
