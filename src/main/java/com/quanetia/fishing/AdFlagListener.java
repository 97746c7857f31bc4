package com.quanetia.fishing;

import com.google.ads.a_2;
import com.google.ads.c_2;

final class AdFlagListener implements c_2 {

	final MainActivity activity;
	public int state;
	public boolean pending;

	private AdFlagListener(final MainActivity main) {
		this.activity = main;
		this.state = 0;
		this.pending = false;
	}

	/**
	 * The byte only selects this constructor. Its value is ignored.
	 */
	AdFlagListener(final MainActivity main, byte marker) {
		this(main);
	}

	@Override
	public final void a(a_2 mod) {
		if (mod == activity.interstitial) {
			boolean canDisplay = activity.interstitial.a();

			if (canDisplay) {
				state = 1;

				// The ad is shown only if the user already dismissed the prompt. state=1 records
				// readiness for a later click.
				if (pending) {
					activity.interstitial.b();
				}
			}
		}
	}
}
