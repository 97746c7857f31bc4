/*
 * Handles the catch dialog button that keeps the fish. It starts loading an interstitial, adds the
 * current fish's weight to the running total and, once the total reaches FishFactory.sizeAt for
 * the level, resets the total, raises the level, stops the game loop and shows a type-0 dialog.
 * Its ResumeClickListener later starts a new loop. Both paths save settings, refresh the weight
 * text and close the catch dialog.
 */
package com.quanetia.fishing;

import android.view.View;

import com.quanetia.model.FishFactory;
import com.google.ads.AdRequest;

final class LevelClearClickListener implements View.OnClickListener {
	final MainActivity activity;

	LevelClearClickListener(final MainActivity main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View paramView) {
		// Ad stuff
		activity.interstitial.setAdListener(activity.adLoadListener);
		AdRequest req = new AdRequest();
		activity.interstitial.loadAd(req);
		activity.fishView.setVisibility(View.GONE);

		// New level stuff
		GameApplication.instance.totalWeight += activity.currentFish.weight;

		// With a target of 50 and a total of 40, a fish of weight 12 makes 52. The total then
		// resets to 0, so the extra 2 is dropped, and the level goes up by one.
		if (GameApplication.instance.totalWeight >= FishFactory
				.sizeAt(GameApplication.instance.level)) {
			GameApplication.instance.totalWeight = 0;
			GameApplication.instance.level += 1;
			GameApplication.instance.saveSettings();

			activity.state = 1;
			activity.bitten = true;

			// Halts ticks while the level dialog is open; the resume button starts a fresh thread.
			if (activity.session != null) {
				activity.session.stopLoop();
				activity.session = null;
			}

			ResumeClickListener levClick = new ResumeClickListener(
					LevelClearClickListener.this);

			activity.pauseDialog = new GameDialog(LevelClearClickListener.this.activity, 0, levClick, null);
			activity.pauseDialog.setCancelable(false);
			activity.pauseDialog.show();
		} else {
			activity.state = 1;
			GameApplication.instance.saveSettings();
		}

		// After a level-up, this shows 0 over the new level's target.
		activity.weightText.setText(GameApplication.instance.totalWeight + "/"
				+ FishFactory.sizeAt(GameApplication.instance.level));
		activity.catchDialog.dismiss();
		activity.catchDialog = null;
	}
}
