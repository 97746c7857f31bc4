package com.quanetia.fishing;

import android.view.View;

import com.google.ads.AdRequest;

final class AdCloseListener implements View.OnClickListener {
	final MainActivity activity;

	AdCloseListener(final MainActivity main) {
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

		activity.levelDialog.dismiss();
		activity.levelDialog = null;
	}
}
